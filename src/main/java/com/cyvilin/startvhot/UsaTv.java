/*
 * Shows a fixed list of 21 US channels in a vertical RecyclerView whose adapter also gets a native
 * ads manager. onCreate requests the ads, builds the channel list and hands both to the adapter,
 * and onAdsLoaded redraws the list once ads arrive. A row tap comes back through onItemClick with
 * the row position, its TextView and the channel name. These are turned into a name and stream
 * link, which are sent to WatchUsaTv with a shared-element transition from that TextView. bacck
 * closes the screen the way a back press would.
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

/**
 * Screen listing US channels, with native ads managed by the adapter; a row tap calls back into
 * onItemClick.
 */
public class UsaTv extends AppCompatActivity implements NativeAdsManager.Listener, TvListRecAdapter.OnItemClickListener {

    /**
     * Assigned at the end of onCreate; onAdsLoaded uses it to redraw the rows.
     */
    TvListRecAdapter tvRecyclerAdapter;
    ArrayList<Channel> channelList;
    NativeAdsManager nativeAdsManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_usa_tv);


        // Asks for up to 4 native ads for this placement; the adapter receives this manager below.
        nativeAdsManager = new NativeAdsManager(this, "YOUR_NATIVE_PLACEMENT_ID", 4);
        nativeAdsManager.loadAds();
        // Registering this activity sends load results to onAdsLoaded and onAdError.
        nativeAdsManager.setListener(this);

        RecyclerView recyclerView = findViewById(R.id.recyclerV);
        // Declares that content changes never alter the RecyclerView's own size, so it can skip a
        // full relayout when items change.
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        // List order is the row index for positions up to 20 in onItemClick; reordering changes
        // which stream a row opens.
        channelList = new ArrayList<>();

        channelList.add(new Channel("It’s At The Movies", "https://i.imgur.com/zJ5idav.jpg", "https://nimble.dashstreams.net/onestudio/its_comming_soon/playlist.m3u8"));
        channelList.add(new Channel("Movie Kingdom", "https://i.imgur.com/pIuJqYk.png", "https://a.jsrdn.com/broadcast/e9b4093a41/+0000/high/c.m3u8"));
        channelList.add(new Channel("23 ABC (KERO)", "https://scripps.com/wp-content/uploads/2019/01/local_media_23_abc.png", "https://content.uplynk.com/channel/ff809e6d9ec34109abfb333f0d4444b5.m3u8"));
        channelList.add(new Channel("30A Investment Pitch", "https://i.imgur.com/CKCtZo7.png", "https://www.30a-tv.com/InvPit.m3u8"));
        channelList.add(new Channel("30A Music", "https://i.imgur.com/gNWg9tl.png", "https://30a-tv.com/music.m3u8"));
        channelList.add(new Channel("30A Sidewalks", "https://www.sidewalkstv.com/wp-content/uploads/2013/10/sw-tep-large-300x125.png", "https://30a-tv.com/sidewalks.m3u8"));
        channelList.add(new Channel("ABC News Digital 1", "https://i.imgur.com/V8eTp2V.png", "https://abclive1-lh.akamaihd.net/i/abc_live01@423395/master.m3u8"));
        channelList.add(new Channel("Bek Sports East", "https://pbs.twimg.com/media/DfLqnf4VMAA0m27.png", "https://wowzaprod188-i.akamaihd.net/hls/live/728897/54d0bcd5/playlist.m3u8"));
        channelList.add(new Channel("C-Span 2", "https://cdn.tvpassport.com/image/station/240x135/cspan2.png", "https://skystreams-lh.akamaihd.net/i/SkyC2_1@500807/master.m3u8"));
        channelList.add(new Channel("California Music Channel", "https://cdn.tvpassport.com/image/station/240x135/cmc-cali-tv.png", "https://cmctv.ios.internapcdn.net/cmctv_vitalstream_com/live_1/CMC-TV/master.m3u8"));
        channelList.add(new Channel("CBS", "https://cdn.tvpassport.com/image/station/240x135/cbs.png", "http://161.0.157.5/PLTV/88888888/224/3221227041/index.m3u8"));
        channelList.add(new Channel("Edge Sports", "https://static1.squarespace.com/static/5a6f534f017db2d628751be1/t/5a6f5557652deada67290f54", "https://imgedge.akamaized.net/amagi_hls_data_imgAAA2AA-edgesports/CDN/playlist.m3u8"));
        channelList.add(new Channel("Fight Sports", "https://i.imgur.com/wB9CkPG.jpg", "http://210.210.155.35/session/b09f20ac-0755-11e9-90c8-c81f66f89318/uq2663/h/h05/index.m3u8"));
        channelList.add(new Channel("Hope Channel", "https://i.imgur.com/exdDHml.png", "https://bcliveunivsecure-lh.akamaihd.net/i/HopeChannel_1@571270/master.m3u8"));
        channelList.add(new Channel("Inspiration TV", "https://i.imgur.com/CQnD7yU.png", "https://inspnetworks-lh.akamaihd.net/i/insp_2@393793/master.m3u8"));
        channelList.add(new Channel("Leominster TV Public", "http://www.leominster.tv/SiteAssets/LATV%20Black%20and%20Gold.png", "http://gov.leominster.tv/Pub/smil:Pub.smil/playlist.m3u8"));
        channelList.add(new Channel("Movee 4U", "https://i.imgur.com/K6XKJTr.jpg", "https://nimble.dashstreams.net/onestudio/movee4u/playlist.m3u8"));
        channelList.add(new Channel("MTV Norge", "https://i.imgur.com/QpdHuGo.png", "https://unilivemtveu-lh.akamaihd.net/i/mtvno_1@346424/master.m3u8"));
        channelList.add(new Channel("NBC San Jose CA (KNTV)", "https://i.imgur.com/jrWg5qE.jpg", "https://kntvlive-f.akamaihd.net/i/kntvb1_1@15530/master.m3u8"));
        channelList.add(new Channel("OANN One America News Network", "https://i.imgur.com/G6e7Hcl.png", "http://n1.klowdtv.net/live1/oan_720p/chunks.m3u8"));
        channelList.add(new Channel("The Asylum", "https://i.imgur.com/1pxXEtP.png", "https://dai2.xumo.com/xumocdn/p=roku/amagi_hls_data_xumo1212A-theasylum/CDN/1280x720_2500000/index.m3u8"));


        // The adapter receives this same list instance together with the ads manager.
        tvRecyclerAdapter = new TvListRecAdapter(this, channelList, nativeAdsManager);
        recyclerView.setAdapter(tvRecyclerAdapter);
        // Routes row taps to onItemClick below.
        tvRecyclerAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onAdsLoaded() {
        // Rebinds every row once the ads manager reports ads available.
        tvRecyclerAdapter.notifyDataSetChanged();
    }

    /**
     * A failed ad load changes nothing on screen.
     */
    @Override
    public void onAdError(AdError adError) {

    }

    /**
     * Example: pos 5 reads index 5 and gives "30A Sidewalks", while pos 22 with Tvname "CBS" scans
     * the list and finds the entry at index 10.
     */
    @Override
    public void onItemClick(int pos, TextView textView, String Tvname) {

        String url = null;
        String name = null;
        // Past index 20 the channel is found by its name instead. If no name matches, name and url
        // stay null and are still sent.
        if (pos > 20) {
            // The scan does not stop at a match, so with duplicate names the last match wins.
            for (int i = 0; i < channelList.size(); i++) {
                if (channelList.get(i).getName().equals(Tvname)) {
                    url = channelList.get(i).getLink();
                    name = Tvname;
                }
            }
        } else {
            // Here pos must lie between 0 and 20 inside the 21-entry list, since get throws for
            // any index outside it.
            name = channelList.get(pos).getName();
            url = channelList.get(pos).getLink();
        }

        Intent intent = new Intent(UsaTv.this, WatchUsaTv.class);
        // These keys match the extras WatchIndiaTv and WatchMexicoTv read back in onCreate.
        intent.putExtra("ChannelName", name);
        intent.putExtra("url", url);

        // Stays null below Lollipop, and startActivity then opens the screen without a transition.
        Bundle bundle = null;
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The tapped row's TextView, under its own transition name, is the shared element.
            bundle = ActivityOptions.makeSceneTransitionAnimation(UsaTv.this, textView, textView.getTransitionName()).toBundle();
        }
        startActivity(intent, bundle);
    }


    /**
     * Public with a single View parameter, which is the shape a layout android:onClick attribute
     * needs.
     */
    public void bacck(View view) {
        onBackPressed();
    }
}
