/*
 * Lists verb topics and opens DataActivity for the one tapped, after logging the choice to both
 * Flurry and Firebase Analytics. Each branch sends DataActivity a "title" extra holding the tapped
 * entry's text and a "type" extra naming the topic. The two extras differ only for Modal
 * Auxiliaries, whose type is "Auxiliary Verbs". A banner ad loads when the screen is created.
 */
package com.solvavel.common_english_mistakes;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.flurry.android.FlurryAgent;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.solvavel.common_english_mistakes.adapter.MyListAdapter;

import java.util.HashMap;
import java.util.Map;

public class VerbsActivity extends AppCompatActivity {

    private ListView list;
    /**
     * onItemClick matches these exact strings, so renaming an entry needs the same change there.
     * An entry with no matching branch, such as "abc", the ad row's filler, does nothing when tapped.
     */
    String[] list_content = {"Modal Auxiliaries", "abc", "Defective Verbs","Modals and their meanings"};
    private AdView mAdView;
    private Toolbar toolbar;
    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verbs);
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);
        list = findViewById(R.id.list);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        toolbar = findViewById(R.id.toolbar);
        ((TextView) findViewById(R.id.toolbar_title)).setText("Verbs");

        // The adapter gets the same array that the click handler indexes, and no header rows are
        // added, so the clicked position maps straight to list_content.
        MyListAdapter listAdapter = new MyListAdapter(this, list_content);
        list.setAdapter(listAdapter);

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Matching on text rather than position keeps each branch tied to its topic even
                // if the array is reordered.
                if (list_content[position].equals("Modal Auxiliaries")) {
                    flurry_track(getResources().getString(R.string.modal_auxilaries));
                    Bundle bundle = new Bundle();
                    // The Firebase bundle uses the resource string as both key and value, and the
                    // same string also names the event. Firebase accepts event and parameter names
                    // made only of letters, digits and underscores, starting with a letter and at
                    // most 40 characters long, so these resource values must keep that form.
                    bundle.putString(getResources().getString(R.string.modal_auxilaries), getResources().getString(R.string.modal_auxilaries));
                    mFirebaseAnalytics.logEvent(getResources().getString(R.string.modal_auxilaries), bundle);
                    Intent intent = new Intent(VerbsActivity.this, DataActivity.class);
                    intent.putExtra("title", list_content[position]);
                    intent.putExtra("type", "Auxiliary Verbs");
                    startActivity(intent);
                } else if (list_content[position].equals("Defective Verbs")) {
                    flurry_track(getResources().getString(R.string.defective_verbs));
                    Bundle bundle = new Bundle();
                    bundle.putString(getResources().getString(R.string.defective_verbs), getResources().getString(R.string.defective_verbs));
                    mFirebaseAnalytics.logEvent(getResources().getString(R.string.defective_verbs), bundle);
                    Intent intent = new Intent(VerbsActivity.this, DataActivity.class);
                    intent.putExtra("title", list_content[position]);
                    intent.putExtra("type", "Defective Verbs");
                    startActivity(intent);
                } else if (list_content[position].equals("Modals and their meanings")) {
                    flurry_track(getResources().getString(R.string.moadl_meanings));
                    Bundle bundle = new Bundle();
                    bundle.putString(getResources().getString(R.string.moadl_meanings), getResources().getString(R.string.moadl_meanings));
                    mFirebaseAnalytics.logEvent(getResources().getString(R.string.moadl_meanings), bundle);
                    Intent intent = new Intent(VerbsActivity.this, DataActivity.class);
                    intent.putExtra("title", list_content[position]);
                    intent.putExtra("type", "Modals and their meanings");
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Sends one Flurry event named Verb_Category with a single "category" parameter holding the
     * topic name. All verb topics therefore share one event and are told apart by that parameter.
     */
    void flurry_track(String str) {
        Map<String, String> flurry_verb = new HashMap<>();
        flurry_verb.put("category", str);
        FlurryAgent.logEvent("Verb_Category", flurry_verb);
    }
}
