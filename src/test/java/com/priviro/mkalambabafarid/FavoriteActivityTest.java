/*
 * Drives FavoriteActivity under Robolectric over a store seeded per test. It covers paging through
 * favourites, the ad counter, sharing, removing a favourite, closing, the empty message in each
 * language and the screen-height helper. Night mode and the static visitCount outlive a test, so
 * both are reset around each one.
 */
package com.priviro.mkalambabafarid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FavoriteActivityTest {
    DBHelper db;

    @Before
    public void store() {
        db = new DBHelper(RuntimeEnvironment.getApplication());
        db.insertSelection("Light", "Default", "English", "");
        // visitCount is static and keeps its value between tests in the same run, so it is zeroed
        // first.
        FavoriteActivity.visitCount = 0;
    }

    @After
    public void dayMode() {
        MainActivityTest.nightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED);
    }

    void favourites(int count) {
        // Adds count rows flagged X with English text enN and Urdu text urN, then one unflagged
        // row that must never appear on this screen.
        for (int i = 1; i <= count; i++) db.insertSaying("en" + i, "ur" + i, "", "X", "", "", "");
        db.insertSaying("not a favourite", "", "", "", "", "", "");
    }

    String shown(FavoriteActivity activity) {
        return ((TextView) activity.findViewById(R.id.SayingstextView_fav)).getText().toString();
    }

    @Test
    public void stepsStopAtTheEndsAndTheThirdForwardStepShowsAnAd() {
        favourites(3);
        FavoriteActivity activity = Robolectric.buildActivity(FavoriteActivity.class).setup().get();
        assertEquals("en1", shown(activity));
        activity.findViewById(R.id.next_fav).performClick();
        assertEquals(2, FavoriteActivity.visitCount);
        activity.findViewById(R.id.next_fav).performClick();
        assertEquals("en3", shown(activity));
        // The third forward step loads the ad; it shows and its start resets the count.
        assertEquals(0, FavoriteActivity.visitCount);
        // At the last favourite a further forward step changes neither the saying nor the counter.
        activity.findViewById(R.id.next_fav).performClick();
        assertEquals("en3", shown(activity));
        assertEquals(0, FavoriteActivity.visitCount);
        // Three backward steps from en3 stop at en1 rather than going past the start.
        for (int i = 0; i < 3; i++) activity.findViewById(R.id.previous_fav).performClick();
        assertEquals("en1", shown(activity));

        activity.findViewById(R.id.share_fav).performClick();
        // The share button starts a chooser that wraps the send intent under EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("en1", send.getStringExtra(Intent.EXTRA_TEXT));

        // On this screen the favourite button removes the shown saying, en1, leaving en2 and en3
        // in the store.
        activity.findViewById(R.id.favourite_fav).performClick();
        assertEquals("Removed from favorites", ShadowToast.getTextOfLatestToast());
        assertEquals(2, db.getAllFavSayings().size());
        assertEquals("en2", db.getAllFavSayings().get(0).get("author"));

        MainActivityTest.tapNavigation(activity.findViewById(R.id.toolbar_fav));
        // The toolbar's navigation button finishes this screen rather than opening a drawer.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void languageChoosesTheColumnAndTheEmptyMessageInTheDarkTheme() {
        // The empty message is checked with no favourites stored, first with English stored, then
        // with Urdu.
        MainActivityTest.nightMode(AppCompatDelegate.MODE_NIGHT_YES);
        assertEquals("Nothing Added Yet !!", shown(Robolectric.buildActivity(FavoriteActivity.class).setup().get()));
        db.updateSelection(1, "Light", "Default", "Urdu", "");
        assertEquals("\u06a9\u0686\u06be \u0628\u06be\u06cc \u0634\u0627\u0645\u0644 \u0646\u06c1\u06cc\u06ba !!",
                shown(Robolectric.buildActivity(FavoriteActivity.class).setup().get()));
        favourites(2);
        FavoriteActivity activity = Robolectric.buildActivity(FavoriteActivity.class).setup().get();
        // With Urdu stored the quote column is shown, so ur1 rather than en1.
        assertEquals("ur1", shown(activity));
        activity.findViewById(R.id.next_fav).performClick();
        // A forward then a backward step returns to the first favourite.
        activity.findViewById(R.id.previous_fav).performClick();
        assertEquals("ur1", shown(activity));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void screenHeightIsInDp() {
        // The qualifier sets a 640dp-tall screen at xxhdpi, 1920 pixels at density 3, so 640 shows
        // the result is in dp, not pixels.
        assertEquals(640, FavoriteActivity.getScreenHeightInDP(Robolectric.buildActivity(FavoriteActivity.class).setup().get()));
    }
}
