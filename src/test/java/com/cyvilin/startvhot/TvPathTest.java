/*
 * Drives the TV path under Robolectric: Home's two buttons, tvv's country rows, the channel lists,
 * and the intent each channel row sends to its watch screen. The static helpers open, row and
 * started are shared with MoviesTest and NativeAdsTest. Each test builds fresh activities after
 * Picasso's provider is set up.
 */
package com.cyvilin.startvhot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TvPathTest {
    /**
     * The exact toast text expected for a country with no channel screen.
     */
    private static final String SOON = "Will be Added & Available Soon :)";

    @Before
    public void setUpPicasso() {
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    /**
     * Takes the activity through create, start and resume. It then runs queued main-thread work,
     * such as posted ad loads, so the list is populated on return.
     */
    static <T extends Activity> T open(Class<T> screen) {
        T activity = Robolectric.buildActivity(screen).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Scrolling first makes the RecyclerView bind a holder for the position. Without it,
     * findViewHolderForAdapterPosition returns null for off-screen rows and reading itemView would
     * throw.
     */
    static View row(Activity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.recyclerV);
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Returns null when nothing was started. Each call consumes the recorded intent, so
     * consecutive checks see only new starts.
     */
    static String started(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void homeButtonsOpenCountriesAndMovies() {
        Home home = open(Home.class);
        // The content view's first child is the layout root, whose first two children are taken to
        // be the TV and movies buttons.
        ViewGroup buttons = (ViewGroup) ((ViewGroup) home.findViewById(android.R.id.content)).getChildAt(0);
        buttons.getChildAt(0).performClick();
        assertEquals(tvv.class.getName(), started(home));
        buttons.getChildAt(1).performClick();
        assertEquals(mvv.class.getName(), started(home));
    }

    @Test
    public void countryRowsOpenTheirChannelListsOrShowNotice() {
        tvv activity = open(tvv.class);
        View india = row(activity, 0);
        assertEquals("India", ((TextView) india.findViewById(R.id.txtCountry)).getText());
        assertEquals(R.drawable.india, shadowOf(((ImageView) india.findViewById(R.id.imgCounty)).getDrawable()).getCreatedFromResId());

        // Rows 0 to 3 open these screens in order. Row 4 is the ad row, so row 5 is the first
        // country tap that should only show the notice.
        Class<?>[] screens = {IndiaTV.class, UsaTv.class, UkTv.class, MexicoTv.class};
        for (int i = 0; i < screens.length; i++) {
            row(activity, i).performClick();
            assertEquals(screens[i].getName(), started(activity));
        }
        // No toast yet shows that all four rows above opened screens rather than the notice.
        assertNull(ShadowToast.getLatestToast());

        row(activity, 5).performClick();
        assertEquals(SOON, ShadowToast.getTextOfLatestToast());
        assertNull(started(activity));
    }

    @Test
    public void noticeOnlyForPositionsAboveThree() {
        tvv activity = open(tvv.class);
        // A negative position must produce neither a toast nor a started screen.
        activity.onItemClick(-1);
        assertNull(ShadowToast.getLatestToast());
        assertNull(started(activity));
    }

    @Test
    public void channelRowsOpenWatchScreenWithTheirStream() {
        View first = row(open(UkTv.class), 0);
        assertEquals("BBC World News", ((TextView) first.findViewById(R.id.txtChannel)).getText());
        assertEquals(R.drawable.loadd, shadowOf(((ImageView) first.findViewById(R.id.imgChannel)).getDrawable()).getCreatedFromResId());

        // a tap starts a shared-element transition, which holds the list's layout: a new screen a tap;
        // row 5 comes after the ad row at 4, so it holds channel 4
        for (int[] tap : new int[][] {{0, 0}, {5, 4}}) {
            UkTv activity = open(UkTv.class);
            row(activity, tap[0]).performClick();
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(WatchUkTv.class.getName(), next.getComponent().getClassName());
            assertEquals(activity.channelList.get(tap[1]).getName(), next.getStringExtra("ChannelName"));
            assertEquals(activity.channelList.get(tap[1]).getLink(), next.getStringExtra("url"));
        }
    }

    @Test
    public void positionPastTwentyFindsChannelByName() {
        UsaTv activity = open(UsaTv.class);
        TextView tapped = row(activity, 0).findViewById(R.id.txtChannel);
        // Position 23 is past 20, so the channel is expected to be found by the given name; its
        // stream should be the link of channelList entry 20.
        activity.onItemClick(23, tapped, "The Asylum");
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("The Asylum", next.getStringExtra("ChannelName"));
        assertEquals(activity.channelList.get(20).getLink(), next.getStringExtra("url"));
    }

    @Test
    public void backButtonFinishesChannelList() {
        MexicoTv activity = open(MexicoTv.class);
        // The screen root's first child is taken to be the back button.
        ViewGroup screen = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        screen.getChildAt(0).performClick();
        assertTrue(activity.isFinishing());
    }
}
