/*
 * Keeps the app's SQLite data in two tables: sayings, one row per saying with author, quote and
 * flag columns, and selection, holding theme, font, language and choice settings. Each method
 * opens the database through SQLiteOpenHelper, and the read methods turn cursor rows into HashMaps
 * keyed by column name, so callers deal only in strings. Flags are plain text: getAllFavSayings
 * matches favourite 'X', and getReadSayings matches an empty daily value, which resetSayings
 * writes to every row. Updates overwrite every column they list, so callers pass back the values
 * they want kept.
 */
package com.priviro.mkalambabafarid;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;

public class DBHelper extends SQLiteOpenHelper {

    /**
     * These constants are used when reading cursors and counting rows, while the SQL strings below
     * spell the names out, so renaming a table or column needs both changed together.
     */
    public static final String DATABASE_NAME = "Kalam.db";
    public static final String SAYINGS_TABLE_NAME = "sayings";
    public static final String SAYINGS_COLUMN_ID = "id";
    public static final String SAYINGS_COLUMN_AUTHOR = "author";
    public static final String SAYINGS_COLUMN_QUOTE = "quote";
    public static final String SAYINGS_COLUMN_DAILY = "daily";
    public static final String SAYINGS_COLUMN_FAVOURITE = "favourite";
    public static final String SAYINGS_COLUMN_VERSION = "version";
    public static final String SAYINGS_COLUMN_REUSE ="reuse";
    public static final String SAYINGS_COLUMN_DUMMY ="dummy";
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade on existing installs, which drops
     * both tables and their data.
     */
    public static final int DATABASE_VERSION = 1;

    public DBHelper(Context context)
    {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs once when the database file is first created; the id columns are integer primary
        // keys, so SQLite assigns them when an insert leaves id out.
        db.execSQL(
                "create table sayings " +
                        "(id integer primary key, author text ,quote text,daily text, favourite text,version text,reuse text, dummy text )"
        );
        db.execSQL(
                "create table selection " +
                        "(id integer primary key, theme text ,font text,language text,choice text)"
        );
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Tables are dropped before being recreated, so every stored saying and setting is lost on
        // any version change.
        db.execSQL("DROP TABLE IF EXISTS sayings");
        db.execSQL("DROP TABLE IF EXISTS selection");
        onCreate(db);
    }

    /**
     * Adds a settings row with an id assigned by SQLite; getSelectionData reads only the first row
     * the query returns.
     */
    public boolean insertSelection(String theme, String font, String language,String choice)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("theme", theme);
        contentValues.put("font", font);
        contentValues.put("language", language);
        contentValues.put("choice", choice);
        db.insert("selection", null, contentValues);
        return true;
    }

    /**
     * Reads the first row returned by an unfiltered query of selection. On an empty table
     * moveToFirst fails and the getString calls throw, so a selection row must be inserted before
     * this is called.
     */
    public HashMap<String, String> getSelectionData(int id){
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor res =  db.rawQuery( "select * from selection", null );
        res.moveToFirst();
        HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("id", res.getString(res.getColumnIndex(SAYINGS_COLUMN_ID)));
        hashMap.put("theme", res.getString(res.getColumnIndex("theme")));
        hashMap.put("font", res.getString(res.getColumnIndex("font")));
        hashMap.put("language", res.getString(res.getColumnIndex("language")));
        hashMap.put("choice", res.getString(res.getColumnIndex("choice")));
        res.close();
        return hashMap;

    }

    /**
     * Overwrites all four settings of the row whose id matches; if no row has that id, nothing
     * changes.
     */
    public boolean updateSelection(Integer id, String theme, String font,String language, String choice)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("theme", theme);
        contentValues.put("font", font);
        contentValues.put("language", language);
        contentValues.put("choice", choice);
        db.update("selection", contentValues, "id = ? ", new String[] { Integer.toString(id) } );
        return true;
    }

    public void resetSayings()
    {
        SQLiteDatabase db = this.getWritableDatabase();

        // Writes an empty daily value to every saying, so all rows match getReadSayings again.
        db.execSQL("UPDATE sayings SET daily = ''");
    }

    /**
     * id is left out so SQLite assigns it; a null argument is stored as NULL, which the daily and
     * favourite filters do not match.
     */
    public boolean insertSaying(String author, String quote, String daily, String favourite,String version, String reuse, String dummy)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("author", author);
        contentValues.put("quote", quote);
        contentValues.put("daily", daily);
        contentValues.put("favourite", favourite);
        contentValues.put("version", version);
        contentValues.put("reuse", reuse);
        contentValues.put("dummy", dummy);
        db.insert("sayings", null, contentValues);
        return true;
    }
    /**
     * Returns an open cursor positioned before the first row; the caller must move it before
     * reading and must close it.
     */
    public Cursor getData(int id) {
        SQLiteDatabase db = this.getReadableDatabase();
        return db.rawQuery( "select * from sayings where id="+id+"", null );
    }
    /**
     * queryNumEntries counts the rows as a long, which is cast to int here.
     */
    public int numberOfRows(){
        SQLiteDatabase db = this.getReadableDatabase();
        return (int) DatabaseUtils.queryNumEntries(db, SAYINGS_TABLE_NAME);
    }
    /**
     * Every column is overwritten, so a caller changing one flag must pass the current values of
     * the others, as FavoriteActivity does when it clears favourite.
     */
    public boolean updateSaying (Integer id, String author, String quote, String daily, String favourite, String version, String reuse, String dummy)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("author", author);
        contentValues.put("quote", quote);
        contentValues.put("daily", daily);
        contentValues.put("favourite", favourite);
        contentValues.put("version", version);
        contentValues.put("reuse", reuse);
        contentValues.put("dummy", dummy);
        db.update("sayings", contentValues, "id = ? ", new String[] { Integer.toString(id) } );
        return true;
    }
    public Integer deleteSaying (Integer id)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        // Returns how many rows were deleted: 1 for an existing id, 0 when none matches.
        return db.delete("sayings", "id = ? ", new String[] { Integer.toString(id) });
    }
    /**
     * Copies every saying into a HashMap keyed by column name, with all values as strings, so the
     * id arrives as its decimal text such as "7".
     */
    public ArrayList<HashMap<String, String>> getAllSayings()
    {
        ArrayList<HashMap<String, String>> array_list = new ArrayList<HashMap<String, String>>();

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor res =  db.rawQuery( "select * from sayings", null );
        res.moveToFirst();

        // On an empty result moveToFirst leaves the cursor after the last row, so the loop is
        // skipped and an empty list is returned.
        while(res.isAfterLast() == false){
            HashMap<String, String> hashMap = new HashMap<String, String>();
            hashMap.put("id", res.getString(res.getColumnIndex(SAYINGS_COLUMN_ID)));
            hashMap.put("author", res.getString(res.getColumnIndex(SAYINGS_COLUMN_AUTHOR)));
            hashMap.put("quote", res.getString(res.getColumnIndex(SAYINGS_COLUMN_QUOTE)));
            hashMap.put("daily", res.getString(res.getColumnIndex(SAYINGS_COLUMN_DAILY)));
            hashMap.put("favourite", res.getString(res.getColumnIndex(SAYINGS_COLUMN_FAVOURITE)));
            hashMap.put("version", res.getString(res.getColumnIndex(SAYINGS_COLUMN_VERSION)));
            hashMap.put("reuse", res.getString(res.getColumnIndex(SAYINGS_COLUMN_REUSE)));
            hashMap.put("dummy", res.getString(res.getColumnIndex(SAYINGS_COLUMN_DUMMY)));

            array_list.add(hashMap);
            res.moveToNext();
        }
        res.close();
        return array_list;
    }

    public ArrayList<HashMap<String, String>> getReadSayings()
    {
        ArrayList<HashMap<String, String>> read_array_list = new ArrayList<HashMap<String, String>>();

        SQLiteDatabase db = this.getReadableDatabase();
        // Only rows whose daily is the empty string match; NULL does not equal '' in SQL, so a row
        // inserted with a null daily stays out until resetSayings runs.
        Cursor res =  db.rawQuery( "select * from sayings where daily = ''", null );
        res.moveToFirst();

        while(res.isAfterLast() == false){
            HashMap<String, String> hashMap = new HashMap<String, String>();
            hashMap.put("id", res.getString(res.getColumnIndex(SAYINGS_COLUMN_ID)));
            hashMap.put("author", res.getString(res.getColumnIndex(SAYINGS_COLUMN_AUTHOR)));
            hashMap.put("quote", res.getString(res.getColumnIndex(SAYINGS_COLUMN_QUOTE)));
            hashMap.put("daily", res.getString(res.getColumnIndex(SAYINGS_COLUMN_DAILY)));
            hashMap.put("favourite", res.getString(res.getColumnIndex(SAYINGS_COLUMN_FAVOURITE)));
            hashMap.put("version", res.getString(res.getColumnIndex(SAYINGS_COLUMN_VERSION)));
            hashMap.put("reuse", res.getString(res.getColumnIndex(SAYINGS_COLUMN_REUSE)));
            hashMap.put("dummy", res.getString(res.getColumnIndex(SAYINGS_COLUMN_DUMMY)));

            read_array_list.add(hashMap);
            res.moveToNext();
        }
        res.close();
        return read_array_list;
    }
    public ArrayList<HashMap<String, String>> getAllFavSayings()
    {
        ArrayList<HashMap<String, String>> array_list = new ArrayList<HashMap<String, String>>();

        SQLiteDatabase db = this.getReadableDatabase();
        // A favourite is a row whose favourite column is exactly 'X'; any other value, empty
        // included, counts as not a favourite.
        Cursor res =  db.rawQuery( "select * from sayings where favourite = 'X'", null );
        res.moveToFirst();
        while(res.isAfterLast() == false){
            HashMap<String, String> hashMap = new HashMap<String, String>();
            hashMap.put("id", res.getString(res.getColumnIndex(SAYINGS_COLUMN_ID)));
            hashMap.put("author", res.getString(res.getColumnIndex(SAYINGS_COLUMN_AUTHOR)));
            hashMap.put("quote", res.getString(res.getColumnIndex(SAYINGS_COLUMN_QUOTE)));
            hashMap.put("daily", res.getString(res.getColumnIndex(SAYINGS_COLUMN_DAILY)));
            hashMap.put("favourite", res.getString(res.getColumnIndex(SAYINGS_COLUMN_FAVOURITE)));
            hashMap.put("version", res.getString(res.getColumnIndex(SAYINGS_COLUMN_VERSION)));
            hashMap.put("reuse", res.getString(res.getColumnIndex(SAYINGS_COLUMN_REUSE)));
            hashMap.put("dummy", res.getString(res.getColumnIndex(SAYINGS_COLUMN_DUMMY)));

            array_list.add(hashMap);
            res.moveToNext();
        }
        res.close();
        return array_list;
    }
}
