package com.cyvilin.startvhot;

import static com.cyvilin.startvhot.TvPathTest.open;
import static com.cyvilin.startvhot.TvPathTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdOptionsView;
import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NativeAdsTest {
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void adRowsShowLoadedAdsAndKeepThemOnRefresh() {
        Robolectric.setupContentProvider(PicassoProvider.class);
        Class<?>[] screens = {tvv.class, IndiaTV.class, mvv.class};
        int[] entries = {22, 20, 9};
        for (int i = 0; i < screens.length; i++) {
            Activity activity = open(screens[i].asSubclass(Activity.class));
            RecyclerView list = activity.findViewById(R.id.recyclerV);

            View ad = row(activity, 4);
            assertEquals("Test Ad 1", text(ad, R.id.ad_title));
            assertEquals("Placeholder ad 1", text(ad, R.id.ad_body));
            assertEquals("Stand-in ad 1", text(ad, R.id.ad_social_context));
            assertEquals("Sponsored", text(ad, R.id.ad_sponsored_label));
            assertEquals("Open", text(ad, R.id.ad_call_to_action));
            ViewGroup choices = ad.findViewById(R.id.ad_choices_container);
            assertTrue(choices.getChildAt(0) instanceof AdOptionsView);
            assertTrue(list.getAdapter().getItemCount() > entries[i]);

            list.getAdapter().notifyDataSetChanged();
            assertEquals("Test Ad 1", text(row(activity, 4), R.id.ad_title));
        }
    }
}
