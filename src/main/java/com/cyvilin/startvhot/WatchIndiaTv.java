/*
 * Plays one HLS stream whose link and title arrive as the "url" and "ChannelName" intent extras,
 * with a banner ad under the player and an interstitial loaded in the background. onCreate wires
 * up the views, the ads, the player and two custom controls inside the player view. onPause pauses
 * playback, onRestart resumes it and onDestroy releases the player and both ads. One fullScreen
 * flag drives orientation, the info panel and the system bars together. Back presses update the
 * counter on VarGlolb, which other watch screens share, to decide when the interstitial shows.
 */
package com.cyvilin.startvhot;

import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

public class WatchIndiaTv extends AppCompatActivity {
    SimpleExoPlayer player;
    PlayerView playerView;
    String videoUrl = null;
    ImageView btnFullScreen, btnPlayPause;
    boolean fullScreen = false;
    LinearLayout lnrInfo;
    private AdView adView;
    TextView channelName;
    private InterstitialAd interstitialAd;
    VarGlolb globalVar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_watch_india_tv);
        // The cast holds only when the manifest names VarGlolb as the application class; otherwise
        // it throws ClassCastException.
        globalVar = (VarGlolb) getApplicationContext();
        playerView = findViewById(R.id.video_view);
        lnrInfo = findViewById(R.id.lnrInfo);
        // Both buttons are looked up inside playerView, so they belong to the player's control
        // layout, not the activity layout.
        btnFullScreen = playerView.findViewById(R.id.btn_fullScreen);
        btnPlayPause = playerView.findViewById(R.id.btn_playPause);
        channelName = findViewById(R.id.channelName);
        // Callers must send a url extra: without one, videoUrl is null and Uri.parse below throws.
        videoUrl = getIntent().getStringExtra("url");
        channelName.setText(getIntent().getStringExtra("ChannelName"));

        adView = new AdView(this, "YOUR_INDIA_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(adView);
        adView.loadAd();


        interstitialAd = new InterstitialAd(this, "YOUR_INDIA_INTERSTITIAL_PLACEMENT_ID");
        // Loaded now so it may be ready by the time onBackPressed checks isAdLoaded.
        interstitialAd.loadAd();

        player = new SimpleExoPlayer.Builder(this).build();
        playerView.setPlayer(player);
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        // The user agent joins the given name with app and library details, and the bandwidth
        // meter observes each transfer.
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, Util.getUserAgent(this, "oxoo"), bandwidthMeter);
        HlsMediaSource hlsMediaSource = new HlsMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(videoUrl));

        // prepare starts loading, and with playWhenReady true, playback begins as soon as enough
        // is buffered.
        player.prepare(hlsMediaSource);
        player.setPlayWhenReady(true);


        btnFullScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap swaps icon, orientation, info panel and system bars together;
                // fullScreen must stay in step with them.
                if (fullScreen) {
                    btnFullScreen.setImageResource(R.drawable.exo_controls_fullscreen_enter);
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    fullScreen = false;
                    lnrInfo.setVisibility(View.VISIBLE);
                    showSystemUI();//This is a method to show the statusbar/navigation buttons back
                } else {
                    btnFullScreen.setImageResource(R.drawable.exo_controls_fullscreen_exit);
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    fullScreen = true;
                    lnrInfo.setVisibility(View.GONE);
                    hideSystemUI();//This is a method to hide the statusbar
                }
            }
        });

        btnPlayPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The icon shows the next action: play while paused, pause while playing.
                if (player.getPlayWhenReady()) {
                    btnPlayPause.setImageResource(R.drawable.exo_controls_play);
                    player.setPlayWhenReady(false);
                } else {
                    btnPlayPause.setImageResource(R.drawable.exo_controls_pause);
                    player.setPlayWhenReady(true);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player cannot be used after release, so nothing later in the lifecycle may touch it.
        player.release();
        if (adView != null) {
            adView.destroy();
        }
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops playback whenever the screen leaves the foreground.
        player.setPlayWhenReady(false);
        player.getPlaybackState();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onRestart runs only after the activity was stopped, so a pause that never reached onStop
        // leaves playback paused.
        player.setPlayWhenReady(true);
        player.getPlaybackState();
    }

    /**
     * Lets the window draw past the screen edges and hides the status bar; on KitKat and later,
     * sticky immersive mode also hides navigation, and a swipe shows the bars only briefly.
     */
    private void hideSystemUI() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                    | View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    // This snippet shows the system bars.
    private void showSystemUI() {
        // Clears the fullscreen flag and resets the decor view's system UI flags so both bars show
        // again.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
    }


    @Override
    public void onBackPressed() {
        // super handles the back navigation first, then the counter runs. At 2, an interstitial
        // shows if loaded and the counter resets to 0; otherwise it goes up by one. Counting
        // presses across all watch screens from process start, presses 1, 4, 7 and so on try the
        // ad.
        super.onBackPressed();
        if(globalVar.getInterIncrement()==2){
            if (interstitialAd.isAdLoaded()) {
                interstitialAd.show();
            }
            globalVar.setInterIncrement(0);
        }else{
            globalVar.setInterIncrement(globalVar.getInterIncrement()+1);
        }
    }
}
