/*
 * Starts the ad SDK when the process starts and holds one counter that the watch screens share to
 * pace interstitial ads.
 */
package com.cyvilin.startvhot;

import android.app.Application;

import com.facebook.ads.AudienceNetworkAds;

public class VarGlolb extends Application {
    /**
     * Starts at 2, so the first back press from a watch screen tries an interstitial.
     */
    int interIncrement = 2;

    public int getInterIncrement() {
        return interIncrement;
    }

    public void setInterIncrement(int interIncrement) {
        this.interIncrement = interIncrement;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AudienceNetworkAds.initialize(this);
    }
}
