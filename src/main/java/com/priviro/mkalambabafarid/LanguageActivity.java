/*
 * Shows a two-row checklist for choosing Urdu or English as the app language. On create it applies
 * a dark or light theme from the global night mode and colours the system bars. It then reads the
 * stored selection row 1 through DBHelper and builds one CheckDataModel per language, each
 * carrying the stored language value. Tapping a language other than the stored one writes it back,
 * keeping the other stored fields, and relaunches MainActivity.
 */
package com.priviro.mkalambabafarid;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import java.util.HashMap;

public class LanguageActivity extends AppCompatActivity {

    private ListView LangList;
    HashMap<String, String> Selection_lang;
    DBHelper mydb_lang;
    Toolbar toolbar_lang;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme has to be set before super.onCreate and setContentView, or the inflated views
        // would keep the default theme.
        if (AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES) {
            setTheme(R.style.darktheme);
        } else {
            setTheme(R.style.AppTheme);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language);
        Window w = getWindow();
        w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimary));

        toolbar_lang = findViewById(R.id.toolbar_lang);
        setSupportActionBar(toolbar_lang);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar_lang.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mydb_lang = new DBHelper(this);
        // Kept as a field because the click listener reuses its theme, font and choice values when
        // it rewrites row 1.
        Selection_lang = mydb_lang.getSelectionData(1);
        // Order matters: position 0 must be Urdu and position 1 English, matching the cases in
        // CheckListItemClickListener.
        CheckDataModel[] drawerItemlang = new CheckDataModel[2];
        if (AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES) {
            drawerItemlang[0] = new CheckDataModel(R.drawable.checkmark_white, "Urdu", Selection_lang.get("language"));
            drawerItemlang[1] = new CheckDataModel(R.drawable.checkmark_white, "English", Selection_lang.get("language"));
        } else {
            drawerItemlang[0] = new CheckDataModel(R.drawable.checkmark_blue, "Urdu", Selection_lang.get("language"));
            drawerItemlang[1] = new CheckDataModel(R.drawable.checkmark_blue, "English", Selection_lang.get("language"));
        }

        LangList = findViewById(R.id.list_lang);

        CheckListAdapter DrawerAdapterlang = new CheckListAdapter(this,
                R.layout.listview_check_item_row, drawerItemlang);

        LangList.setAdapter(DrawerAdapterlang);

        LangList.setOnItemClickListener(new CheckListItemClickListener());
    }

    /**
     * Starts MainActivity and closes this screen so the app comes back up under the newly stored
     * language.
     */
    public void restartApp() {
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        startActivity(intent);
        finish();
    }

    private class CheckListItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
            CheckDataModel dataModel = (CheckDataModel) parent.getItemAtPosition(position);
            switch (position) {
                case 0:
                    // dbvalue holds the language stored when the screen opened, so tapping the
                    // already chosen row does nothing; with "English" stored, tapping position 0
                    // saves "Urdu" and restarts.
                    if (!dataModel.dbvalue.equals("Urdu")) {
                        // Only the language argument changes; theme, font and choice go back
                        // exactly as read in onCreate.
                        mydb_lang.updateSelection(1, Selection_lang.get("theme"), Selection_lang.get("font"), "Urdu", Selection_lang.get("choice"));
                        restartApp();
                    }
                    break;
                case 1:
                    if (!dataModel.dbvalue.equals("English")) {
                        mydb_lang.updateSelection(1, Selection_lang.get("theme"), Selection_lang.get("font"), "English", Selection_lang.get("choice"));
                        restartApp();
                    }
                    break;
            }

        }
    }
}
