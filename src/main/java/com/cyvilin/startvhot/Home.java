package com.cyvilin.startvhot;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Menu opened from MainActivity: one button for the TV countries, one for the movie categories.
 */
public class Home extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
    }

    /**
     * Called from the layout's onClick attribute.
     */
    public void openTv(View view) {
        // Renaming this method breaks the layout's onClick lookup at click time, not at build
        // time.
        startActivity(new Intent(Home.this, tvv.class));
    }

    /**
     * Called from the layout's onClick attribute.
     */
    public void openMovies(View view) {
        // It must stay public with one View parameter, or the layout cannot find it.
        startActivity(new Intent(Home.this, mvv.class));
    }
}
