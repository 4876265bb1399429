/*
 * Shows a tense menu with a banner ad and an interstitial ad, and opens a screen for the chosen
 * present, past or future tense or for the tense favourites. onCreate loads both ads, gets the
 * shared DatabaseAccess, and sends clicks on the four tiles to onClick. onResume refreshes the
 * favourites badge by opening and closing the database around one query. onClick keeps a click
 * count in a field shared across calls. On the third click it either shows the loaded interstitial
 * and leaves navigation to the ad's close listener, or navigates at once. Each navigation logs the
 * same string resource as a Flurry event and as a Firebase event, and each tense tile passes
 * TenseTypeActivity a fixed set of title, array and tab extras.
 */
package com.solvavel.common_english_mistakes;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.flurry.android.FlurryAgent;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.HashMap;
import java.util.Map;

/**
 * The activity is the single click listener for the favourites frame and the three tense rows, so
 * onClick tells them apart by comparing the clicked view with these fields.
 */
public class TenseActivity extends AppCompatActivity implements View.OnClickListener {

    private Toolbar toolbar;
    FrameLayout Favourite;
    LinearLayout Present,Past,Future;
    TextView toolbar_title;
    private TextView favourite_count;
    private AdView mAdView;
    private InterstitialAd interstitial;
    /**
     * Clicks counted since the last ad chance; onClick adds one and resets it to 0 on reaching 3,
     * so between clicks it stays in 0..2.
     */
    public int count=0;
    FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Shared DatabaseAccess from getInstance; the one query in this class, in onResume, is wrapped
     * in open and close.
     */
    DatabaseAccess db;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tense);
        mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // The banner is requested once with a default request; nothing else in this class touches
        // it.
        mAdView.loadAd(adRequest);

        // The interstitial is requested here and requested again only in the onAdClosed listener
        // set in onClick, so after it is shown isLoaded stays false until that reload completes.
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(getString(R.string.interstitial_id));
        interstitial.loadAd(new AdRequest.Builder().build());

        // getInstance returns the shared accessor rather than a new connection; onResume depends
        // on it being set here first.
        db=DatabaseAccess.getInstance(this);

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        toolbar=(Toolbar)findViewById(R.id.toolbar);

        Favourite=(FrameLayout) findViewById(R.id.favourite);
        Present=(LinearLayout)findViewById(R.id.present_frm);
        Past=(LinearLayout)findViewById(R.id.past_frm);
        Future=(LinearLayout)findViewById(R.id.future_frm);

        toolbar_title=(TextView)findViewById(R.id.toolbar_title);
        favourite_count=(TextView)findViewById(R.id.fav_count);

        toolbar_title.setText("Tenses");
        // All four targets share this listener, and onClick matches them by reference against
        // these fields, so the fields must be assigned before any click can arrive.
        Favourite.setOnClickListener(this);
        Present.setOnClickListener(this);
        Past.setOnClickListener(this);
        Future.setOnClickListener(this);
    }

    /**
     * Logs a Flurry event named Tense with one parameter, also keyed Tense, set to s; callers pass
     * the same resource text they then log to Firebase, so both services record matching names.
     */
    void flurry_track(String s){
        Map<String, String> articleParams = new HashMap<String, String>();
        articleParams.put("Tense",s);
        FlurryAgent.logEvent("Tense",articleParams);

    }
    @Override
    protected void onResume() {
        // Runs each time the screen comes back to the foreground, for example after closing the
        // favourites pager, so the badge is re-read rather than fixed at creation.
        super.onResume();
        db.open();
        // The count from getTensefavCount is turned into text for the badge; the database is
        // closed again straight after this one read.
        favourite_count.setText(Integer.toString(db.getTensefavCount()));
        db.close();
    }
    public void presentClick(View v){



    }
    public void pastClick(View v){


    }
    public void futureClick(View v){


    }
    @Override
    public void onClick(final View view) {
        // Example: the first and second clicks leave count at 1 and 2 and fall to the plain
        // branches at the end; the third makes it 3 and enters the ad branch.
        count++;
        // Every third click shows the interstitial when one is loaded; the target opens once it is closed
        if (count == 3) {
            // Reset before anything else, so the next ad chance comes three clicks later whether
            // or not an ad is actually shown.
            count = 0;

            // When an ad is loaded, show() is the only action and navigation for this view waits
            // for onAdClosed below. When none is loaded, the chain below navigates at once, just
            // like an ordinary click.
            if (interstitial.isLoaded()) {
                interstitial.show();
            }else if(
                    view==Favourite){
                // The favourites tile opens TenseFavPagerActivity with no extras; the pager reads
                // its data from the database itself.
                Intent intent=new Intent(this,TenseFavPagerActivity.class );
                startActivity(intent);
                flurry_track(getResources().getString(R.string.tense_favourite_click));
                Bundle bundle=new Bundle();
                // The Firebase bundle uses the event string as both key and value, as every other
                // branch does.
                bundle.putString(getResources().getString(R.string.tense_favourite_click),getResources().getString(R.string.tense_favourite_click));
                mFirebaseAnalytics.logEvent(getResources().getString(R.string.tense_favourite_click),bundle);

            }else if(
                    view==Present){
                flurry_track(getResources().getString(R.string.present_t_click));
                Bundle bundle=new Bundle();
                bundle.putString(getResources().getString(R.string.present_t_click),getResources().getString(R.string.present_t_click));
                mFirebaseAnalytics.logEvent(getResources().getString(R.string.present_t_click),bundle);
                Intent intent =new Intent(this,TenseTypeActivity.class);
                // TenseTypeActivity receives the same ten keys from each tense branch: tense_type,
                // array_name, tab2 to tab5 and the four subtype titles. Only the Present, Past or
                // Future wording differs between branches.
                intent.putExtra("tense_type","Present Tense");
                intent.putExtra("array_name","Present_Tense");
                intent.putExtra("tab2","Simple (PT)");
                intent.putExtra("tab3","Continuous (PT)");
                intent.putExtra("tab4","Perfect (PT)");
                intent.putExtra("tab5","Perfect Continuous (PT)");
                intent.putExtra("simple","Simple Present Tense");
                intent.putExtra("continuous","Present Continuous Tense");
                intent.putExtra("perfect","Present Perfect Tense");
                intent.putExtra("perfect_continuous","Present Perfect Continuous Tense");
                startActivity(intent);
            }else if(
                    view==Past){
                flurry_track(getResources().getString(R.string.past_t_click));
                Bundle bundle=new Bundle();
                bundle.putString(getResources().getString(R.string.past_t_click),getResources().getString(R.string.past_t_click));
                mFirebaseAnalytics.logEvent(getResources().getString(R.string.past_t_click),bundle);
                Intent intent =new Intent(this,TenseTypeActivity.class);
                intent.putExtra("tense_type","Past Tense");
                intent.putExtra("array_name","Past_Tense");
                intent.putExtra("tab2","Simple (Past T)");
                intent.putExtra("tab3","Continuous (Past T)");
                intent.putExtra("tab4","Perfect (Past T)");
                intent.putExtra("tab5","Perfect Continuous (Past T)");
                intent.putExtra("simple","Simple Past Tense");
                intent.putExtra("continuous","Past Continuous Tense");
                intent.putExtra("perfect","Past Perfect Tense");
                intent.putExtra("perfect_continuous","Past Perfect Countinuous Tense");
                startActivity(intent);
            }else if(
                    view==Future){
                flurry_track(getResources().getString(R.string.future_t_click));
                Bundle bundle=new Bundle();
                bundle.putString(getResources().getString(R.string.future_t_click),getResources().getString(R.string.future_t_click));
                mFirebaseAnalytics.logEvent(getResources().getString(R.string.future_t_click),bundle);
                Intent intent =new Intent(this,TenseTypeActivity.class);
                intent.putExtra("tense_type","Future Tense");
                intent.putExtra("array_name","Future_Tense");
                intent.putExtra("tab2","Simple (FT)");
                intent.putExtra("tab3","Continuous (FT)");
                intent.putExtra("tab4","Perfect (FT)");
                intent.putExtra("tab5","Perfect Continuous (FT)");
                intent.putExtra("simple","Simple Future Tense");
                intent.putExtra("continuous","Future Continuous Tense");
                intent.putExtra("perfect","Future Perfect Tense");
                intent.putExtra("perfect_continuous","Future Perfect Continuous Tense");
                startActivity(intent);
            }

            // The listener is set on every third click, whether or not the ad was shown, and
            // replaces any earlier listener. It captures this click's view, so closing the ad
            // opens the screen for the tile that triggered it.
            interstitial.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {

                    if (view == Favourite){
                        // TenseActivity.this is needed because plain this inside the anonymous
                        // AdListener refers to the listener, not the activity.
                        Intent intent=new Intent(TenseActivity.this, TenseFavPagerActivity.class);
                        startActivity(intent);
                        flurry_track(getResources().getString(R.string.tense_favourite_click));
                        Bundle bundle=new Bundle();
                        bundle.putString(getResources().getString(R.string.tense_favourite_click),getResources().getString(R.string.tense_favourite_click));
                        mFirebaseAnalytics.logEvent(getResources().getString(R.string.tense_favourite_click),bundle);
                    }
                    else if(view==Present){
                        flurry_track(getResources().getString(R.string.present_t_click));
                        Bundle bundle=new Bundle();
                        bundle.putString(getResources().getString(R.string.present_t_click),getResources().getString(R.string.present_t_click));
                        mFirebaseAnalytics.logEvent(getResources().getString(R.string.present_t_click),bundle);
                        // The extras match the immediate Present branch exactly, so the tense
                        // screen looks the same whether it was reached through the ad or directly.
                        Intent intent =new Intent(TenseActivity.this,TenseTypeActivity.class);
                        intent.putExtra("tense_type","Present Tense");
                        intent.putExtra("array_name","Present_Tense");
                        intent.putExtra("tab2","Simple (PT)");
                        intent.putExtra("tab3","Continuous (PT)");
                        intent.putExtra("tab4","Perfect (PT)");
                        intent.putExtra("tab5","Perfect Continuous (PT)");
                        intent.putExtra("simple","Simple Present Tense");
                        intent.putExtra("continuous","Present Continuous Tense");
                        intent.putExtra("perfect","Present Perfect Tense");
                        intent.putExtra("perfect_continuous","Present Perfect Continuous Tense");
                        startActivity(intent);
                    }
                    else if(view==Past){
                        flurry_track(getResources().getString(R.string.past_t_click));
                        Bundle bundle=new Bundle();
                        bundle.putString(getResources().getString(R.string.past_t_click),getResources().getString(R.string.past_t_click));
                        mFirebaseAnalytics.logEvent(getResources().getString(R.string.past_t_click),bundle);
                        Intent intent =new Intent(TenseActivity.this,TenseTypeActivity.class);
                        intent.putExtra("tense_type","Past Tense");
                        intent.putExtra("array_name","Past_Tense");
                        intent.putExtra("tab2","Simple (Past T)");
                        intent.putExtra("tab3","Continuous (Past T)");
                        intent.putExtra("tab4","Perfect (Past T)");
                        intent.putExtra("tab5","Perfect Continuous (Past T)");
                        intent.putExtra("simple","Simple Past Tense");
                        intent.putExtra("continuous","Past Continuous Tense");
                        intent.putExtra("perfect","Past Perfect Tense");
                        intent.putExtra("perfect_continuous","Past Perfect Countinuous Tense");
                        startActivity(intent);
                    }
                    else if(view==Future){
                        flurry_track(getResources().getString(R.string.future_t_click));
                        Bundle bundle=new Bundle();
                        bundle.putString(getResources().getString(R.string.future_t_click),getResources().getString(R.string.future_t_click));
                        mFirebaseAnalytics.logEvent(getResources().getString(R.string.future_t_click),bundle);
                        Intent intent =new Intent(TenseActivity.this,TenseTypeActivity.class);
                        intent.putExtra("tense_type","Future Tense");
                        intent.putExtra("array_name","Future_Tense");
                        intent.putExtra("tab2","Simple (FT)");
                        intent.putExtra("tab3","Continuous (FT)");
                        intent.putExtra("tab4","Perfect (FT)");
                        intent.putExtra("tab5","Perfect Continuous (FT)");
                        intent.putExtra("simple","Simple Future Tense");
                        intent.putExtra("continuous","Future Continuous Tense");
                        intent.putExtra("perfect","Future Perfect Tense");
                        intent.putExtra("perfect_continuous","Future Perfect Continuous Tense");
                        startActivity(intent);
                    }

                    // A fresh interstitial is requested after each close so a later third click
                    // can show one; until it loads, a third click navigates directly.
                    interstitial.loadAd(new AdRequest.Builder().build());

                }
            });
        } else if(
                view==Favourite){
            // Every click that does not bring count to 3 reaches this chain and navigates without
            // any ad. Example: the first click after a reset opens the favourites pager straight
            // away.
            Intent intent=new Intent(this,TenseFavPagerActivity.class );
            startActivity(intent);
            flurry_track(getResources().getString(R.string.tense_favourite_click));
            Bundle bundle=new Bundle();
            bundle.putString(getResources().getString(R.string.tense_favourite_click),getResources().getString(R.string.tense_favourite_click));
            mFirebaseAnalytics.logEvent(getResources().getString(R.string.tense_favourite_click),bundle);

        }else if(
                view==Present){
            flurry_track(getResources().getString(R.string.present_t_click));
            Bundle bundle=new Bundle();
            bundle.putString(getResources().getString(R.string.present_t_click),getResources().getString(R.string.present_t_click));
            mFirebaseAnalytics.logEvent(getResources().getString(R.string.present_t_click),bundle);
            // The same ten extras as the ad-path branches, so TenseTypeActivity always gets the
            // full set whichever path opened it.
            Intent intent =new Intent(this,TenseTypeActivity.class);
            intent.putExtra("tense_type","Present Tense");
            intent.putExtra("array_name","Present_Tense");
            intent.putExtra("tab2","Simple (PT)");
            intent.putExtra("tab3","Continuous (PT)");
            intent.putExtra("tab4","Perfect (PT)");
            intent.putExtra("tab5","Perfect Continuous (PT)");
            intent.putExtra("simple","Simple Present Tense");
            intent.putExtra("continuous","Present Continuous Tense");
            intent.putExtra("perfect","Present Perfect Tense");
            intent.putExtra("perfect_continuous","Present Perfect Continuous Tense");
            startActivity(intent);
        }else if(
                view==Past){
            flurry_track(getResources().getString(R.string.past_t_click));
            Bundle bundle=new Bundle();
            bundle.putString(getResources().getString(R.string.past_t_click),getResources().getString(R.string.past_t_click));
            mFirebaseAnalytics.logEvent(getResources().getString(R.string.past_t_click),bundle);
            Intent intent =new Intent(this,TenseTypeActivity.class);
            intent.putExtra("tense_type","Past Tense");
            intent.putExtra("array_name","Past_Tense");
            intent.putExtra("tab2","Simple (Past T)");
            intent.putExtra("tab3","Continuous (Past T)");
            intent.putExtra("tab4","Perfect (Past T)");
            intent.putExtra("tab5","Perfect Continuous (Past T)");
            intent.putExtra("simple","Simple Past Tense");
            intent.putExtra("continuous","Past Continuous Tense");
            intent.putExtra("perfect","Past Perfect Tense");
            intent.putExtra("perfect_continuous","Past Perfect Countinuous Tense");
            startActivity(intent);
        }else if(
                view==Future){
            flurry_track(getResources().getString(R.string.future_t_click));
            Bundle bundle=new Bundle();
            bundle.putString(getResources().getString(R.string.future_t_click),getResources().getString(R.string.future_t_click));
            mFirebaseAnalytics.logEvent(getResources().getString(R.string.future_t_click),bundle);
            Intent intent =new Intent(this,TenseTypeActivity.class);
            intent.putExtra("tense_type","Future Tense");
            intent.putExtra("array_name","Future_Tense");
            intent.putExtra("tab2","Simple (FT)");
            intent.putExtra("tab3","Continuous (FT)");
            intent.putExtra("tab4","Perfect (FT)");
            intent.putExtra("tab5","Perfect Continuous (FT)");
            intent.putExtra("simple","Simple Future Tense");
            intent.putExtra("continuous","Future Continuous Tense");
            intent.putExtra("perfect","Future Perfect Tense");
            intent.putExtra("perfect_continuous","Future Perfect Continuous Tense");
            startActivity(intent);
        }
    }
}
