/*
 * Lists a fixed set of TV channels with native ads among the rows, and opens WatchMexicoTv for the
 * channel the user taps. onCreate requests ads, fills channelList with twenty Channel entries of
 * name, logo link and stream link, and gives the list and the ads manager to TvListRecAdapter. Ads
 * that arrive later make the adapter rebind. Taps arrive in onItemClick, which picks the channel
 * by position or by the searched name and passes its title and stream link to the player, with a
 * shared-element transition where the platform supports it.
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
 * One object serves as both the ads listener and the adapter's click listener.
 */
public class MexicoTv extends AppCompatActivity implements NativeAdsManager.Listener , TvListRecAdapter.OnItemClickListener {

    NativeAdsManager nativeAdsManager;
    TvListRecAdapter tvRecyclerAdapter;
    ArrayList<Channel> channelList;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mexico_tv);
        // Requests up to four native ads for this placement; the same manager is handed to the
        // adapter further down.
        nativeAdsManager = new NativeAdsManager(this,"YOUR_MEXICO_TV_NATIVE_PLACEMENT_ID",4);
        nativeAdsManager.loadAds();
        // Routes the ad request's result to onAdsLoaded or onAdError in this class.
        nativeAdsManager.setListener(this);
        RecyclerView recyclerView = findViewById(R.id.recyclerV);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        channelList = new ArrayList<>();
        // Twenty channels fill indices 0 to 19; onItemClick reads them by row position for
        // positions up to 20.
        channelList.add(new Channel("Alcarria TV", "https://i.imgur.com/9Xn7ZEZ.jpg",
                "http://217.182.77.27/live/alcarriatv-livestream.m3u8"));
        channelList.add(new Channel("Canal 10 Cancún", "https://i.imgur.com/vakdxny.jpg",
                "http://stream2.dynalias.com:1935/live/tvlive1/playlist.m3u8"));
        channelList.add(new Channel("Canal Mundo+", "https://i.imgur.com/9BtSyV2.png",
                "http://vcp1.myplaytv.com:1935/mundomas/mundomas/playlist.m3u8"));
        channelList.add(new Channel("Canal Once", "https://i.imgur.com/NAgRCyY.png",
                "http://live.canaloncelive.tv:1935/livepkgr2/smil:internacional.smil/playlist.m3u8"));
        channelList.add(new Channel("EWTN", "https://i.imgur.com/p2y6Fbd.png",
                "https://d3kr0d4mfjxpbv.cloudfront.net/p/SPAS.m3u8"));
        channelList.add(new Channel("Milenio TV", "https://i.imgur.com/KiKtVbb.png",
                "http://bcoveliveios-i.akamaihd.net/hls/live/201661/57828478001/milenio_center_512k@51752.m3u8"));
        channelList.add(new Channel("MONTE MARIA | SD (MX)", "https://i.imgur.com/OzVUVoX.jpg",
                "http://162.212.176.51:1935/live/myStream/playlist.m3u8"));
        channelList.add(new Channel("MTV (Latinoamérica)", "https://i.imgur.com/7BE9Cpp.png",
                "http://161.0.157.5/PLTV/88888888/224/3221226825/index.m3u8"));
        channelList.add(new Channel("Multimedios Guadalajara", "https://i.imgur.com/czXDdQC.jpg",
                "https://mdstrm.com/live-stream-playlist/5c54d38ca392a5119bb0aa0d.m3u8"));
        channelList.add(new Channel("Multimedios Laguna", "https://i.imgur.com/czXDdQC.jpg",
                "https://mdstrm.com/live-stream-playlist/57bf686a61ff39e1085d43e1.m3u8"));
        channelList.add(new Channel("Multimedios Monterrey", "https://i.imgur.com/czXDdQC.jpg",
                "https://mdstrm.com/live-stream-playlist/57b4dbf5dbbfc8f16bb63ce1.m3u8"));
        channelList.add(new Channel("RTQ Queretaro", "https://i.imgur.com/H1AFRJh.png",
                "http://wms.tecnoxia.com:1935/rytqrolive/rytqrolive/master.m3u8"));
        channelList.add(new Channel("TELEFORMULA", "https://i.imgur.com/aH9uKk0.jpg",
                "https://wms30.tecnoxia.com/radiof/abr_radioftele/playlist.m3u8"));
        channelList.add(new Channel("Telemax", "https://i.imgur.com/bjGgLrA.jpg",
                "http://s5.mexside.net:1935/telemax/telemax/.m3u8"));
        channelList.add(new Channel("Uno TV", "https://i.imgur.com/WxRpFPk.jpg",
                "https://ooyalahd2-f.akamaihd.net/i/UnoTV01_delivery@122640/master.m3u8"));
        channelList.add(new Channel("24 Horas", "https://i.imgur.com/SvUWRQm.png",
                "https://hlsliveamdgl8-lh.akamaihd.net/i/hlsdvrlive_1@583030/master.m3u8"));
        channelList.add(new Channel("Canal 25 Barbastro", "https://i.imgur.com/2BBGZ1H.png",
                "https://common01.todostreaming.es/live/tvbarbastro-livestream.m3u8"));
        channelList.add(new Channel("Canal 4 Mancha Centro", "https://i.imgur.com/gyGKUcL.png",
                "https://5924d3ad0efcf.streamlock.net/canal4/canal4live/playlist.m3u8"));
        channelList.add(new Channel("Canal d", "https://i.imgur.com/aoyHRgJ.jpg",
                "https://cdn01.yowi.tv/DDDDDDDDDD/master.m3u8"));
        channelList.add(new Channel("Canal Málaga", "https://i.imgur.com/BXmmroM.jpg",
                "https://canalmalaga-tv-live.flumotion.com/playlist.m3u8"));
// The adapter shares this list and the ads manager; clicks come back through onItemClick.
tvRecyclerAdapter  = new TvListRecAdapter(this,channelList,nativeAdsManager);
recyclerView.setAdapter(tvRecyclerAdapter);
tvRecyclerAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onAdsLoaded() {
        // Redraws all rows once the shared ads manager has ads ready.
        tvRecyclerAdapter.notifyDataSetChanged();
    }

    @Override
    public void onAdError(AdError adError) {

    }

    /**
     * View click handler that performs the same action as the system back button.
     */
    public void bacck(View view) {
        onBackPressed();
    }

    @Override
    public void onItemClick(int position, TextView textView, String namefromSearch) {
        String channelTitle=null;
        String channelLink=null;
        // positions past the list come from search results, so look the channel up by name
        if(position>20)
        {
            // There is no break on a match, so a repeated name resolves to its last entry; an
            // unmatched name leaves title and link null, and they are sent that way.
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
            // Otherwise the position is taken as the list index itself.
            channelTitle = channelList.get(position).getName();
            channelLink = channelList.get(position).getLink();
        }
        Intent intent = new Intent(MexicoTv.this,WatchMexicoTv.class);
        // The player screen gets the title as ChannelName and the stream link as url.
        intent.putExtra("ChannelName",channelTitle);
        intent.putExtra("url",channelLink);
        Bundle bundle=null;
        // Below API level 21 no options bundle is made and startActivity gets null, which launches
        // without a transition.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            String transitionName = textView.getTransitionName();
            ActivityOptions options =
                    ActivityOptions.makeSceneTransitionAnimation(MexicoTv.this, textView, transitionName);
            bundle = options.toBundle();
        }
        startActivity(intent,bundle);
    }
}
