/*
 * Opens mvv and taps category rows, checking that each ActiveAccount intent carries that row's
 * title and picture URL. It then starts ActiveAccount from the last intent, with the picture
 * redirected to a Loopback server, and confirms that the title is shown and the image is fetched.
 */
package com.cyvilin.startvhot;

import static com.cyvilin.startvhot.TvPathTest.open;
import static com.cyvilin.startvhot.TvPathTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MoviesTest {
    @Test
    public void categoryTapOpensActiveAccountShowingIt() throws Exception {
        Robolectric.setupContentProvider(PicassoProvider.class);
        Intent picked = null;
        // a tap starts a shared-element transition, which holds the list's layout: a new screen a tap;
        // row 5 comes after the ad row at 4, so it holds category 4
        for (int[] tap : new int[][] {{0, 0}, {5, 4}}) {
            mvv movies = open(mvv.class);
            View tapped = row(movies, tap[0]);
            TextView title = tapped.findViewById(R.id.imgTitle);
            ImageView picture = tapped.findViewById(R.id.imgMovie);
            // Before Picasso's load completes, each row shows the loadd placeholder.
            assertEquals(R.drawable.loadd, shadowOf(picture.getDrawable()).getCreatedFromResId());
            tapped.performClick();
            picked = shadowOf(movies).getNextStartedActivity();
            assertEquals(ActiveAccount.class.getName(), picked.getComponent().getClassName());
            assertEquals(movies.movieList.get(tap[1]).getName(), picked.getStringExtra("catTitle"));
            // Checks the extra against the text the tapped row displays, not only against the list
            // entry behind it.
            assertEquals(title.getText().toString(), picked.getStringExtra("catTitle"));
            assertEquals(movies.movieList.get(tap[1]).getImg(), picked.getStringExtra("pic"));
        }

        try (Loopback server = new Loopback()) {
            // Swapping in a loopback URL makes the image fetch observable without network access.
            picked.putExtra("pic", server.url("/fantasy.jpg"));
            ActiveAccount account = Robolectric.buildActivity(ActiveAccount.class, picked).setup().get();
            // picked comes from the second tap, so this title is the name of movieList entry 4.
            assertEquals("Fantasy Movies (+290)", ((TextView) account.findViewById(R.id.txtCategory)).getText().toString());
            assertTrue(server.awaitRequest("/fantasy.jpg"));
        }
    }
}
