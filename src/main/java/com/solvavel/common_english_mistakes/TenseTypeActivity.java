/*
 * Shows one tense as five tabs and swaps a single fragment in R.id.fragment_container each time
 * the user picks a tab. Tab 0 shows an ExampleFragment. Tabs 1 to 4 each show a TenseDataFragment
 * for one subtype, and each subtype label comes from the launching intent. Every fragment gets the
 * main tense under "tense_type" and a subtype under "tense_subtype" as arguments. onCreate places
 * the first fragment itself, because the selection listener is attached only after the tabs exist.
 */
package com.solvavel.common_english_mistakes;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.solvavel.common_english_mistakes.fragment.ExampleFragment;
import com.solvavel.common_english_mistakes.fragment.TenseDataFragment;

public class TenseTypeActivity extends AppCompatActivity {

    private AdView mAdView;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private LinearLayout container;
    String tense_type, array_nm, tab2, tab3, tab4, tab5,simple, continuous, perfect, perfect_continuous;
    private Toolbar toolbar;
    private TextView toolbar_title;
    FirebaseAnalytics mFirebaseAnalytics;
    private String[] flurry_event = {"present_click", "past_click", "future_click"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tense_type);
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);
        // getStringExtra returns null for any extra the launching intent left out, and a null
        // tense type or subtype label is passed on to the fragments unchanged.
        tense_type = getIntent().getStringExtra("tense_type");
        array_nm = getIntent().getStringExtra("array_name");
        tab2 = getIntent().getStringExtra("tab2");
        tab3 = getIntent().getStringExtra("tab3");
        tab4 = getIntent().getStringExtra("tab4");
        tab5 = getIntent().getStringExtra("tab5");
        simple = getIntent().getStringExtra("simple");
        continuous = getIntent().getStringExtra("continuous");
        perfect = getIntent().getStringExtra("perfect");
        perfect_continuous = getIntent().getStringExtra("perfect_continuous");
        tabLayout = findViewById(R.id.tab_layout);
        container = findViewById(R.id.fragment_container);

        // The order of these tabs fixes the positions that onTabSelected tests: 0 is Example, 1
        // simple, 2 continuous, 3 perfect and 4 perfect continuous. Inserting or moving a tab
        // therefore means renumbering those branches.
        tabLayout.addTab(tabLayout.newTab().setText("Example"));
        tabLayout.addTab(tabLayout.newTab().setText(simple));
        tabLayout.addTab(tabLayout.newTab().setText(continuous));
        tabLayout.addTab(tabLayout.newTab().setText(perfect));
        tabLayout.addTab(tabLayout.newTab().setText(perfect_continuous));

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        ExampleFragment exampleFragment = new ExampleFragment();
        // TabLayout selects the first tab added before the listener below exists, so no selection
        // callback fires for it and the Example fragment has to be placed here. commit() only
        // schedules the transaction, so the arguments set just after it are attached before the
        // fragment reads them.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, exampleFragment).commit();
        Bundle bundle = new Bundle();
        bundle.putString("tense_type", tense_type);
        // ExampleFragment receives the tense type under both keys. Tabs 1 to 4 instead put a
        // subtype label in tense_subtype.
        bundle.putString("tense_subtype", tense_type);
        exampleFragment.setArguments(bundle);
        // Each selection builds a new fragment and replaces the old one instead of reusing it. No
        // transaction is added to the back stack, so Back leaves the activity rather than stepping
        // through earlier tabs.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() == 0) {
                    ExampleFragment exampleFragment = new ExampleFragment();
                    getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, exampleFragment).commit();
                    Bundle bundle = new Bundle();
                    bundle.putString("tense_type", tense_type);
                    bundle.putString("tense_subtype", tense_type);
                    exampleFragment.setArguments(bundle);
                }else if(tab.getPosition() == 1){
                    // The subtype argument is the same string shown as this tab's text, so the
                    // label text doubles as the fragment's lookup value.
                    TenseDataFragment tenseFragment = new TenseDataFragment();
                    getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, tenseFragment).commit();
                    Bundle bundle = new Bundle();
                    bundle.putString("tense_subtype", simple);
                    bundle.putString("tense_type", tense_type);
                    tenseFragment.setArguments(bundle);
                } else if (tab.getPosition() == 2) {
                    TenseDataFragment tenseFragment = new TenseDataFragment();
                    getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, tenseFragment).commit();
                    Bundle bundle = new Bundle();
                    bundle.putString("tense_subtype", continuous);
                    bundle.putString("tense_type", tense_type);
                    tenseFragment.setArguments(bundle);
                } else if (tab.getPosition() == 3) {
                    TenseDataFragment tenseFragment = new TenseDataFragment();
                    getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, tenseFragment).commit();
                    Bundle bundle = new Bundle();
                    bundle.putString("tense_subtype", perfect);
                    bundle.putString("tense_type", tense_type);
                    tenseFragment.setArguments(bundle);
                } else if (tab.getPosition() == 4) {
                    TenseDataFragment tenseFragment = new TenseDataFragment();
                    getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, tenseFragment).commit();
                    Bundle bundle = new Bundle();
                    bundle.putString("tense_subtype", perfect_continuous);
                    bundle.putString("tense_type", tense_type);
                    tenseFragment.setArguments(bundle);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            // Tapping the tab that is already selected reaches only this empty callback, so the
            // current fragment stays as it is.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }


    private void replaceFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_container, fragment);
        transaction.commit();
    }

}
