// Stand-in for the Audience Network ad SDK, which this build cannot use: no ads are fetched.
package com.facebook.ads;

import android.content.Context;

public final class AudienceNetworkAds {
    private AudienceNetworkAds() {
    }

    /**
     * This initializes nothing here.
     */
    public static void initialize(Context context) {
    }
}
