/*
 * Shows a banner ad and a four-row list of non-finite verb categories, with the toolbar title
 * taken from the launching intent's "title" extra. Tapping a category row opens DataActivity with
 * that category name as both the "title" and "type" extras, and then records the tap twice: once
 * with Flurry through flurry_track and once with Firebase Analytics. The rows come from the
 * category array through MyListAdapter, and the click handler decides what to do from the array
 * entry at the tapped position, not from the row view.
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

public class NonfiniteVerbActivity extends AppCompatActivity {
    private ListView list;
    private Toolbar toolbar;
    private TextView txtTitle, txtInfinitive, txtParticiple, txtGerund;
    private AdView mAdView;
    String title;
    DatabaseAccess databaseAccess;
    private FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Rows appear in this order. Only "Infinitive", "Participle" and "Gerund" match a branch in
     * the click handler, so tapping any other row does nothing. "acd" at row 1 is the filler under
     * MyListAdapter's ad.
     */
    String category[] = {"Infinitive", "acd", "Participle", "Gerund"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nonfinite_verb);

        mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // If the extra is absent, title is null and the toolbar text is set to null.
        title = getIntent().getStringExtra("title");
        databaseAccess = DatabaseAccess.getInstance(this);
        databaseAccess.open();
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        databaseAccess.close();

        list = (ListView) findViewById(R.id.list);
        toolbar = (Toolbar) findViewById(R.id.toolbar);

        ((TextView) findViewById(R.id.toolbar_title)).setText(title);
        MyListAdapter adapter = new MyListAdapter(NonfiniteVerbActivity.this, category);
        list.setAdapter(adapter);

        // The listener must be set after the adapter so that positions refer to the rows built
        // from category.
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position indexes category directly, so the adapter's row order must match the
                // array; for example, tapping position 2 reads "Participle" and takes the second
                // branch.
                if (category[position].equals("Infinitive")) {
                    Intent intent = new Intent(NonfiniteVerbActivity.this, DataActivity.class);
                    intent.putExtra("title", "Infinitive");
                    intent.putExtra("type", "Infinitive");
                    startActivity(intent);
                    // The activity starts first and the events are logged after it. Each event
                    // uses the same string resource as its Firebase event name and as both key and
                    // value of its single bundle entry.
                    flurry_track(getResources().getString(R.string.inifinitive));
                    Bundle bundle = new Bundle();
                    bundle.putString(getResources().getString(R.string.inifinitive), getResources().getString(R.string.inifinitive));
                    mFirebaseAnalytics.logEvent(getResources().getString(R.string.inifinitive), bundle);
                } else if (category[position].equals("Participle")) {
                    Intent intent = new Intent(NonfiniteVerbActivity.this, DataActivity.class);
                    intent.putExtra("title", "Participle");
                    intent.putExtra("type", "Participle");
                    startActivity(intent);
                    flurry_track(getResources().getString(R.string.participle));
                    Bundle bundle = new Bundle();
                    bundle.putString(getResources().getString(R.string.participle), getResources().getString(R.string.participle));
                    mFirebaseAnalytics.logEvent(getResources().getString(R.string.participle), bundle);
                } else if (category[position].equals("Gerund")) {
                    Intent intent = new Intent(NonfiniteVerbActivity.this, DataActivity.class);
                    intent.putExtra("title", "Gerund");
                    intent.putExtra("type", "Gerund");
                    startActivity(intent);
                    flurry_track(getResources().getString(R.string.gerund));
                    Bundle bundle = new Bundle();
                    bundle.putString(getResources().getString(R.string.gerund), getResources().getString(R.string.gerund));
                    mFirebaseAnalytics.logEvent(getResources().getString(R.string.gerund), bundle);
                }
            }
        });
    }

    /**
     * Builds a new one-entry map for each call and logs it under the fixed Flurry event
     * "NonFiniteCategory", with the given label stored under the key "Category".
     */
    void flurry_track(String category) {
        Map<String, String> paramsHome = new HashMap<String, String>();
        paramsHome.put("Category", category);
        FlurryAgent.logEvent("NonFiniteCategory", paramsHome);
    }
}
