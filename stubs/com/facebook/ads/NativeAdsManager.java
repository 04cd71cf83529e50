// Stand-in for the Audience Network ad SDK, which this build cannot use: loadAds() "loads" the
// requested number of placeholder ads locally and reports them on the main thread; after that, as
// the SDK does, nextNativeAd() hands out as many ads as asked for, going round the loaded ones.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class NativeAdsManager {
    public interface Listener {
        void onAdsLoaded();

        void onAdError(AdError error);
    }

    private final int count;
    private int loaded;
    private int handedOut;
    private Listener listener;

    public NativeAdsManager(Context context, String placementId, int count) {
        this.count = count;
    }

    public void loadAds() {
        // The load always succeeds one main-looper turn later, and onAdError is never called.
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = count;
            if (listener != null) {
                listener.onAdsLoaded();
            }
        });
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public NativeAd nextNativeAd() {
        return loaded == 0 ? null : new NativeAd(handedOut++ % loaded + 1);
    }
}
