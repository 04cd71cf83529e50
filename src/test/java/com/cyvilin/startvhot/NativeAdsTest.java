/*
 * Opens tvv, IndiaTV and mvv in turn and checks each list in three ways. The row at position 4
 * must be bound from the first native ad, and rebinding must keep that same ad. Scrolling through
 * every position must show each data entry once, in list order, with the ad rows skipped.
 */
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

import java.util.ArrayList;
import java.util.List;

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
        // entries holds a count each adapter must exceed once ad rows are added. names holds the
        // id of the view showing an entry's name in that screen's rows.
        int[] entries = {22, 20, 9};
        int[] names = {R.id.txtCountry, R.id.txtChannel, R.id.imgTitle};
        for (int i = 0; i < screens.length; i++) {
            Activity activity = open(screens[i].asSubclass(Activity.class));
            RecyclerView list = activity.findViewById(R.id.recyclerV);

            View ad = row(activity, 4);
            // nextNativeAd() numbers ads in the order it hands them out, so "Test Ad 1" means this
            // row got the first ad.
            assertEquals("Test Ad 1", text(ad, R.id.ad_title));
            assertEquals("Placeholder ad 1", text(ad, R.id.ad_body));
            assertEquals("Stand-in ad 1", text(ad, R.id.ad_social_context));
            assertEquals("Sponsored", text(ad, R.id.ad_sponsored_label));
            assertEquals("Open", text(ad, R.id.ad_call_to_action));
            ViewGroup choices = ad.findViewById(R.id.ad_choices_container);
            assertTrue(choices.getChildAt(0) instanceof AdOptionsView);
            assertTrue(list.getAdapter().getItemCount() > entries[i]);

            // Rebinding every row must not fetch a fresh ad; with ads handed out in turn, a new
            // one would read "Test Ad 2" whenever more than one was loaded.
            list.getAdapter().notifyDataSetChanged();
            assertEquals("Test Ad 1", text(row(activity, 4), R.id.ad_title));

            // scrolled to the end, every entry shows once and in order between the ad rows
            List<String> shown = new ArrayList<>();
            for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
                View entry = row(activity, position).findViewById(names[i]);
                // Ad rows lack the name view, so findViewById returns null there and those
                // positions add nothing.
                if (entry != null) {
                    shown.add(((TextView) entry).getText().toString());
                }
            }
            assertEquals(entries(activity), shown);
        }
    }

    /**
     * Reads each screen's own data list, so the expected order comes from the app's data rather
     * than being copied into the test.
     */
    private static List<String> entries(Activity activity) {
        List<String> names = new ArrayList<>();
        if (activity instanceof tvv) {
            for (Country country : ((tvv) activity).tvRecyclerAdapter.cntryList) {
                names.add(country.getCountry());
            }
        } else if (activity instanceof IndiaTV) {
            for (Channel channel : ((IndiaTV) activity).channelList) {
                names.add(channel.getName());
            }
        } else {
            for (Movie movie : ((mvv) activity).movieList) {
                names.add(movie.getName());
            }
        }
        return names;
    }
}
