/*
 * Seeds the database on first launch from two string arrays, then loads every saying and the
 * settings row once in onCreate and lets the bottom bar page through them. The bottom-bar listener
 * and showSaying share pos, the loaded list and the settings map, and showSaying must only run
 * once pos is at least 1. The stored language picks which column is displayed. The favourite
 * action writes X into the current row. The toolbar's navigation button opens a two-entry drawer
 * whose clicks start the favourites or the language screen.
 */
package com.priviro.mkalambabafarid;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Launcher: fills the store on first start, then steps through all sayings one at a time. pos is
 * 1-based, and 0 means nothing has been shown yet. The drawer opens the other screens.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Opened once per onCreate and used again by the favourite action to write a row back.
     */
    DBHelper mydb;
    /**
     * Settings row with id 1, keyed theme, font, language and choice. It is read only here, so a
     * language change shows only after the activity is started again, as LanguageActivity does.
     */
    HashMap<String, String> Selection;
    TextView sayingtextview;
    Toolbar toolbar;
    BottomNavigationView navigation;
    /**
     * Every saying as a map of column name to value, loaded once; the favourite action updates the
     * database but not these maps.
     */
    ArrayList <HashMap<String, String>> xmlarraylist;
    Toast toast;
    DrawerLayout mDrawerLayout;
    ListView mDrawerList;
    int pos=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate and setContentView, or the inflated views
        // keep the manifest theme.
        if (AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES) {
            setTheme(R.style.darktheme);
        } else {
            setTheme(R.style.AppTheme);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        mydb = new DBHelper(this);
        // First start: the shipped sayings and the settings row go into the empty store.
        if (mydb.numberOfRows() == 0) {
            // English text goes into the author column and Urdu into the quote column, which is
            // why showSaying reads quote for Urdu. The Urdu array must be at least as long as the
            // English one, or urdu[i] throws.
            String[] english = getResources().getStringArray(R.array.sayings_english);
            String[] urdu = getResources().getStringArray(R.array.sayings_urdu);
            for (int i = 0; i < english.length; i++) {
                mydb.insertSaying(english[i], urdu[i], "", "", "", "", "");
            }
            // Arguments are theme, font, language and choice, as the tests read them back; as the
            // first row it gets id 1, which getSelectionData(1) below relies on.
            mydb.insertSelection("Light", "Default", "English", "");
        }
        Selection = mydb.getSelectionData(1);
        xmlarraylist = mydb.getAllSayings();

        mDrawerLayout = findViewById(R.id.drawer_layout);
        toolbar=findViewById(R.id.toolbar);
        setSupportActionBar (toolbar);
        // Tapping the toolbar's navigation icon opens the left drawer.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDrawerLayout.openDrawer(GravityCompat.START);
            }
        });

        // Array order sets the click positions: 0 opens favourites, 1 the language screen.
        DataModel[] drawerItem = new DataModel[2];
        drawerItem[0] = new DataModel(R.drawable.ic_favourite, getString(R.string.favourites));
        drawerItem[1] = new DataModel(R.drawable.ic_language, getString(R.string.language));
        mDrawerList = findViewById(R.id.left_drawer);
        mDrawerList.setAdapter(new DrawerItemCustomAdapter(this, R.layout.list_view_item_row, drawerItem));
        mDrawerList.setOnItemClickListener(new DrawerItemClickListener());

        // A single centred toast is built once and reused; the favourite action only swaps its
        // text before showing it.
        toast = Toast.makeText(MainActivity.this,"", Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0,0);

        sayingtextview = findViewById(R.id.SayingstextView);
        // Lets a saying longer than the view scroll inside it.
        sayingtextview.setMovementMethod(new ScrollingMovementMethod());

        navigation =findViewById(R.id.navigation);
        // The listener must be set before the selection below, which runs it once: pos goes from 0
        // to 1, or stays 0 if the store holds no sayings.
        navigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
        // Selecting next in code fires the listener, so the first saying shows at start.
        navigation.setSelectedItemId(R.id.next);
    }

    /**
     * Shows the saying at pos: the quote column at size 24 for Urdu, else the author column at 20.
     */
    private void showSaying() {
        // pos is 1-based, so pos 1 reads list index 0; both callers only reach here after making
        // pos at least 1.
        HashMap<String, String> item = xmlarraylist.get(pos-1);
        if(Selection.get("language").equals("Urdu")){
            sayingtextview.setText(item.get("quote"));
            sayingtextview.setTextSize(24);
        }
        else{
            sayingtextview.setText(item.get("author"));
            sayingtextview.setTextSize(20);
        }
    }

    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            switch (item.getItemId()) {
                case R.id.previous:
                    // Stops at the first saying: at pos 1 the tap is consumed and nothing changes.
                    if(pos>1){
                        pos--;
                        showSaying();
                    }
                    return true;

                case R.id.next:
                    // With 3 sayings, three taps from pos 1 give 2, then 3, then no change, so the
                    // third saying stays.
                    if(pos < xmlarraylist.size()){
                        pos++;
                        showSaying();
                    }
                    return true;

                case R.id.share:
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    // Shares whatever text is on screen, so the shared language follows the stored
                    // choice.
                    sendIntent.putExtra(Intent.EXTRA_TEXT, sayingtextview.getText().toString());
                    startActivity(Intent.createChooser(sendIntent, "Share via"));
                    return true;

                case R.id.favourite:
                    // pos 0 means nothing is on screen, so there is no row to mark.
                    if (pos>0){
                        // The row's id comes back as a string and is parsed for updateSaying. Only
                        // the favourite column becomes X, which getAllFavSayings matches exactly;
                        // DBHelperTest shows a lowercase x is not counted.
                        HashMap<String, String> favItem = xmlarraylist.get(pos -1);
                        // Every other column is written back unchanged.
                        mydb.updateSaying(Integer.parseInt(favItem.get("id")), favItem.get("author"), favItem.get("quote"),
                                favItem.get("daily"), "X", favItem.get("version"), favItem.get("reuse"), favItem.get("dummy"));
                        toast.setText("Added to favorites");
                        toast.show();
                    }
                    return true;
            }
            // Unhandled items return false, so the bottom bar does not mark them as selected; the
            // four handled ones return true even when pos could not move.
            return false;
        }
    };

    private class DrawerItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The drawer is closed before the new screen starts, so it is shut on return.
            mDrawerLayout.closeDrawer(GravityCompat.START);
            // Positions beyond 1 fall through and only close the drawer.
            switch (position) {
                case 0:
                    startActivity(new Intent(MainActivity.this, FavoriteActivity.class));
                    break;
                case 1:
                    startActivity(new Intent(MainActivity.this, LanguageActivity.class));
                    break;
            }
        }
    }
}
