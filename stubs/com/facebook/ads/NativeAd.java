// Stand-in for the Audience Network ad SDK, which this build cannot use: a placeholder ad whose
// texts carry its number.
package com.facebook.ads;

import android.view.View;

import java.util.List;

public class NativeAd {
    private final int number;

    NativeAd(int number) {
        this.number = number;
    }

    public String getAdvertiserName() {
        return "Test Ad " + number;
    }

    public String getAdBodyText() {
        return "Placeholder ad " + number;
    }

    public String getAdSocialContext() {
        return "Stand-in ad " + number;
    }

    public String getAdCallToAction() {
        return "Open";
    }

    public boolean hasCallToAction() {
        return true;
    }

    public boolean isAdInvalidated() {
        return false;
    }

    /**
     * This is ignored here, so taps on ad views do nothing.
     */
    public void registerViewForInteraction(View view, MediaView mediaView, MediaView adIconView, List<View> clickableViews) {
    }
}
