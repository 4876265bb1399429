/*
 * Shows the active and passive voice forms of one tense, under a toolbar title taken from the
 * "title" extra. The forms are fetched from DatabaseAccess using the "type" and "subtype" extras
 * that the launching screen sent. The database is opened only for these two reads and is closed
 * before any view is filled.
 */
package com.solvavel.common_english_mistakes;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class VoiceDataActivity extends AppCompatActivity {

    private Toolbar toolbar;
    private AdView mAdView;
    private TextView txtActive, txtPassive, txtTitle;
    String active_voice, passive_voice, title;
    DatabaseAccess databaseAccess;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voice_data);
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);
        databaseAccess = DatabaseAccess.getInstance(this);
        // open() must come before the queries. Both strings are read before close(), so the views
        // can be filled afterwards without the database.
        databaseAccess.open();
        active_voice = databaseAccess.getActiveVoice(getIntent().getStringExtra("type"), getIntent().getStringExtra("subtype"));
        passive_voice = databaseAccess.getPassiveVoice(getIntent().getStringExtra("type"), getIntent().getStringExtra("subtype"));
        databaseAccess.close();
        title = getIntent().getStringExtra("title");
        txtActive = findViewById(R.id.txt_active);
        txtPassive = findViewById(R.id.txt_passive);
        toolbar = findViewById(R.id.toolbar);
        ((TextView) findViewById(R.id.toolbar_title)).setText(title);

        txtActive.setText(active_voice);
        txtPassive.setText(passive_voice);
    }
}
