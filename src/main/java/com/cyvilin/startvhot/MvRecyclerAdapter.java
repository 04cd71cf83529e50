/*
 * Feeds a RecyclerView with Movie rows and native ad rows, where every fourth position after
 * position 0 is an ad. Ads are pulled from the NativeAdsManager while binding and kept in mAdItem,
 * so a slot that is bound again reuses its cached ad, and the item count grows by one for each
 * cached ad. A movie row's position becomes a list index by subtracting the ad slots above it,
 * both when binding and when reporting a tap to the OnItemClickListener.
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

public class MvRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int POST_TYPE = 0;
    private static final int AD_TYPE = 1;
    /**
     * Ad rows sit at positions 4, 8, 12 and so on; the binding and click code use this value in
     * their index arithmetic.
     */
    private static final int AD_DISPLAY_FREQUENCY = 4;
    NativeAdsManager nativeAdsManager;
    ArrayList<Movie> MovieList;
    Context context;
    /**
     * Ads already shown, in slot order; cached ad n belongs to position 4 times (n + 1).
     */
    List<NativeAd> mAdItem;
    OnItemClickListener mListenerClick;

    public MvRecyclerAdapter(Context context, ArrayList<Movie> movieList, NativeAdsManager nativeAdsManager) {
        this.context = context;
        this.MovieList = movieList;
        this.nativeAdsManager = nativeAdsManager;
        mAdItem = new ArrayList<>();
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Ad rows inflate native_layout as a NativeAdLayout; movie rows inflate item_movie.
        if (viewType == AD_TYPE) {
            NativeAdLayout view = (NativeAdLayout) LayoutInflater.from(parent.getContext()).inflate(R.layout.native_layout, parent, false);
            return new UnifiedFbHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_movie, parent, false);
            return new myOwnViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        int viewType = getItemViewType(position);
        switch (viewType){
            case POST_TYPE:
                // Ad rows hold no movie, so the movie index is the position less the ad slots
                // above it.
                int index = position - position / AD_DISPLAY_FREQUENCY;
                // Worked example: position 5 gives 5 - 1 = 4 and position 9 gives 9 - 2 = 7; rows
                // whose index runs past the list are left unbound.
                if(index<MovieList.size()){
                    final myOwnViewHolder myOwnViewHolder = (MvRecyclerAdapter.myOwnViewHolder) holder;
                    myOwnViewHolder.MovieTitle.setText(MovieList.get(index).getName());
                    Picasso.get().load(MovieList.get(index).getImg())
                            .placeholder(R.drawable.loadd).resize(204,120).into(myOwnViewHolder.MovieImg);

                }
                break;
            case AD_TYPE:
                NativeAd nativeAd;
                // the first ad slot is at position AD_DISPLAY_FREQUENCY, so it maps to cached ad 0
                int adIndex = position/AD_DISPLAY_FREQUENCY - 1;
                // Worked example: position 8 gives adIndex 1; if only one ad is cached, a new ad
                // is fetched and appended as entry 1.
                if(mAdItem.size()>adIndex){
                    nativeAd = mAdItem.get(adIndex);
                }
                else{
                    nativeAd = nativeAdsManager.nextNativeAd();

                    // Only a non-null ad that the SDK has not invalidated is cached; a null ad
                    // leaves the row's views unfilled.
                    if(nativeAd != null && !nativeAd.isAdInvalidated() ){
                        mAdItem.add(nativeAd);
                    }
                }
                final UnifiedFbHolder ufbHolder = (UnifiedFbHolder) holder;
                // Recycled holders may still carry an AdOptionsView from an earlier ad, so the
                // container is cleared before one is added.
                ufbHolder.adChoicesContainer.removeAllViews();
                if (nativeAd != null) {
                    ufbHolder.tvAdTitle.setText(nativeAd.getAdvertiserName());
                    ufbHolder.tvAdBody.setText(nativeAd.getAdBodyText());
                    ufbHolder.tvAdSocialContext.setText(nativeAd.getAdSocialContext());
                    ufbHolder.tvAdSponsoredLabel.setText("Sponsored");

                    ufbHolder.btnCallToAction.setText(nativeAd.getAdCallToAction());
                    ufbHolder.btnCallToAction.setVisibility(
                            nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                    AdOptionsView adOptionsView = new AdOptionsView(context, nativeAd, ufbHolder.nativeAdLayout);
                    ufbHolder.adChoicesContainer.addView(adOptionsView, 0);


                    List<View> clickableViews = new ArrayList<>();
                    clickableViews.add(ufbHolder.ivAdIcon);
                    clickableViews.add(ufbHolder.mvAdMedia);
                    clickableViews.add(ufbHolder.btnCallToAction);

                    // Registers the layout with the SDK, with the icon, media view and button as
                    // the views that respond to taps on the ad.
                    nativeAd.registerViewForInteraction(ufbHolder.nativeAdLayout, ufbHolder.mvAdMedia, ufbHolder.ivAdIcon, clickableViews);

                }
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Example: 10 movies and 2 cached ads give 12 rows.
        return MovieList.size() + mAdItem.size();
    }

    // every AD_DISPLAY_FREQUENCY-th row after the first one shows an ad
    @Override
    public int getItemViewType(int position) {
        return (position % AD_DISPLAY_FREQUENCY == 0 && position != 0) ? AD_TYPE : POST_TYPE;
    }

    public class myOwnViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        TextView MovieTitle;
        ImageView MovieImg;
        public myOwnViewHolder(View itemView) {
            super(itemView);
            MovieTitle = itemView.findViewById(R.id.imgTitle);
            MovieImg = itemView.findViewById(R.id.imgMovie);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            if(position !=RecyclerView.NO_POSITION){
                // Reports the movie index with the same subtraction used in binding, so position 6
                // sends 5; mListenerClick is called unchecked, so setOnItemClickListener must run
                // before any tap.
                mListenerClick.onItemClick(position - position / AD_DISPLAY_FREQUENCY,MovieImg);
            }
        }
    }
    /**
     * The position passed is the movie's index in the list, not counting ad rows.
     */
    public interface OnItemClickListener{
        void onItemClick(int position,ImageView imageView);
    }
    public void setOnItemClickListener(OnItemClickListener mListenerClick) {
        this.mListenerClick=mListenerClick;
    }
}
