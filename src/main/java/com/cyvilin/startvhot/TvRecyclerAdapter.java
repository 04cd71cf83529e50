/*
 * Lists countries with their flag images in a RecyclerView, with a native ad row at every nonzero
 * multiple of four. The row kind comes from the position alone. Binding either turns the position
 * into a country index or fills an ad slot from a cache that pulls new ads from the
 * NativeAdsManager on demand. Clicks report only the country index, which is worked out with the
 * same spacing.
 */
package com.cyvilin.startvhot;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdsManager;

import java.util.ArrayList;
import java.util.List;

public class TvRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    /**
     * Countries in display order; the adapter only reads them.
     */
    ArrayList<Country> cntryList;
    /**
     * Has to be set through setOnItemClickListener before a country row is clicked, since onClick
     * has no null check.
     */
    OnItemClickListener mListenerClick;

    /**
     * Cache of ads in the order slots first asked for them; each entry adds one to getItemCount.
     */
    List<NativeAd> mAdItem;
    NativeAdsManager nativeAdsManager;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public TvRecyclerAdapter(Context mContext, ArrayList<Country> cntryList, NativeAdsManager manager) {
        context = mContext;
        this.cntryList = cntryList;
        nativeAdsManager = manager;
        mAdItem = new ArrayList<>();
    }

    private static final int POST_TYPE = 0;
    private static final int AD_TYPE = 1;
    /**
     * Ad rows sit at positions 4, 8, 12 and so on, and each reduces the index of the countries
     * below it by one.
     */
    private static final int AD_DISPLAY_FREQUENCY = 4;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;

        if (viewType == AD_TYPE) {
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            // The root view of native_layout must be a NativeAdLayout, or this cast fails.
            NativeAdLayout adView = (NativeAdLayout) layoutInflater.inflate(R.layout.native_layout, parent, false);
            holder = new UnifiedFbHolder(adView);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_country, parent, false);
            holder = new myOwnViewHolder(view);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);

        if (viewType == POST_TYPE) {
            // Ad slots hold no country, so the country index is the position less the ad slots
            // above it.
            int index = position - position / AD_DISPLAY_FREQUENCY;
            // getItemCount adds cached ads to the country count, so a computed index can run past
            // the list; such rows stay unbound.
            if (index < cntryList.size()) {
                myOwnViewHolder holder1 = (myOwnViewHolder) holder;
                holder1.txtCountry.setText(cntryList.get(index).getCountry());
                // getImg gives a drawable resource id here, so the flag loads synchronously from
                // resources.
                holder1.imCountry.setImageResource(cntryList.get(index).getImg());
            }
        } else if (viewType == AD_TYPE) {
            NativeAd fbAdItem;
            // the first ad slot is at position AD_DISPLAY_FREQUENCY, so it maps to cached ad 0; a
            // slot past the end of the cache fetches a new ad from the manager.
            int adIndex = position / AD_DISPLAY_FREQUENCY - 1;
            if (mAdItem.size() > adIndex) {
                fbAdItem = mAdItem.get(adIndex);
            } else {
                // A null ad leaves the slot empty. An ad that is already invalidated is shown once
                // but not cached, so the next bind of this slot fetches again.
                fbAdItem = nativeAdsManager.nextNativeAd();
                if (fbAdItem != null) {
                    if (!fbAdItem.isAdInvalidated()) {
                        mAdItem.add(fbAdItem);
                    }
                }
            }

            UnifiedFbHolder adHolder = (UnifiedFbHolder) holder;
            // Clears the options view left by a previous ad in a recycled holder. Without an ad,
            // only this container is reset and the text views keep their old content.
            adHolder.adChoicesContainer.removeAllViews();

            if (fbAdItem != null) {
                adHolder.tvAdTitle.setText(fbAdItem.getAdvertiserName());
                adHolder.tvAdBody.setText(fbAdItem.getAdBodyText());
                adHolder.tvAdSocialContext.setText(fbAdItem.getAdSocialContext());
                adHolder.tvAdSponsoredLabel.setText("Sponsored");
                adHolder.btnCallToAction.setText(fbAdItem.getAdCallToAction());
                adHolder.btnCallToAction.setVisibility(fbAdItem.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                AdOptionsView adOptionsView = new AdOptionsView(context, fbAdItem, adHolder.nativeAdLayout);
                adHolder.adChoicesContainer.addView(adOptionsView, 0);
                // Register the icon, media view and CTA button to listen for clicks.
                List<View> clickableViews = new ArrayList<>();
                clickableViews.add(adHolder.ivAdIcon);
                clickableViews.add(adHolder.mvAdMedia);
                clickableViews.add(adHolder.btnCallToAction);
                // Hands the layout, media view, icon view and the three clickable views to the ad
                // so that taps on them reach it.
                fbAdItem.registerViewForInteraction(adHolder.nativeAdLayout, adHolder.mvAdMedia, adHolder.ivAdIcon, clickableViews);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Grows only as onBindViewHolder caches ads. Ad rows exist at multiples of four even
        // before any ad is cached.
        return cntryList.size() + mAdItem.size();
    }


    @Override
    public int getItemViewType(int position) {
        // Without this guard, 0 % 4 == 0 would make the first row an ad.
        if (position == 0) {
            return POST_TYPE;
        }
        return (position % AD_DISPLAY_FREQUENCY == 0) ? AD_TYPE : POST_TYPE;
    }

    public class myOwnViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView txtCountry;
        ImageView imCountry;

        public myOwnViewHolder(View itemView) {
            super(itemView);
            txtCountry = itemView.findViewById(R.id.txtCountry);
            imCountry = itemView.findViewById(R.id.imgCounty);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The listener gets the country's index, not counting ad slots.
            int position = getAdapterPosition();
            // Clicks during removal or before layout give NO_POSITION and are ignored. Example:
            // the row at position 6 reports 6 - 1 = 5.
            if (position != RecyclerView.NO_POSITION) {
                mListenerClick.onItemClick(position - position / AD_DISPLAY_FREQUENCY);
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        // A new call replaces the previous listener.
        mListenerClick = listener;
    }
}
