/*
 * Walks the app end to end from an empty store. It launches through the manifest's launcher
 * intent, pages the seeded sayings and marks one favourite. It then reaches the favourites and
 * language screens through the drawer and checks the restarted main screen. nightMode and
 * tapNavigation are also used by the other activity tests.
 */
package com.priviro.mkalambabafarid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** Starts the app as the launcher does and uses it as a person would; also the README's start command. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Starts the activity named by the manifest's launcher intent. */
    @SuppressWarnings("unchecked")
    static Activity launch() throws Exception {
        android.content.Context context = RuntimeEnvironment.getApplication();
        // Going through the launcher intent makes the test start whichever activity the manifest
        // marks as launcher, with that intent.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> main = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(main, intent).setup().get();
    }

    static <T extends Activity> T follow(Activity from, Class<T> type) {
        // Takes the next intent the given activity started, checks that it targets the expected
        // class and builds that activity from it, so each call consumes one started intent.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /**
     * Sets the night mode that the screens read, without recreating the activities of earlier
     * tests, which Robolectric keeps in AppCompat's static list.
     */
    static void nightMode(int mode) {
        ReflectionHelpers.setStaticField(AppCompatDelegate.class, "sDefaultNightMode", mode);
    }

    /** Taps the toolbar's navigation button, as a person would. */
    static void tapNavigation(Toolbar toolbar) {
        // Clicks every ImageButton child; the navigation button is one, and any other ImageButton
        // in the toolbar would be clicked too.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
    }

    static void openDrawerItem(Activity main, int position) {
        tapNavigation(main.findViewById(R.id.toolbar));
        // Robolectric draws no frames, so the drawer's slide is driven by drawing the window.
        Canvas canvas = new Canvas(Bitmap.createBitmap(320, 480, Bitmap.Config.ARGB_8888));
        // 40 frames of 20 ms move the clock 800 ms, enough for the slide to finish before the open
        // check; the bitmap's size only gives the drawing a target.
        for (int frame = 0; frame < 40; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            main.getWindow().getDecorView().draw(canvas);
        }
        assertTrue(((DrawerLayout) main.findViewById(R.id.drawer_layout)).isDrawerOpen(GravityCompat.START));
        ListView list = main.findViewById(R.id.left_drawer);
        // The row view from the adapter is passed as the clicked view, as a real tap would
        // provide.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    @Test
    public void firstStartStepsMarksFavouriteAndSwitchesToUrdu() throws Exception {
        Activity main = launch();
        TextView saying = main.findViewById(R.id.SayingstextView);
        // The first seeded saying shows at start, in English because the seeded language is
        // English.
        assertEquals("Patience bears sweet fruit.", saying.getText().toString());
        main.findViewById(R.id.next).performClick();
        main.findViewById(R.id.next).performClick();
        // With three seeded sayings the third tap is capped at the last one.
        main.findViewById(R.id.next).performClick();
        assertEquals("Do not hurt anyone's heart.", saying.getText().toString());
        main.findViewById(R.id.previous).performClick();
        String second = saying.getText().toString();
        assertEquals("Speak gently, for harsh words wound the heart.", second);
        // Marks the second saying, the one now shown.
        main.findViewById(R.id.favourite).performClick();

        openDrawerItem(main, 0);
        FavoriteActivity favourites = follow(main, FavoriteActivity.class);
        // It is the only favourite, so the favourites screen opens on it.
        assertEquals(second, ((TextView) favourites.findViewById(R.id.SayingstextView_fav)).getText().toString());

        openDrawerItem(main, 1);
        LanguageActivity language = follow(main, LanguageActivity.class);
        ListView rows = language.findViewById(R.id.list_lang);
        // Row 0 is Urdu, so this stores Urdu and restarts the main screen.
        rows.performItemClick(null, 0, 0);
        Activity restarted = follow(language, MainActivity.class);
        // The restarted screen reads the stored language again and starts from the first saying,
        // now showing its quote column.
        assertEquals("صبر کا پھل میٹھا ہوتا ہے۔",
                ((TextView) restarted.findViewById(R.id.SayingstextView)).getText().toString());
        // Still three rows: the restart found the store filled and did not seed it again.
        assertEquals(3, new DBHelper(restarted).numberOfRows());
    }
}
