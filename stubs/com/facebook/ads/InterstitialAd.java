// Stand-in for the Audience Network ad SDK, which this build cannot use: an interstitial that is
// loaded after loadAd() and used up by show(); nothing is displayed.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd {
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
    }

    public void loadAd() {
        loaded = true;
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /**
     * This displays nothing; it only reports and clears the loaded flag.
     */
    public boolean show() {
        boolean shown = loaded;
        loaded = false;
        return shown;
    }

    public void destroy() {
        loaded = false;
    }
}
