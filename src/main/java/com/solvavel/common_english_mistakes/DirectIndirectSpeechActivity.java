/*
 * Lists the sentence categories for direct and indirect speech under a toolbar titled from the
 * "title" extra, with a banner ad loaded above them. MyListAdapter renders the category array. A
 * tap on a matching row starts SpeechDataActivity with that row's text as the "type" extra.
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

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.solvavel.common_english_mistakes.adapter.MyListAdapter;

public class DirectIndirectSpeechActivity extends AppCompatActivity {
    private ListView list;
    private TextView txtStatements;
    private TextView txtInterrogative;
    private TextView txtImperative;
    private TextView txtExclamatory;
    private TextView txtTitle;
    private Toolbar toolbar;

    private AdView mAdView;

    /**
     * Array order sets the list order. The click handler matches on text, not position, so
     * reordering needs no change there, as long as the filler "abc" stays at row 1, the ad slot.
     */
    String[] category = {"Statements","abc",
            "Interrogative Sentences","Imperative Sentences","Exclamatory Sentences"};
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_direct_indirect_speech);

        title = getIntent().getStringExtra("title");

        mAdView=(AdView)findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // The ad request uses default settings and loads into the adView declared in the layout.
        mAdView.loadAd(adRequest);

        list = (ListView)findViewById(R.id.list);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        txtTitle = (TextView) findViewById(R.id.toolbar_title);
        txtTitle.setText(title);
        // The adapter and the click handler index the same array, so a click at position 2 reads
        // "Interrogative Sentences".
        MyListAdapter myListAdapter = new MyListAdapter(DirectIndirectSpeechActivity.this, category);
        list.setAdapter(myListAdapter);

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Text comparison is exact and case-sensitive; an item matching no branch, such as
                // "abc", the ad row's filler, starts nothing.
                if (category[position].equals("Statements")) {
                    // Each branch passes the row's exact label as "type", so renaming a category
                    // changes both the text shown and the value sent.
                    Intent intent = new Intent(DirectIndirectSpeechActivity.this, SpeechDataActivity.class);
                    intent.putExtra("type", "Statements");
                    startActivity(intent);
                }
                else if (category[position].equals("Interrogative Sentences")) {
                    Intent intent = new Intent(DirectIndirectSpeechActivity.this,SpeechDataActivity.class);
                    intent.putExtra("type","Interrogative Sentences");
                    startActivity(intent);
                }
                else if (category[position].equals("Imperative Sentences")) {
                    Intent intent = new Intent(DirectIndirectSpeechActivity.this,SpeechDataActivity.class);
                    intent.putExtra("type","Imperative Sentences");
                    startActivity(intent);
                }
                else if (category[position].equals("Exclamatory Sentences")) {
                    Intent intent = new Intent(DirectIndirectSpeechActivity.this,SpeechDataActivity.class);
                    intent.putExtra("type","Exclamatory Sentences");
                    startActivity(intent);
                }
            }
        });
    }
}
