/*
 * Shows channels in a RecyclerView list with a native ad row at every position that is a nonzero
 * multiple of four. getItemViewType picks the row kind from the position alone, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder maps the position back to a channel index or
 * to an ad cache slot. Ads are taken from the NativeAdsManager when their slot is first bound and
 * kept in mAdItem, whose size is added to the channel count in getItemCount. A row click reaches
 * the listener with the channel index, the name view and its text.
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
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class TvListRecAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    /**
     * Channels in display order; the adapter only reads them by index.
     */
    ArrayList<Channel> channelList;
    /**
     * Must be set through setOnItemClickListener before any channel row is clicked, because
     * onClick calls it without a null check.
     */
    OnItemClickListener mListenerClick;

    /**
     * Ads fetched so far, in the order their slots were first bound. The list only grows, and each
     * added entry raises getItemCount by one.
     */
    List<NativeAd> mAdItem;
    NativeAdsManager nativeAdsManager;

    public interface OnItemClickListener {
        void onItemClick(int position, TextView textView, String channelname);
    }

    public TvListRecAdapter(Context mContext, ArrayList<Channel> channelList, NativeAdsManager manager) {
        context = mContext;
        this.channelList = channelList;
        nativeAdsManager = manager;
        mAdItem = new ArrayList<>();
    }

    private static final int POST_TYPE = 0;
    private static final int AD_TYPE = 1;
    /**
     * The same value places the ad rows in getItemViewType and turns positions into channel
     * indices in onBindViewHolder and onClick.
     */
    private static final int AD_DISPLAY_FREQUENCY = 4;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;

        if (viewType == AD_TYPE) {
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            // native_layout must have a NativeAdLayout at its root for this cast to succeed.
            NativeAdLayout adView = (NativeAdLayout) layoutInflater.inflate(R.layout.native_layout, parent, false);
            holder = new UnifiedFbHolder(adView);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_channel, parent, false);
            holder = new myOwnViewHolder(view);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);

        if (viewType == POST_TYPE) {
            // Ad slots hold no channel, so the channel index is the position less the ad slots
            // above it.
            int index = position - position / AD_DISPLAY_FREQUENCY;
            // The item count adds cached ads, so a position's computed index can pass the end of
            // the list; such rows are left unbound.
            if (index < channelList.size()) {
                myOwnViewHolder holder1 = (myOwnViewHolder) holder;
                holder1.txtChannel.setText(channelList.get(index).getName());
                // The loadd drawable shows until the image arrives, and the image is scaled to 204
                // by 120 pixels.
                Picasso.get().load(channelList.get(index).getImg()).placeholder(R.drawable.loadd).resize(204, 120).into(holder1.imgChannel);
            }
        } else if (viewType == AD_TYPE) {
            NativeAd fbAdItem;
            // Ad slots are keyed by position / 4 - 1, so the ad at position 8 reads cache index 1.
            // A slot whose index is past the cache end takes a fresh ad from the manager instead
            // of reusing one.
            int adIndex = position / AD_DISPLAY_FREQUENCY - 1;
            if (mAdItem.size() > adIndex) {
                fbAdItem = mAdItem.get(adIndex);
            } else {
                // nextNativeAd may return null. An invalidated ad is still shown but not cached,
                // so the slot asks the manager again on its next bind.
                fbAdItem = nativeAdsManager.nextNativeAd();
                if (fbAdItem != null) {
                    if (!fbAdItem.isAdInvalidated()) {
                        mAdItem.add(fbAdItem);
                    }
                }
            }

            UnifiedFbHolder adHolder = (UnifiedFbHolder) holder;
            // A recycled holder may still hold an earlier ad's options view. When no ad is
            // available, the container stays empty and the texts keep their last values.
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
                // Links the ad to this layout, with the media and icon views and the three
                // clickable views gathered above.
                fbAdItem.registerViewForInteraction(adHolder.nativeAdLayout, adHolder.mvAdMedia, adHolder.ivAdIcon, clickableViews);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Example: with 20 channels and no ads cached, the count is 20, yet positions 4, 8, 12 and
        // 16 are still ad rows.
        return channelList.size() + mAdItem.size();
    }


    @Override
    public int getItemViewType(int position) {
        // Position 0 would pass the modulo test, so it is forced to be a channel row.
        if (position == 0) {
            return POST_TYPE;
        }
        return (position % AD_DISPLAY_FREQUENCY == 0) ? AD_TYPE : POST_TYPE;
    }

    public class myOwnViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView txtChannel;
        ImageView imgChannel;

        public myOwnViewHolder(View itemView) {
            super(itemView);
            txtChannel = itemView.findViewById(R.id.txtChannel);
            imgChannel = itemView.findViewById(R.id.imgChannel);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The listener gets the channel's index, not counting ad slots.
            int position = getAdapterPosition();
            // getAdapterPosition gives NO_POSITION while the row is being removed or laid out, so
            // such clicks are dropped. Example: position 9 reports index 9 - 9 / 4 = 7.
            if (position != RecyclerView.NO_POSITION) {
                // UkTv uses this view for its transition and the text to look up channels by name.
                mListenerClick.onItemClick(position - position / AD_DISPLAY_FREQUENCY, txtChannel, txtChannel.getText().toString());
            }
        }
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        mListenerClick = listener;
    }
}
