/*
 * Shows the saved favourite sayings one at a time, stepped through with a bottom navigation bar.
 * onCreate loads the stored selection row and all favourite rows from DBHelper once, then selects
 * the next item so that the listener shows the first favourite or an empty-list message. The
 * listener keeps pos as a one-based index into that list, picks the quote or author column by the
 * stored language, and can share the shown text or clear the current row's favourite mark. Forward
 * steps count toward an interstitial that is loaded through Unity Ads and shown from the load
 * callback, and the shared visitCount is reset along the way.
 */
package com.priviro.mkalambabafarid;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;

import java.util.ArrayList;
import java.util.HashMap;

public class FavoriteActivity extends AppCompatActivity {
    DBHelper mydb_fav ;
    /**
     * Stored selection row; only its language entry is read here, and that entry must be non-null
     * or the equals calls throw.
     */
    HashMap<String, String> Selection_fav;
    TextView sayingtextview_fav;
    Toolbar toolbar_fav;
    BottomNavigationView navigation_fav;
    /**
     * Favourites as loaded in onCreate; the list is not reloaded after a favourite is cleared, so
     * its indexes stay in step with pos.
     */
    ArrayList <HashMap<String, String>> xmlarraylist_fav;
    Toast toast_fav;
    Animation animation_fav;
    FrameLayout Frame_layout_fav;
    /**
     * One-based position of the shown favourite; 0 means nothing has been shown yet, and the list
     * index used is pos - 1.
     */
    int pos=0;
    int height_fav = 0;
    /**
     * Static, so the count carries across instances of this activity. It is reset when an ad is
     * requested and again when one starts showing.
     */
    static int visitCount;
    private String GameID = "YOUR_UNITY_GAME_ID";
    private Boolean testMode = false;
    private String InterstitialAd1 = "KalamInter1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate and setContentView so the inflated views use
        // it; night mode set to yes picks darktheme.
        if (AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES) {
            setTheme(R.style.darktheme);
        } else {
            setTheme(R.style.AppTheme);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorite);
        UnityAds.initialize(this, GameID, testMode);

        Frame_layout_fav = findViewById(R.id.framelay_fav);

        mydb_fav = new DBHelper(this);
        xmlarraylist_fav = null;

        // Throws if the selection table has no row, because getSelectionData reads its first row
        // without checking.
        Selection_fav = mydb_fav.getSelectionData(1);
        xmlarraylist_fav = mydb_fav.getAllFavSayings();

        toolbar_fav=findViewById(R.id.toolbar_fav);
        setSupportActionBar (toolbar_fav);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar_fav.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // One toast is made and reused; later messages replace its text rather than stacking new
        // toasts.
        toast_fav = Toast.makeText(FavoriteActivity.this,"", Toast.LENGTH_SHORT);
        toast_fav.setGravity(Gravity.CENTER, 0,0);

        // Load the animation like this
        animation_fav = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
        // Stretches the platform fade-in to 1.5 seconds; it restarts each time a saying is shown.
        animation_fav.setDuration(1500);

        sayingtextview_fav = findViewById(R.id.SayingstextView_fav);
        // Lets a long saying scroll inside the text view.
        sayingtextview_fav.setMovementMethod(new ScrollingMovementMethod());

        navigation_fav =findViewById(R.id.navigation_fav);
        navigation_fav.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
        // Selecting next here runs the listener once at startup, so pos goes from 0 to 1 and the
        // first favourite appears, or the empty message does; visitCount rises by one only if the
        // list is non-empty.
        navigation_fav.setSelectedItemId(R.id.next_fav);

    }

    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            switch (item.getItemId()) {
                case R.id.previous_fav:
                    // Going back needs pos above 1: from pos 3, pos becomes 2 and index 1 is
                    // shown; at pos 1 nothing changes.
                    if(pos>1){
                        pos--;
                        HashMap<String, String> favItem = xmlarraylist_fav.get(pos-1);
                        String saying_fav;
                        // Urdu shows the quote column at 24sp; any other language shows the author
                        // column at 20sp.
                        if(Selection_fav.get("language").equals("Urdu")){
                            saying_fav=favItem.get("quote");
                            sayingtextview_fav.setTextSize(24);
                        }
                        else{
                            saying_fav=favItem.get("author");
                            sayingtextview_fav.setTextSize(20);
                        }
                        sayingtextview_fav.startAnimation(animation_fav);
                        sayingtextview_fav.setText(saying_fav);
                    }
                    return true;

                case R.id.next_fav:
                    // With 2 favourites, taps move pos from 0 to 1 (index 0) and from 1 to 2
                    // (index 1); at pos 2 a tap shows nothing new.
                    if(pos < xmlarraylist_fav.size()){
                        pos++;
                        // Only steps that show a new item count, so three such steps starting from
                        // zero reach the threshold and request one ad.
                        visitCount++;
                        // An interstitial is requested after every few items
                        if (visitCount>=3){
                            DisplayInterstitialAd();
                        }

                        HashMap<String, String> favItem = xmlarraylist_fav.get(pos-1);

                        String saying_fav;
                        if(Selection_fav.get("language").equals("Urdu")){
                            saying_fav=favItem.get("quote");
                            sayingtextview_fav.setTextSize(24);
                        }
                        else{
                            saying_fav=favItem.get("author");
                            sayingtextview_fav.setTextSize(20);
                        }
                        sayingtextview_fav.startAnimation(animation_fav);
                        sayingtextview_fav.setText(saying_fav);
                    }

                    else if (xmlarraylist_fav.size()==0) {
                        String notadded;
                        if(Selection_fav.get("language").equals("Urdu")){
                            notadded="\u06a9\u0686\u06be \u0628\u06be\u06cc \u0634\u0627\u0645\u0644 \u0646\u06c1\u06cc\u06ba !!";
                        }
                        else{
                            notadded="Nothing Added Yet !!";
                        }
                        sayingtextview_fav.setText(notadded);
                    }

                    return true;


                case R.id.share_fav:
                    Intent sendIntent_fav = new Intent();
                    sendIntent_fav.setAction(Intent.ACTION_SEND);
                    sendIntent_fav.setType("text/plain");
                    sendIntent_fav.putExtra(Intent.EXTRA_SUBJECT, "mKalam Baba Farid");
                    // Shares whatever text is on screen, which may be the empty-list message.
                    sendIntent_fav.putExtra(Intent.EXTRA_TEXT, sayingtextview_fav.getText().toString());
                    startActivity(Intent.createChooser(sendIntent_fav, "Share via"));
                    return true;

                case R.id.favourite_fav:
                    // Clears the favourite column of the shown row and passes its other columns
                    // back unchanged, because updateSaying writes all of them. The in-memory list
                    // keeps the row, so it can still be reached until the activity is created
                    // again.
                    if (pos>0){
                        HashMap<String, String> favItemfav = xmlarraylist_fav.get(pos -1);
                        mydb_fav.updateSaying(Integer.parseInt(favItemfav.get("id")), favItemfav.get("author"), favItemfav.get("quote"),
                                favItemfav.get("daily"), "", favItemfav.get("version"), favItemfav.get("reuse"), favItemfav.get("dummy"));
                        toast_fav.setText("Removed from favorites");
                        toast_fav.show();
                    }
                    return true;

            }
            return false;
        }
    };

    /**
     * Converts the display height from pixels to dp and rounds it: 1920 px at density 3.0 gives
     * 640.
     */
    public static int getScreenHeightInDP(Activity activity){
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        return Math.round(dm.heightPixels / dm.density);
    }

    /**
     * A finished load shows the interstitial at once through showListener; a failed load is only
     * logged, and visitCount stays at the zero set by DisplayInterstitialAd.
     */
    private IUnityAdsLoadListener loadListener = new IUnityAdsLoadListener() {
        @Override
        public void onUnityAdsAdLoaded(String placementId) {
            UnityAds.show(FavoriteActivity.this, InterstitialAd1, new UnityAdsShowOptions(), showListener);
        }
        @Override
        public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
            Log.e("UnityAdsExample", "Unity Ads failed to load ad for " + placementId + " with error: [" + error + "] " + message);
        }
    };

    /**
     * Show failures and clicks are only logged; the start callback zeroes visitCount again, so
     * counting resumes from the moment the ad appears.
     */
    private IUnityAdsShowListener showListener = new IUnityAdsShowListener() {
        @Override
        public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
            Log.e("UnityAdsExample", "Unity Ads failed to show ad for " + placementId + " with error: [" + error + "] " + message);
        }

        @Override
        public void onUnityAdsShowStart(String placementId) {
            Log.v("UnityAdsExample", "onUnityAdsShowStart: " + placementId);
            visitCount=0;
        }

        @Override
        public void onUnityAdsShowClick(String placementId) {
            Log.v("UnityAdsExample", "onUnityAdsShowClick: " + placementId);
        }

        @Override
        public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
            Log.v("UnityAdsExample", "onUnityAdsShowComplete: " + placementId);
        }
    };

    /**
     * Starts the ad flow; the ad is shown later from loadListener, not here.
     */
    private void DisplayInterstitialAd() {
        // Reset at request time, so taps while a load is pending, or after it fails, request no more.
        visitCount=0;
        UnityAds.load(InterstitialAd1, loadListener);
    }

}
