/*
 * Shows the fixed list of channels on this screen, starts loading native ads and hands both to a
 * TvListRecAdapter. When the ads arrive, onAdsLoaded rebinds the list so that ad rows can be
 * filled. A channel click returns with the channel index and displayed name; these pick the
 * channel's name and stream link, and WatchUkTv starts with them, sharing the clicked name view as
 * a transition on Lollipop and later.
 */
package com.cyvilin.startvhot;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdsManager;

import java.util.ArrayList;

public class UkTv extends AppCompatActivity implements NativeAdsManager.Listener, TvListRecAdapter.OnItemClickListener {

    /**
     * Shared with the adapter, which pulls ads from it while binding ad rows.
     */
    NativeAdsManager nativeAdsManager;
    TvListRecAdapter tvRecyclerAdapter;
    ArrayList<Channel>channelList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_uk_tv);

        // Requests up to 4 native ads for this placement; the adapter caches each one it takes.
        nativeAdsManager = new NativeAdsManager(this,"YOUR_PLACEMENT_ID", 4);
        nativeAdsManager.loadAds();
        // onAdsLoaded uses tvRecyclerAdapter, which is only assigned further down in this method.
        nativeAdsManager.setListener(this);

        RecyclerView recyclerView=findViewById(R.id.recyclerV);
        // Declares that adapter changes never change the RecyclerView's own size, which lets it
        // skip a layout pass.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Each entry holds a name, a logo image address and a stream link. Insertion order fixes
        // the indices the adapter and onItemClick use: 20 channels, 0 to 19.
        channelList=new ArrayList<>();
        channelList.add(new Channel("BBC World News","https://i.imgur.com/Nx0BRdV.png","http://103.199.161.254/Content/bbcworld/Live/Channel(BBCworld)/index.m3u8"));
        channelList.add(new Channel("British Muslim TV","https://i.imgur.com/cip3E0N.jpg","https://cdnamd-hls-globecast.akamaized.net/live/ramdisk/british_muslim_tv/hls1/index.m3u8"));
        channelList.add(new Channel("Eman Channel","https://i.imgur.com/NWljgKa.png","https://ap02.iqplay.tv:8082/iqb8002/3m9n/playlist.m3u8"));
        channelList.add(new Channel("Gems TV","https://i.imgur.com/9fJlCNW.png","http://57d6b85685bb8.streamlock.net:1935/abrgemporiaukgfx/livestream_360p/index.m3u8"));
        channelList.add(new Channel("Horizon Sports","https://i.imgur.com/jt6g1Jt.png","https://a.jsrdn.com/broadcast/22705/+0000/hi/c.m3u8"));
        channelList.add(new Channel("Horse & Country TV","https://i.imgur.com/s67amyk.png","https://hlshac-i.akamaihd.net/hls/live/854653/haclinear/HNC_AUSTRALIA/1080p_live.m3u8"));
        channelList.add(new Channel("Ideal World","https://i.imgur.com/K6lJed5.png","https://live-isd.simplestreamcdn.com/idealworld/3/prog_index.m3u8"));
        channelList.add(new Channel("MTA 1 Original","https://i.imgur.com/b3nn216.png","https://ooyalahd2-f.akamaihd.net/i/mtaorigin_delivery@353498/master.m3u8"));
        channelList.add(new Channel("MTA 1 Urdu","https://i.imgur.com/b3nn216.png","https://ooyalahd2-f.akamaihd.net/i/mtaurdu_delivery@350117/master.m3u8"));
        channelList.add(new Channel("MTA 2","https://i.imgur.com/V6uUz9l.png","https://ooyalahd2-f.akamaihd.net/i/mtach7audio_delivery@65519/master.m3u8"));
        channelList.add(new Channel("RT UK","https://i.imgur.com/ULzpPky.png","https://rt-uk.secure.footprint.net/1106.m3u8"));
        channelList.add(new Channel("Sheffield Live TV","https://i.imgur.com/eUqnYU1.png","http://tv.sheffieldlive.org/hls/main.m3u8"));
        channelList.add(new Channel("Sky News","https://i.imgur.com/WvNd8yg.png","https://skynews2-plutolive-vo.akamaized.net/cdhlsskynewsamericas/1013/latest.m3u8"));
        channelList.add(new Channel("The Florida Channel","https://thefloridachannel.org/wp-content/uploads/logo-primary-1.png","https://wowzaprod4-i.akamaihd.net/hls/live/254057/6380fec3/playlist.m3u8"));
        channelList.add(new Channel("The Outdoor","http://www.outdoorcookingchannel.com/wp-content/uploads/2014/06/150-logo.png","http://edge1.tikilive.com:1935/unrestricted_tikilive/25947/amlst:NWKlw6jwyXpz/playlist.m3u8"));
        channelList.add(new Channel("Trinity Channel","https://i.ytimg.com/vi/_Jt1yB1y-MM/hqdefault.jpg","http://rtmp1.abnsat.com/hls/trinity.m3u8"));
        channelList.add(new Channel("UWW-TV","http://uwwtv.org/wp-content/uploads/2013/07/UWW-TV-Logo-Square-2018_NO-OUTLINE-4.png","http://vanadium.uww.edu:1935/uwwlive/smil:uwwtv.smil/playlist.m3u8"));
        channelList.add(new Channel("Weather Nation","https://i.imgur.com/uUb3vwe.png","https://cdnapi.kaltura.com/p/931702/sp/93170200/playManifest/entryId/1_oorxcge2/format/applehttp/protocol/http/uiConfId/28428751.m3u8"));
        channelList.add(new Channel("WFTV 9","https://upload.wikimedia.org/wikipedia/en/4/40/Wftvhd.png","https://svc-lv-cxtv-wftv.cmgvideo.com/out/u/WFTVN1.m3u8"));
        channelList.add(new Channel("Xcorps TV","https://i.imgur.com/piweDaK.jpg","https://vcnxcorps.teleosmedia.com/stream/xcorps/xcorps/playlist.m3u8"));

        // The same manager goes to the adapter so that ad slots can draw from the ads loaded here.
        tvRecyclerAdapter=new TvListRecAdapter(this,channelList,nativeAdsManager);
        recyclerView.setAdapter(tvRecyclerAdapter);

        // Must run before any row is clicked, since the adapter calls the listener without a null
        // check.
        tvRecyclerAdapter.setOnItemClickListener(this);

    }

    /**
     * Takes a View, so it can serve as a click handler, and leaves through the normal back
     * handling.
     */
    public void bcck(View view) {
        onBackPressed();
    }

    @Override
    public void onAdsLoaded() {
        // Rebinds every row, so ad slots bound before the load finished now ask the manager for an
        // ad again.
        tvRecyclerAdapter.notifyDataSetChanged();
    }

    @Override
    public void onAdError(AdError adError) {
    }

    @Override
    public void onItemClick(int position, TextView textView, String channelname) {
        String link=null;
        String name=null;
        // Positions above 20 are matched by the displayed name instead, and the last channel with
        // that name wins. If no channel matches, name and link stay null.
        if (position>20){
            for (int i=0;i<channelList.size();i++) {
                if (channelList.get(i).getName().equals(channelname)) {
                    link = channelList.get(i).getLink();
                    name=channelname;
                }
            }
        }
        else {
            // Example: the row at position 5 arrives as index 4 and opens Horizon Sports.
            name=channelList.get(position).getName();
            link=channelList.get(position).getLink();
        }
        // The name and link travel as the ChannelName and url extras; when the name lookup found
        // nothing, both are null.
        Intent intent = new Intent(this,WatchUkTv.class);
        intent.putExtra("ChannelName",name);
        intent.putExtra("url",link);
        // From Lollipop on, the clicked name view is shared under its own transition name. On
        // earlier versions, the options are null and no shared element is used.
        startActivity(intent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ?
                ActivityOptions.makeSceneTransitionAnimation(this, textView, textView.getTransitionName()).toBundle() : null);
    }
}
