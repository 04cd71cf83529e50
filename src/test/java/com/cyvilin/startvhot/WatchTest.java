/*
 * Starts each watch screen with a ChannelName and a stream URL on a Loopback server. It checks
 * what the screen shows, that the player requests the playlist, and how the full-screen and
 * play/pause buttons and lifecycle drive the player. It also checks how back presses share the
 * interstitial count kept in VarGlolb.
 */
package com.cyvilin.startvhot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class WatchTest {
    /**
     * Created before and closed after each test, so recorded requests never carry over between
     * tests.
     */
    private Loopback server;

    @Before
    public void startServer() throws Exception {
        server = new Loopback();
    }

    @After
    public void stopServer() {
        server.close();
    }

    /**
     * Puts in the two extras the watch screens read, then takes the activity through create, start
     * and resume.
     */
    private <T extends Activity> ActivityController<T> watch(Class<T> screen, String name, String path) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("ChannelName", name).putExtra("url", server.url(path));
        return Robolectric.buildActivity(screen, intent).setup();
    }

    /**
     * Returns the resource id the button's current drawable was made from, so icon swaps can be
     * compared.
     */
    private static int icon(View button) {
        return shadowOf(((ImageView) button).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void eachWatchScreenShowsNameBannerAndRequestsItsStream() throws Exception {
        Class<?>[] screens = {WatchIndiaTv.class, WatchUsaTv.class, WatchUkTv.class, WatchMexicoTv.class};
        for (Class<?> screen : screens) {
            // A distinct path per screen proves that this screen's player made the request, not
            // one left from an earlier screen.
            String path = "/" + screen.getSimpleName() + ".m3u8";
            ActivityController<? extends Activity> controller =
                    watch(screen.asSubclass(Activity.class), screen.getSimpleName(), path);
            Activity activity = controller.get();
            assertEquals(screen.getSimpleName(), ((TextView) activity.findViewById(R.id.channelName)).getText().toString());
            LinearLayout banner = activity.findViewById(R.id.banner_container);
            assertTrue(banner.getChildAt(0) instanceof AdView);
            // A 50dp banner is 50 px at density 1.0 and 150 px at 3.0.
            assertEquals(Math.round(50 * activity.getResources().getDisplayMetrics().density),
                    banner.getChildAt(0).getLayoutParams().height);
            assertTrue("no request for " + path, server.awaitRequest(path));
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void controlsToggleFullscreenPlaybackAndLifecycle() throws Exception {
        ActivityController<WatchUkTv> controller = watch(WatchUkTv.class, "Test", "/live.m3u8");
        WatchUkTv activity = controller.get();
        assertTrue(server.awaitRequest("/live.m3u8"));

        activity.btnFullScreen.performClick();
        assertEquals(R.drawable.exo_controls_fullscreen_exit, icon(activity.btnFullScreen));
        // Entering full screen requests landscape and hides the info panel; the second click
        // reverses both and restores the enter icon.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        assertEquals(View.GONE, activity.lnrInfo.getVisibility());
        activity.btnFullScreen.performClick();
        assertEquals(R.drawable.exo_controls_fullscreen_enter, icon(activity.btnFullScreen));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        assertEquals(View.VISIBLE, activity.lnrInfo.getVisibility());

        // Stopping must pause playback; a play/pause click then turns it back on and shows the
        // pause icon.
        controller.pause().stop();
        assertFalse(activity.player.getPlayWhenReady());
        activity.btnPlayPause.performClick();
        assertEquals(R.drawable.exo_controls_pause, icon(activity.btnPlayPause));
        assertTrue(activity.player.getPlayWhenReady());
        // Playback is switched off by hand so the next assert shows that restart, start and resume
        // turn it on again.
        activity.player.setPlayWhenReady(false);
        controller.restart().start().resume();
        assertTrue(activity.player.getPlayWhenReady());

        // The playback thread is captured before destroy; releasing the player should end it, and
        // join waits up to five seconds for that.
        Thread playback = activity.player.getPlaybackLooper().getThread();
        controller.pause().stop().destroy();
        playback.join(5_000);
        assertFalse("player not released", playback.isAlive());
    }

    @Test
    public void everyThirdBackPressShowsTheInterstitial() {
        VarGlolb app = (VarGlolb) RuntimeEnvironment.getApplication();
        boolean[] shown = new boolean[4];
        for (int press = 0; press < 4; press++) {
            // Alternating UkTv and UsaTv shows that the back-press count lives in the application
            // and spans screen classes.
            Class<? extends Activity> screen = press % 2 == 0 ? WatchUkTv.class : WatchUsaTv.class;
            ActivityController<? extends Activity> controller = watch(screen, "Test", "/back.m3u8");
            InterstitialAd ad = ReflectionHelpers.getField(controller.get(), "interstitialAd");
            controller.get().onBackPressed();
            // show() leaves the ad not loaded, so an ad no longer loaded after the back press is
            // counted as shown.
            shown[press] = !ad.isAdLoaded();
            assertTrue(controller.get().isFinishing());
            controller.pause().stop().destroy();
        }
        // Of four presses, the first and fourth show the ad, which is every third press. After
        // them, VarGlolb's count reads 0.
        assertTrue(shown[0]);
        assertFalse(shown[1]);
        assertFalse(shown[2]);
        assertTrue(shown[3]);
        assertEquals(0, app.getInterIncrement());
    }
}
