/*
 * Start screen that shows one rectangle banner ad and opens Home from a view click handler.
 */
package com.cyvilin.startvhot;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

public class MainActivity extends AppCompatActivity {
    Dialog dialog;
    private AdView adView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        dialog = new Dialog(this);
        // The banner is sized RECTANGLE_HEIGHT_250 and is added to banner_container before loadAd
        // requests content.
        adView = new AdView(this, "YOUR_MAIN_BANNER_PLACEMENT_ID", AdSize.RECTANGLE_HEIGHT_250);

        // Find the Ad Container
        LinearLayout adContainer = findViewById(R.id.banner_container);

        // Add the ad view to your activity layout
        adContainer.addView(adView);

        // Request an ad
        adView.loadAd();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the banner ad view together with the activity.
        adView.destroy();
    }

    /**
     * Public with a single View parameter, the signature a layout android:onClick handler
     * requires.
     */
    public void startt(View view) {
        Intent intent = new Intent(MainActivity.this, Home.class);
        startActivity(intent);
    }
}
