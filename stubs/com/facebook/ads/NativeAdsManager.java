// Stand-in for the Audience Network ad SDK, which this build cannot use: loadAds() makes the
// requested number of placeholder ads locally and reports them on the main thread.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayDeque;

public class NativeAdsManager {
    public interface Listener {
        void onAdsLoaded();

        void onAdError(AdError error);
    }

    private final int count;
    private final ArrayDeque<NativeAd> ads = new ArrayDeque<>();
    private Listener listener;

    public NativeAdsManager(Context context, String placementId, int count) {
        this.count = count;
    }

    public void loadAds() {
        new Handler(Looper.getMainLooper()).post(() -> {
            for (int i = 1; i <= count; i++) {
                ads.add(new NativeAd(i));
            }
            if (listener != null) {
                listener.onAdsLoaded();
            }
        });
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public NativeAd nextNativeAd() {
        return ads.poll();
    }
}
