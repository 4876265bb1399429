/*
 * Shows an email etiquette screen with three tappable sections: header, body and general tips.
 * Each section opens DataActivity with the same label passed as both its "type" and "title"
 * extras. onCreate loads a banner and an interstitial ad and routes taps on all three sections to
 * onClick. onClick counts taps, and on every third tap shows the interstitial when one is loaded.
 * Each navigation is logged to Flurry through flurry_track and to Firebase Analytics. onCreate
 * must run first, because onClick relies on the fields and listeners it sets.
 */
package com.solvavel.common_english_mistakes;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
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
 * One onClick serves all three sections, which it tells apart by comparing the tapped view's
 * reference with the Header, Body and Tips fields.
 */
public class EmailActivity extends AppCompatActivity implements View.OnClickListener{
    TextView toolbar_title;
    private Toolbar toolbar;
    FrameLayout Header,Body,Tips;
    DatabaseAccess db;
    private InterstitialAd interstitial;
    private AdView mAdView;
    /**
     * Tap counter shared by all three sections, so mixed taps count together. It runs 1, 2, 3 and
     * then resets to 0, so taps 3, 6, 9 and so on reach the ad branch.
     */
    public int count=0;
    FirebaseAnalytics mFirebaseAnalytics;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_email);
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // The interstitial is requested here so it has time to load before the third tap. If it is
        // still not loaded by then, navigation goes ahead without an ad.
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(getString(R.string.interstitial_id));
        AdRequest adRequest1 = new AdRequest.Builder().build();
        interstitial.loadAd(adRequest1);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        db=DatabaseAccess.getInstance(this);
        toolbar=findViewById(R.id.toolbar);
        toolbar_title=findViewById(R.id.toolbar_title);
        toolbar_title.setText("Email Etiquette");
        Header=findViewById(R.id.header);
        Body=findViewById(R.id.body);
        Tips=findViewById(R.id.tips);
        // All three frames use this activity as their listener, so any tap on them reaches
        // onClick.
        Header.setOnClickListener(this);
        Body.setOnClickListener(this);
        Tips.setOnClickListener(this);
    }
    /**
     * Wraps the given category in a one-entry map under the key "Category" and logs it as the
     * Flurry event "EmailCategory".
     */
    void flurry_track(String text)
    {
        Map<String, String> params = new HashMap<>();
        params.put("Category", text);
        FlurryAgent.logEvent("EmailCategory",params);
    }
    @Override
    public void onClick(final View v) {
        // The counter is incremented before the check, so the first tap gives 1 and only the third
        // tap reaches the ad branch.
        count++;
        // Every third click shows the interstitial if it is ready; navigation then happens when it closes
        if(count==3)
        {
            // The counter resets before the ad's readiness is checked, so a third tap with no ad
            // ready still starts a new cycle of three.
            count=0;
            if (interstitial.isLoaded()) {
                interstitial.show();
            }
            else {
                // Fallback when the ad is not ready: these branches repeat the ordinary-tap
                // logging and navigation, so the tap still opens its section.
                if(v==Header){
                    flurry_track(getResources().getString(R.string.email_header_clicked));
                    Bundle params = new Bundle();
                    // Firebase gets the same string resource as event name, parameter key and
                    // parameter value.
                    params.putString(getResources().getString(R.string.email_header_clicked), getResources().getString(R.string.email_header_clicked));
                    mFirebaseAnalytics.logEvent(getResources().getString(R.string.email_header_clicked), params);
                    Intent i=new Intent(EmailActivity.this,DataActivity.class);
                    i.putExtra("type","Header");
                    i.putExtra("title","Header");
                    startActivity(i);
                }
                else if(v==Body)
                {
                    flurry_track(getResources().getString(R.string.email_body_clicked));
                    Bundle params = new Bundle();
                    params.putString(getResources().getString(R.string.email_body_clicked), getResources().getString(R.string.email_body_clicked));
                    mFirebaseAnalytics.logEvent(getResources().getString(R.string.email_body_clicked), params);
                    Intent i=new Intent(EmailActivity.this,DataActivity.class);
                    i.putExtra("type","Body of Email");
                    i.putExtra("title","Body of Email");
                    startActivity(i);
                }
                else if(v==Tips)
                {
                    flurry_track(getResources().getString(R.string.email_tips_clicked));
                    Bundle params = new Bundle();
                    params.putString(getResources().getString(R.string.email_tips_clicked), getResources().getString(R.string.email_tips_clicked));
                    mFirebaseAnalytics.logEvent(getResources().getString(R.string.email_tips_clicked), params);
                    Intent i=new Intent(EmailActivity.this,DataActivity.class);
                    i.putExtra("type","Some more general tips");
                    i.putExtra("title","Some more general tips");
                    startActivity(i);
                }
            }
            // A new listener replaces the old one on every third tap. It is attached just after
            // show() but before the ad can close. It captures v, so closing the ad opens the
            // section that triggered it.
            interstitial.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    // Navigation is delayed until here while an ad is showing, so DataActivity
                    // opens only after the user dismisses the ad.
                    if(v==Header){
                        flurry_track(getResources().getString(R.string.email_header_clicked));
                        Bundle params = new Bundle();
                        params.putString(getResources().getString(R.string.email_header_clicked), getResources().getString(R.string.email_header_clicked));
                        mFirebaseAnalytics.logEvent(getResources().getString(R.string.email_header_clicked), params);
                        Intent i=new Intent(EmailActivity.this,DataActivity.class);
                        i.putExtra("type","Header");
                        i.putExtra("title","Header");
                        startActivity(i);
                    }
                    else if(v==Body)
                    {
                        flurry_track(getResources().getString(R.string.email_body_clicked));
                        Bundle params = new Bundle();
                        params.putString(getResources().getString(R.string.email_body_clicked), getResources().getString(R.string.email_body_clicked));
                        mFirebaseAnalytics.logEvent(getResources().getString(R.string.email_body_clicked), params);
                        Intent i=new Intent(EmailActivity.this,DataActivity.class);
                        i.putExtra("type","Body of Email");
                        i.putExtra("title","Body of Email");
                        startActivity(i);
                    }
                    else if(v==Tips)
                    {
                        flurry_track(getResources().getString(R.string.email_tips_clicked));
                        Bundle params = new Bundle();
                        params.putString(getResources().getString(R.string.email_tips_clicked), getResources().getString(R.string.email_tips_clicked));
                        mFirebaseAnalytics.logEvent(getResources().getString(R.string.email_tips_clicked), params);
                        Intent i=new Intent(EmailActivity.this,DataActivity.class);
                        i.putExtra("type","Some more general tips");
                        i.putExtra("title","Some more general tips");
                        startActivity(i);
                    }
                    // A shown interstitial cannot be shown again, so a fresh one is requested on
                    // close for the next cycle's third tap.
                    AdRequest adRequest1 = new AdRequest.Builder().build();
                    interstitial.loadAd(adRequest1);
                }
            });
        }
        else {
            // Taps with count 1 or 2 log the section and navigate at once, with no ad involved.
            if(v==Header){
                flurry_track(getResources().getString(R.string.email_header_clicked));
                Bundle params = new Bundle();
                params.putString(getResources().getString(R.string.email_header_clicked), getResources().getString(R.string.email_header_clicked));
                mFirebaseAnalytics.logEvent(getResources().getString(R.string.email_header_clicked), params);
                // Each section passes one label as both extras; for example, a tap on Body sends
                // "Body of Email" for both "type" and "title".
                Intent i=new Intent(EmailActivity.this,DataActivity.class);
                i.putExtra("type","Header");
                i.putExtra("title","Header");
                startActivity(i);
            }
            else if(v==Body)
            {
                flurry_track(getResources().getString(R.string.email_body_clicked));
                Bundle params = new Bundle();
                params.putString(getResources().getString(R.string.email_body_clicked), getResources().getString(R.string.email_body_clicked));
                mFirebaseAnalytics.logEvent(getResources().getString(R.string.email_body_clicked), params);
                Intent i=new Intent(EmailActivity.this,DataActivity.class);
                i.putExtra("type","Body of Email");
                i.putExtra("title","Body of Email");
                startActivity(i);
            }
            else if(v==Tips)
            {
                flurry_track(getResources().getString(R.string.email_tips_clicked));
                Bundle params = new Bundle();
                params.putString(getResources().getString(R.string.email_tips_clicked), getResources().getString(R.string.email_tips_clicked));
                mFirebaseAnalytics.logEvent(getResources().getString(R.string.email_tips_clicked), params);
                Intent i=new Intent(EmailActivity.this,DataActivity.class);
                i.putExtra("type","Some more general tips");
                i.putExtra("title","Some more general tips");
                startActivity(i);
            }
        }
    }
}
