/*
 * Spelling-game menu screen: it shows a fixed list of quiz categories through QuizAdapter under a
 * banner ad. onCreate loads the banner, creates the preference manager, and gets and opens the
 * database access object once per instance. onResume finds the views, sets the title and builds a
 * new adapter over categories each time the screen returns to the foreground.
 */
package com.solvavel.common_english_mistakes;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.solvavel.common_english_mistakes.adapter.QuizAdapter;

public class GameMainActivity extends AppCompatActivity {
    String[] categories ={"School","Food","Beverages","Sports","Weather","Profession","Spices","Hotel","Christmas","Hospital","Interview","Meeting","Airport","Brands" };
    private Toolbar toolbar;
    ListView listView;
    private AdView mAdView;
    SharedPreferenceManager preferenceManager;
    DatabaseAccess db;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_main);
        mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        preferenceManager = new SharedPreferenceManager(GameMainActivity.this);
        db = DatabaseAccess.getInstance(GameMainActivity.this);
        db.open();
    }
    @Override
    protected void onResume() {

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView mtitle = (TextView) findViewById(R.id.toolbar_title);
        mtitle.setText("Spelling Game");
        listView = (ListView) findViewById(R.id.quiz_list);

        QuizAdapter quizAdapter = new QuizAdapter(GameMainActivity.this,R.layout.quiz_item_row,categories);
        listView.setAdapter(quizAdapter);

        // super.onResume() comes last, after the list is rebuilt. The framework requires the call,
        // but not at the start of the method.
        super.onResume();
    }
}
