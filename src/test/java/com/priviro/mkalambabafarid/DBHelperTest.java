/*
 * Exercises DBHelper under Robolectric, which gives each test a fresh application and so an empty
 * database, which is why row ids start at 1 in every test. The tests write through the insert and
 * update methods and read values back by column name. They cover the settings row, the sayings
 * table with its favourite and daily flags, deletion counts and the upgrade path.
 */
package com.priviro.mkalambabafarid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DBHelperTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own helper.
     */
    DBHelper db = new DBHelper(RuntimeEnvironment.getApplication());

    @Test
    public void settingsRowIsInsertedReadAndUpdated() {
        db.insertSelection("Light", "Default", "English", "");
        // Overwrites all four columns of the row 1 just inserted.
        db.updateSelection(1, "Dark", "Large", "Urdu", "Daily");
        HashMap<String, String> selection = db.getSelectionData(1);
        assertEquals("1", selection.get("id"));
        assertEquals("Dark", selection.get("theme"));
        assertEquals("Large", selection.get("font"));
        assertEquals("Urdu", selection.get("language"));
        assertEquals("Daily", selection.get("choice"));
    }

    @Test
    public void sayingsAreStoredListedByFlagsAndDeleted() {
        // Arguments run author, quote, daily, favourite, version, reuse, dummy. Only a1 has the
        // exact flag X, while a3's lowercase x does not count as a favourite.
        db.insertSaying("a1", "q1", "", "X", "v", "r", "d");
        db.insertSaying("a2", "q2", "read", "", "v", "r", "d");
        db.insertSaying("a3", "q3", "read", "x", "v", "r", "d");
        assertEquals(3, db.numberOfRows());
        Cursor row = db.getData(2);
        assertTrue(row.moveToFirst());
        assertEquals("q2", row.getString(row.getColumnIndex("quote")));
        row.close();

        ArrayList<HashMap<String, String>> favourites = db.getAllFavSayings();
        assertEquals(1, favourites.size());
        assertEquals("a1", favourites.get(0).get("author"));
        // Before the reset only a1, the one row with an empty daily column, is counted; after
        // resetSayings all three are.
        assertEquals(1, db.getReadSayings().size());
        db.resetSayings();
        assertEquals(3, db.getReadSayings().size());

        db.updateSaying(2, "a2", "q2", "", "X", "v2", "r", "d");
        // Index 1 is the row with id 2, the second inserted.
        HashMap<String, String> second = db.getAllSayings().get(1);
        assertEquals("X", second.get("favourite"));
        assertEquals("v2", second.get("version"));
        assertEquals("d", second.get("dummy"));
        // a1 and now a2 carry X, so there are two favourites.
        assertEquals(2, db.getAllFavSayings().size());

        // Returns the number of rows removed: 1 for an existing id, 0 once it is gone.
        assertEquals(Integer.valueOf(1), db.deleteSaying(1));
        assertEquals(Integer.valueOf(0), db.deleteSaying(1));
        assertEquals(2, db.getAllSayings().size());
    }

    @Test
    public void upgradeDropsStoredRowsAndRecreatesBothTables() {
        db.insertSaying("a1", "q1", "", "X", "v", "r", "d");
        db.insertSelection("Dark", "Large", "Urdu", "Daily");
        // Called directly with old version 1 and new version 2, the upgrade drops both tables with
        // their rows.
        db.onUpgrade(db.getWritableDatabase(), 1, 2);
        assertEquals(0, db.numberOfRows());
        // The new settings row is found under id 1 again, so the table was recreated empty.
        db.insertSelection("Light", "Default", "English", "");
        assertEquals("Light", db.getSelectionData(1).get("theme"));
    }
}
