/*
 * Looks up the child views of one native ad layout once, when the row is created. An adapter can
 * then bind an ad's texts, call-to-action button, icon and media into the fields without repeated
 * findViewById calls.
 */
package com.cyvilin.startvhot;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;

/**
 * Holds the views of one native ad row (native_layout), filled by the list adapters.
 */
public class UnifiedFbHolder extends RecyclerView.ViewHolder {
    NativeAdLayout nativeAdLayout;
    LinearLayout adChoicesContainer;
    TextView tvAdTitle, tvAdBody, tvAdSocialContext, tvAdSponsoredLabel;
    Button btnCallToAction;
    MediaView ivAdIcon, mvAdMedia;

    /**
     * The passed layout is the row's root view. Each id must exist inside it; otherwise
     * findViewById returns null and the matching field stays null.
     */
    public UnifiedFbHolder(NativeAdLayout adLayout) {
        super(adLayout);
        nativeAdLayout = adLayout;
        adChoicesContainer = adLayout.findViewById(R.id.ad_choices_container);
        tvAdTitle = adLayout.findViewById(R.id.ad_title);
        tvAdBody = adLayout.findViewById(R.id.ad_body);
        tvAdSocialContext = adLayout.findViewById(R.id.ad_social_context);
        tvAdSponsoredLabel = adLayout.findViewById(R.id.ad_sponsored_label);
        btnCallToAction = adLayout.findViewById(R.id.ad_call_to_action);
        ivAdIcon = adLayout.findViewById(R.id.ad_icon);
        mvAdMedia = adLayout.findViewById(R.id.ad_media);
    }
}
