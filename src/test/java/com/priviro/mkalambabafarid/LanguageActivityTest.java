/*
 * Opens LanguageActivity under Robolectric after storing a language and checks its two-row list.
 * Urdu comes first and English second, the check mark shows only beside the stored one, and night
 * mode picks its drawable. Rows are then picked to show that choosing the stored language does
 * nothing. Choosing the other one stores it, keeps the other settings, restarts MainActivity and
 * finishes.
 */
package com.priviro.mkalambabafarid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;

import java.util.HashMap;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LanguageActivityTest {

    @After
    public void dayMode() {
        // Night mode is a static setting, so it is put back after each test.
        MainActivityTest.nightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED);
    }

    /** Stores the language, opens the screen and checks that only that row shows the check mark. */
    LanguageActivity open(DBHelper db, String language, int checkmark) {
        // Row 1 must already exist; theme, font and choice get non-default values so the test can
        // check that a language change leaves them alone.
        db.updateSelection(1, "Dark", "Large", language, "Daily");
        LanguageActivity activity = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.list_lang);
        for (int i = 0; i < 2; i++) {
            View row = list.getAdapter().getView(i, null, list);
            String name = ((TextView) row.findViewById(R.id.textView_check)).getText().toString();
            assertEquals(i == 0 ? "Urdu" : "English", name);
            ImageView check = row.findViewById(R.id.imageView_check);
            assertEquals(name.equals(language) ? View.VISIBLE : View.GONE, check.getVisibility());
            // The same drawable is expected on both rows, even the one whose check is hidden.
            assertEquals(checkmark, shadowOf(check.getDrawable()).getCreatedFromResId());
        }
        return activity;
    }

    @Test
    public void choosingTheOtherLanguageStoresItAndRestartsTheMainScreen() {
        DBHelper db = new DBHelper(RuntimeEnvironment.getApplication());
        // Creates the settings row with id 1, which open then overwrites.
        db.insertSelection("", "", "", "");
        LanguageActivity activity = open(db, "English", R.drawable.checkmark_blue);
        ListView list = activity.findViewById(R.id.list_lang);
        // Tapping English, which is already stored, starts nothing and leaves the screen open.
        list.performItemClick(null, 1, 1);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
        list.performItemClick(null, 0, 0);
        HashMap<String, String> selection = db.getSelectionData(1);
        assertEquals("Urdu", selection.get("language"));
        assertEquals("Dark", selection.get("theme"));
        assertEquals("Large", selection.get("font"));
        assertEquals("Daily", selection.get("choice"));
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());

        MainActivityTest.nightMode(AppCompatDelegate.MODE_NIGHT_YES);
        // In night mode the check mark is the white drawable instead of the blue one.
        activity = open(db, "Urdu", R.drawable.checkmark_white);
        ((ListView) activity.findViewById(R.id.list_lang)).performItemClick(null, 1, 1);
        assertEquals("English", db.getSelectionData(1).get("language"));

        activity = open(db, "English", R.drawable.checkmark_white);
        // The toolbar's navigation button closes the screen.
        MainActivityTest.tapNavigation(activity.findViewById(R.id.toolbar_lang));
        assertTrue(activity.isFinishing());
    }
}
