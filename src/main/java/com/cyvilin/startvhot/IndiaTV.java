/*
 * Shows a scrollable list of TV channels mixed with native ads, and opens a player screen for the
 * tapped channel. onCreate starts loading ads, builds a fixed list of Channel entries, each
 * holding a name, a logo image link and a stream link, and hands the list and the ads manager to
 * TvListRecAdapter. The activity is registered as the ads listener and as the row click listener,
 * so loaded ads trigger a refresh and a click comes back to onItemClick. That method finds the
 * channel by row position or, for positions above 20, by the name passed in, then starts
 * WatchIndiaTv with the name and stream link as extras.
 */
package com.cyvilin.startvhot;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdsManager;

import java.util.ArrayList;

/**
 * Implements both callback interfaces, so the ads manager and the adapter report back to this one
 * object.
 */
public class IndiaTV extends AppCompatActivity implements NativeAdsManager.Listener, TvListRecAdapter.OnItemClickListener {
    NativeAdsManager nativeAdsManager;
    TvListRecAdapter tvRecyclerAdapter;
    /**
     * Filled once in onCreate and not changed afterwards; onItemClick reads names and stream links
     * from it.
     */
    ArrayList<Channel> channelList;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_india_tv);
        // The last argument asks the manager for up to four native ads for this placement.
        nativeAdsManager = new NativeAdsManager(this,"YOUR_INDIA_TV_NATIVE_PLACEMENT_ID",4);
        nativeAdsManager.loadAds();
        // With this activity as listener, onAdsLoaded or onAdError below is called when the ad
        // request finishes.
        nativeAdsManager.setListener(this);
        RecyclerView recyclerView = findViewById(R.id.recyclerV);
        // Row changes do not alter the RecyclerView's own size, which lets it skip a full relayout
        // on updates.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        channelList = new ArrayList<>();
        // Twenty channels are added, at indices 0 to 19; onItemClick relies on the row position
        // indexing this list directly.
        channelList.add(new Channel("Tamil TV", "https://i.imgur.com/WfAU7pB.png",
                "https://6n3yogbnd9ok-hls-live.5centscdn.com/threetamil/d0dbe915091d400bd8ee7f27f0791303.sdp/index.m3u8"));
        channelList.add(new Channel("5aab TV", "http://mhdtvworld.com/wp-content/uploads/2018/12/PUNJAB5AAB.jpg",
                "http://158.69.124.9:1935/5aabtv/5aabtv/playlist.m3u8"));
        channelList.add(new Channel("7S Music", "http://mhdtvworld.com/wp-content/uploads/2019/07/7s_music.png",
                "http://103.199.161.254/Content/7smusic/Live/Channel(7smusic)/index.m3u8"));
        channelList.add(new Channel("7Star TV", "https://i.imgur.com/EaHWWNl.jpg",
                "http://media.7starcloud.com:1935/live/7star/playlist.m3u8"));
        channelList.add(new Channel("Aathavan TV", "https://i.imgur.com/IgwQ7o5.png",
                "http://45.77.66.224:1935/athavantv/live/playlist.m3u8"));
        channelList.add(new Channel("ABP Asmita", "https://i.ytimg.com/vi/UVcJXxry9Yg/maxresdefault.jpg",
                "https://abpasmita-lh.akamaihd.net/i/abpasmita_1@77821/master.m3u8"));
        channelList.add(new Channel("ACV", "http://mhdtvworld.com/wp-content/uploads/2018/11/acv.png",
                "https://acv.asianetmobiletvplus.com/webstreams/8f8e72769cb3e3a6e27c220e1e3887b8.smil/playlist.m3u8"));
        channelList.add(new Channel("ACV News", "http://mhdtvworld.com/wp-content/uploads/2018/11/acv_in_news.png",
                "https://acv.asianetmobiletvplus.com/webstreams/3e85eb4c12bd2110d3f495676205d50a.smil/playlist.m3u8"));
        channelList.add(new Channel("ACV Utsav", "http://mhdtvworld.com/wp-content/uploads/2018/11/acvutsaav.png",
                "https://acv.asianetmobiletvplus.com/webstreams/021c9292219a98f899a7b74f0f34baa7.smil/playlist.m3u8"));
        channelList.add(new Channel("ACV Utsav Plus", "http://mhdtvworld.com/wp-content/uploads/2018/11/acvplus.png",
                "https://acv.asianetmobiletvplus.com/webstreams/7eb4dc1f3240c8eb776d41b95bd1d197.smil/playlist.m3u8"));
        channelList.add(new Channel("Akaram Galatta", "https://i.imgur.com/hLm0b15.png",
                "http://akaram.zecast.net/akaram-live/akaramgalatta1/playlist.m3u8"));
        channelList.add(new Channel("Akaram Kidz", "https://i.imgur.com/hAgaVPa.jpg",
                "http://akaram.zecast.net/akaram-live/akaramkidz/index.m3u8"));
        channelList.add(new Channel("Akaram Mix", "https://i.imgur.com/9FtlMlF.png",
                "http://akaram.zecast.net/akaram-live/akarammix1/playlist.m3u8"));
        channelList.add(new Channel("Analai Express HD", "http://mhdtvworld.com/wp-content/uploads/2018/11/analaiexpress1.jpg",
                "https://live.streamjo.com/sarastv/sarastv.m3u8"));
        channelList.add(new Channel("Aus Tamil", "https://i.imgur.com/nOIcXJ6.png",
                "https://bk7l2pn7dx53-hls-live.5centscdn.com/austamil/fe01ce2a7fbac8fafaed7c982a04e229.sdp/chunks.m3u8"));
        channelList.add(new Channel("Bhakti Sagar", "http://www.bhaktisagartv.com/images/HD-Logo.png",
                "https://linear02hun-lh.akamaihd.net/i/bhaktisagar_1@665239/master.m3u8"));
        channelList.add(new Channel("Boogle Bollywood", "http://booglebollywood.com/wp-content/uploads/2018/02/boogle-bollywood-final_2-300x96.png",
                "http://live.agmediachandigarh.com/booglebollywood/774e3ea9f3fa9bcdac47f445b83b6653.sdp/index.m3u8"));
        channelList.add(new Channel("Cine Voice", "http://mhdtvworld.com/wp-content/uploads/2018/12/CINEVOICETV56.jpg",
                "https://live.wmncdn.net/cinevoice/508a8ec9dfdb9c61df9823aac272b719.sdp/index.m3u8"));
        channelList.add(new Channel("CNBC Awaaz", "https://upload.wikimedia.org/wikipedia/en/a/a7/CNBC_Awaaz_2010.png",
                "https://cnbcawaaz-lh.akamaihd.net/i/cnbcawaaz_1@174872/index_5_av-p.m3u8"));
        channelList.add(new Channel("CNBC Bajar", "http://mhdtvworld.com/wp-content/uploads/2019/08/cnbc_bajar_in.png",
                "https://cnbcbazar-lh.akamaihd.net/i/cnbcbajar_1@178933/index_5_av-p.m3u8"));
        // The adapter gets the same list and ads manager, so changes to channelList show up in the
        // rows after a notify call.
        tvRecyclerAdapter  = new TvListRecAdapter(this,channelList,nativeAdsManager);
        recyclerView.setAdapter(tvRecyclerAdapter);
        // After this call, each tap on a channel row reaches onItemClick below.
        tvRecyclerAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onAdsLoaded() {
        // Rebinds every row now that the shared ads manager holds loaded ads.
        tvRecyclerAdapter.notifyDataSetChanged();
    }

    @Override
    public void onAdError(AdError adError) {

    }

    /**
     * Receives the clicked row's position, its title TextView, which becomes the shared element of
     * the transition, and a channel name that is used only for positions above 20. For example,
     * position 3 reads index 3, "7Star TV", while position 25 with the name "ACV" is matched at
     * index 6 by the loop.
     */
    @Override
    public void onItemClick(int position, TextView textView, String namefromSearch) {
        String channelTitle=null;
        String channelLink=null;
        // positions past the list come from search results, so look the channel up by name
        if(position>20)
        {
            // The loop does not stop at a match, so with duplicate names the last one wins; if no
            // name matches, both title and link stay null and are still sent.
            for(int i=0;i<channelList.size();i++)
            {
                if(channelList.get(i).getName().equals(namefromSearch))
                {
                    channelLink =channelList.get(i).getLink();
                    channelTitle = namefromSearch;
                }
            }
        }
        else {
            // Positions up to 20 are used as direct indices into channelList.
            channelTitle = channelList.get(position).getName();
            channelLink = channelList.get(position).getLink();
        }
        Intent intent = new Intent(IndiaTV.this,WatchIndiaTv.class);
        // WatchIndiaTv gets the title under the key ChannelName and the stream link under url.
        intent.putExtra("ChannelName",channelTitle);
        intent.putExtra("url",channelLink);
        Bundle bundle=null;
        // Scene transitions need API level 21 or later; on older devices bundle stays null and
        // startActivity runs with no animation options.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The clicked TextView's own transition name pairs it with the matching view in the
            // next screen.
            String transitionName = textView.getTransitionName();
            ActivityOptions options =
                    ActivityOptions.makeSceneTransitionAnimation(IndiaTV.this, textView, transitionName);
            bundle = options.toBundle();
        }
        startActivity(intent,bundle);
    }
}
