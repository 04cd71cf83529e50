/*
 * Reads the category title and picture URL from the starting intent's extras and shows them, with
 * the picture loaded asynchronously by Picasso.
 */
package com.cyvilin.startvhot;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.squareup.picasso.Picasso;

/**
 * Shows the movie category picked in mvv: its title ("catTitle") and picture ("pic").
 */
public class ActiveAccount extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_active_account);
        TextView title = findViewById(R.id.txtCategory);
        ImageView picture = findViewById(R.id.imgCategory);
        title.setText(getIntent().getStringExtra("catTitle"));
        // The loadd drawable stays in place until Picasso's download finishes. A null "pic" extra
        // starts no request and leaves the placeholder showing.
        Picasso.get().load(getIntent().getStringExtra("pic")).placeholder(R.drawable.loadd).into(picture);
    }
}
