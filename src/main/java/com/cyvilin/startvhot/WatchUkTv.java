/*
 * Plays one live HLS stream picked by the launching intent, which supplies the stream URL in "url"
 * and the title in "ChannelName", with a banner ad on screen and an interstitial ad held for the
 * back button. onCreate binds the views, starts both ad loads, builds and prepares the player,
 * then attaches the full-screen and play/pause handlers. The fullScreen flag is shared by the
 * full-screen handler and the two system-bar helpers. Back presses are counted in the application
 * object, so the interstitial cadence carries over between screens that use the same counter.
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

public class WatchUkTv extends AppCompatActivity
{

    PlayerView playerView;
    TextView channelName;
    LinearLayout lnrInfo;
    ImageView btnFullScreen,btnPlayPause;
    /**
     * Created in onCreate and released in onDestroy; the click handlers and the onPause and
     * onRestart callbacks all use it.
     */
    SimpleExoPlayer player;
    String videoUrl = null;
    /**
     * True while the screen is landscape with the info panel and system bars hidden; it decides
     * which way the next full-screen tap goes.
     */
    boolean fullScreen = false;
    VarGlolb globalVar;


    private InterstitialAd interstitialAd;
    private AdView adView;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_watch_uk_tv);
        // The cast only succeeds if the app's application class is VarGlolb; otherwise it throws
        // ClassCastException as the screen opens.
        globalVar = (VarGlolb) getApplicationContext();

        playerView = findViewById(R.id.video_view);
        lnrInfo = findViewById(R.id.lnrInfo);
        // Both buttons are looked up inside playerView's own view hierarchy rather than the
        // activity layout.
        btnFullScreen = playerView.findViewById(R.id.btn_fullScreen);
        btnPlayPause = playerView.findViewById(R.id.btn_playPause);
        channelName = findViewById(R.id.channelName);


        // Precondition: the intent must carry a url extra, because it is parsed into the media
        // source below.
        videoUrl = getIntent().getStringExtra("url");

        channelName.setText( getIntent().getStringExtra("ChannelName"));


        adView = new AdView(this, "YOUR_UK_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);

        // Find the Ad Container
        LinearLayout adContainer = findViewById(R.id.banner_container);

        // Add the ad view to your activity layout
        adContainer.addView(adView);

        // Request an ad
        adView.loadAd();

        interstitialAd = new InterstitialAd(this, "YOUR_UK_INTERSTITIAL_PLACEMENT_ID");
        interstitialAd.loadAd();



        //instialize player
        player = new SimpleExoPlayer.Builder(this).build();

        playerView.setPlayer(player);

        DefaultBandwidthMeter defaultBandwidthMeter = new DefaultBandwidthMeter();

        // The bandwidth meter is passed in as a transfer listener so it can observe download
        // speed, and the user-agent value is built from the given name.
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, Util.getUserAgent(this,"oxoo"),defaultBandwidthMeter);

        // The factory treats the URL as an HLS playlist, so only HLS streams can play on this
        // screen.
        HlsMediaSource mediaSource = new HlsMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(videoUrl));

        player.prepare(mediaSource);
        // Playback starts on its own once enough media is buffered; the play/pause handler reads
        // this same flag to choose its action.
        player.setPlayWhenReady(true);

        //instializing click listnener
        btnFullScreen.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Leaving full screen restores portrait, the info panel and the system bars, while
                // entering does the reverse; the icon always shows the action the next tap will
                // take.
                if(fullScreen == true)
                {
                    btnFullScreen.setImageResource(R.drawable.exo_controls_fullscreen_enter);
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    fullScreen = false;
                    lnrInfo.setVisibility(View.VISIBLE);
                    showSystemUI();
                }
                else
                {
                    btnFullScreen.setImageResource(R.drawable.exo_controls_fullscreen_exit);
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    fullScreen = true;
                    lnrInfo.setVisibility(View.GONE);
                    hideSystemUI();

                }
            }
        });

        btnPlayPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // Icon shows the action the next tap performs: play while paused, pause while
                // playback is on, buffering included.
                if(player.getPlayWhenReady()==true)
                {
                    btnPlayPause.setImageResource(R.drawable.exo_controls_play);
                    player.setPlayWhenReady(false);
                }else

                {
                    btnPlayPause.setImageResource(R.drawable.exo_controls_pause);
                    player.setPlayWhenReady(true);
                }

            }
        });
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Frees the decoder and network resources held by the player; after this call the player
        // can't be reused.
        player.release();

        // Destroying the ad views stops their loading and frees their resources along with the
        // activity.
        if (adView != null)
        {
            adView.destroy();
        }
        if (interstitialAd != null)
        {
            interstitialAd.destroy();
        }
    }



    @Override
    protected void onPause()
    {
        super.onPause();
        // Stops playback whenever the activity leaves the foreground.
        player.setPlayWhenReady(false);
        player.getPlaybackState();
    }

    @Override
    protected void onRestart()
    {
        super.onRestart();
        // onRestart runs when the activity comes back from the stopped state, and playback resumes
        // at that point.
        player.setPlayWhenReady(true);
        player.getPlaybackState();

    }

    private void hideSystemUI()
    {
        // NO_LIMITS lets the window extend past the screen decorations, and FULLSCREEN hides the
        // status bar on every API level.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // From API 19 the sticky immersive flags also hide the navigation bar; a swipe shows the
        // bars briefly and they then hide again by themselves.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
        {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(

                    View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }

    private void showSystemUI()
    {
        // Clears the full-screen window flag and resets the decor view flags so both system bars
        // show again.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
    }

    @Override
    public void onBackPressed()
    {
        // The default back handling runs first and finishes the activity, so the ad counter logic
        // below runs while the screen is closing.
        super.onBackPressed();


        // Counter rule: at 2 it tries the ad and resets to 0, otherwise it adds 1. Starting from
        // 0, back presses take it to 1 and then 2, and the third press shows the ad.
        if(globalVar.getInterIncrement() == 2)
        {
            // If the ad hasn't loaded yet the counter still resets, so that turn passes without an
            // ad.
            if(interstitialAd.isAdLoaded())
            {
                interstitialAd.show();
            }
            globalVar.setInterIncrement(0);
        }
        else

        {
            globalVar.setInterIncrement(globalVar.getInterIncrement() + 1);
        }
    }
}
