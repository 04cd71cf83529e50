/*
 * Launches MainActivity under Robolectric and checks that the application is a VarGlolb. It then
 * checks that banner_container's first child is a 250dp AdView, clicks the button beside the
 * banner and expects Home to be the next started activity.
 */
package com.cyvilin.startvhot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;
import android.widget.LinearLayout;

import com.facebook.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void startShowsRectangleBannerAndOpensHome() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof VarGlolb);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        LinearLayout banner = activity.findViewById(R.id.banner_container);
        assertTrue(banner.getChildAt(0) instanceof AdView);
        float density = activity.getResources().getDisplayMetrics().density;
        // The expected height is dp times density, rounded: at density 1.0 that is 250 px, at 2.0
        // it is 500 px.
        assertEquals(Math.round(250 * density), banner.getChildAt(0).getLayoutParams().height);

        // Relies on layout order: the banner container's parent holds the start button as its
        // second child.
        Button start = (Button) ((LinearLayout) banner.getParent()).getChildAt(1);
        start.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Home.class.getName(), next.getComponent().getClassName());
    }
}
