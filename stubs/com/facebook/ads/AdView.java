// Stand-in for the Audience Network ad SDK, which this build cannot use: a plain grey view,
// full width and as tall as its AdSize, in place of a banner.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

public class AdView extends View {
    public AdView(Context context, String placementId, AdSize size) {
        super(context);
        int height = Math.round(size.heightDp * context.getResources().getDisplayMetrics().density);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        setBackgroundColor(Color.LTGRAY);
    }

    /**
     * This fetches nothing here, unlike the SDK.
     */
    public void loadAd() {
    }

    public void destroy() {
    }
}
