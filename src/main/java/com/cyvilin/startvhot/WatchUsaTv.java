/*
 * Plays one live HLS stream given by the launching intent's "url" extra under the title from
 * "ChannelName", with a banner ad and an interstitial ad. onCreate binds the views, loads both
 * ads, prepares the player and attaches the full-screen and play/pause handlers, which share the
 * fullScreen flag with the system-bar helpers. The player is paused in onPause, resumed in
 * onRestart and released in onDestroy. Back presses advance a counter kept in the application
 * object, and on every third press from zero the interstitial is shown if it has loaded.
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

public class WatchUsaTv extends AppCompatActivity
{
    PlayerView playerView;
    TextView channelName;
    LinearLayout lnrInfo;
    ImageView btnFullScreen, btnPlayPause;
    /**
     * Built in onCreate and used by both click handlers and every lifecycle callback below, up to
     * its release in onDestroy.
     */
    SimpleExoPlayer player;
    String videoUrl = null;
    /**
     * Tracks whether the landscape, bars-hidden layout is active; the full-screen handler flips it
     * on each tap.
     */
    boolean fullScreen = false;

    VarGlolb globalVar;

    private InterstitialAd interstitialAd;
    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_watch_usa_tv);
        // Works only if the app's application class is VarGlolb; any other class makes this cast
        // throw ClassCastException.
        globalVar =  (VarGlolb)getApplication();

        playerView = findViewById(R.id.video_view);
        lnrInfo = findViewById(R.id.lnrInfo);
        // The two control buttons live inside playerView's hierarchy, so the lookup goes through
        // playerView.
        btnFullScreen = playerView.findViewById(R.id.btn_fullScreen);
        btnPlayPause = playerView.findViewById(R.id.btn_playPause);
        channelName = findViewById(R.id.channelName);


        // The stream URL must be present in the intent, because Uri.parse below needs a non-null
        // value.
        videoUrl = getIntent().getStringExtra("url");

        channelName.setText(getIntent().getStringExtra("ChannelName"));


        adView = new AdView(this, "YOUR_USA_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);

        // Find the Ad Container
        LinearLayout adContainer = findViewById(R.id.banner_container);

        // Add the ad view to your activity layout
        adContainer.addView(adView);

        // Request an ad
        adView.loadAd();

        interstitialAd = new InterstitialAd(this, "YOUR_USA_INTERSTITIAL_PLACEMENT_ID");
        interstitialAd.loadAd();


        //instialize player
        player = new SimpleExoPlayer.Builder(this).build();

        //set player to view
        playerView.setPlayer(player);

        DefaultBandwidthMeter defaultBandwidthMeter = new DefaultBandwidthMeter();

        // The bandwidth meter acts as the transfer listener for downloads, and the user-agent
        // header value is derived from the given name.
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, Util.getUserAgent(this, "oxoo"), defaultBandwidthMeter);

        //creating mediasource from url
        HlsMediaSource mediaSource = new HlsMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(videoUrl));

        //set media source to player
        player.prepare(mediaSource);

        //play automatically when ready
        player.setPlayWhenReady(true);

        btnFullScreen.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // In full screen a tap returns to portrait, shows the info panel and restores the
                // bars; otherwise it switches to landscape and hides them.
                if (fullScreen == true) {
                    btnFullScreen.setImageResource(R.drawable.exo_controls_fullscreen_enter);
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    fullScreen = false;
                    lnrInfo.setVisibility(View.VISIBLE);
                    showSystemUI();
                } else {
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
                // The play-when-ready flag records the requested state even while buffering, so
                // the check reflects what the user asked for, and the icon is set to the opposite
                // action.
                if (player.getPlayWhenReady() == true)
                {
                    btnPlayPause.setImageResource(R.drawable.exo_controls_play);
                    player.setPlayWhenReady(false);
                } else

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
        // Releasing frees the player's decoder and network resources, and the instance can't be
        // used after this.
        player.release();

        // Destroying both ad objects releases their resources when the screen goes away.
        if (adView != null) {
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
        // Pauses playback as soon as the activity loses the foreground.
        player.setPlayWhenReady(false);
        player.getPlaybackState();
    }

    @Override
    protected void onRestart()
    {
        super.onRestart();
        // Runs when the activity returns from being stopped, and asks playback to continue.
        player.setPlayWhenReady(true);
        player.getPlaybackState();

    }

    private void hideSystemUI()
    {
        // NO_LIMITS lets the layout extend past the screen decorations, and FULLSCREEN hides the
        // status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The immersive sticky flags exist from API 19; with them the navigation bar is hidden
        // too, and swiped-in bars hide again after a moment.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(

                    View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }

    private void showSystemUI() {
        // Removes the full-screen flag and resets the system UI visibility so the status and
        // navigation bars return.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
    }
    @Override
    public void onBackPressed()
    {
        // Default back handling finishes the activity before the ad counter logic runs.
        super.onBackPressed();

        // Worked example: with the counter at 0, the first press sets 1 and the second sets 2,
        // then the third shows the ad and resets it to 0.
        if(globalVar.getInterIncrement() == 2)
        {
            // The counter resets even when no ad is loaded, so that cycle shows nothing.
            if(interstitialAd.isAdLoaded())
            {
                interstitialAd.show();
            }
            globalVar.setInterIncrement(0);
        }
        else

        {
            globalVar.setInterIncrement(globalVar.getInterIncrement() +1);
        }

    }
}
