/*
 * A menu of eight tense rows. Tapping one opens VoiceDataActivity, which shows that tense's active
 * and passive voice text. Each row sends three extras: "type", which is the tense's time (Present,
 * Past or Future); "subtype", which is the tense name; and "title", which is the same name with
 * "Tense" appended for the next screen's toolbar. VoiceDataActivity looks up its text by type and
 * subtype, so those two strings must match what the database holds.
 */
package com.solvavel.common_english_mistakes;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class VoiceActivity extends AppCompatActivity {

    private Toolbar toolbar;
    private AdView mAdView;
    /**
     * There is one TextView per tense row, and each gets its own click listener in onCreate.
     */
    TextView txtSimplePresent, txtPresentCont, txtPresentPerfect, txtSimplePast, txtPastCont, txtPastPerfect,
            txtSimpleFuture, txtFuturePerfect;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voice);
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);
        toolbar = findViewById(R.id.toolbar);
        ((TextView) findViewById(R.id.toolbar_title)).setText("Voice");

        // These IDs must exist in activity_voice. Otherwise findViewById returns null and setting
        // the listener below throws NullPointerException.
        txtSimplePresent = findViewById(R.id.txt_simple_present);
        txtPresentCont = findViewById(R.id.txt_present_cont);
        txtPresentPerfect = findViewById(R.id.txt_present_perfect);
        txtSimplePast = findViewById(R.id.txt_simple_past);
        txtPastCont = findViewById(R.id.txt_past_cont);
        txtPastPerfect = findViewById(R.id.txt_past_perfect);
        txtSimpleFuture = findViewById(R.id.txt_simple_future);
        txtFuturePerfect = findViewById(R.id.txt_future_perfect);


        // The eight listeners differ only in their three extras. Adding a tense means a new row in
        // activity_voice, a field, a findViewById call and a listener of this same shape.
        txtSimplePresent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(VoiceActivity.this, VoiceDataActivity.class);
                intent.putExtra("title", "Simple Present Tense");
                // type groups the tenses by time: the three present rows send "Present", the three
                // past rows send "Past" and the two future rows send "Future".
                intent.putExtra("type","Present");
                // subtype drops the trailing "Tense" from the title, so "Simple Present Tense"
                // becomes "Simple Present". Together with type it forms the lookup key.
                intent.putExtra("subtype", "Simple Present");
                startActivity(intent);
            }
        });


        txtPresentCont.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(VoiceActivity.this, VoiceDataActivity.class);
                intent.putExtra("title", "Present Continuous Tense");
                intent.putExtra("type","Present");
                intent.putExtra("subtype", "Present Continuous");
                startActivity(intent);
            }
        });


        txtPresentPerfect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(VoiceActivity.this, VoiceDataActivity.class);
                intent.putExtra("title", "Present Perfect Tense");
                intent.putExtra("type","Present");
                intent.putExtra("subtype", "Present Perfect");
                startActivity(intent);
            }
        });


        txtSimplePast.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(VoiceActivity.this, VoiceDataActivity.class);
                // The past rows follow the same pattern. For this row VoiceDataActivity receives
                // type "Past" and subtype "Simple Past", and shows "Simple Past Tense" as its
                // title.
                intent.putExtra("title", "Simple Past Tense");
                intent.putExtra("type","Past");
                intent.putExtra("subtype", "Simple Past");
                startActivity(intent);
            }
        });


        txtPastCont.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(VoiceActivity.this, VoiceDataActivity.class);
                intent.putExtra("title", "Past Continuous Tense");
                intent.putExtra("type","Past");
                intent.putExtra("subtype", "Past Continuous");
                startActivity(intent);
            }
        });


        txtPastPerfect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(VoiceActivity.this, VoiceDataActivity.class);
                intent.putExtra("title", "Past Perfect Tense");
                intent.putExtra("type","Past");
                intent.putExtra("subtype", "Past Perfect");
                startActivity(intent);
            }
        });


        txtSimpleFuture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(VoiceActivity.this, VoiceDataActivity.class);
                intent.putExtra("title", "Simple Future Tense");
                // Only the simple and perfect future tenses have rows, so only these two listeners
                // send "Future".
                intent.putExtra("type","Future");
                intent.putExtra("subtype", "Simple Future");
                startActivity(intent);
            }
        });


        txtFuturePerfect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(VoiceActivity.this, VoiceDataActivity.class);
                intent.putExtra("title", "Future Perfect Tense");
                intent.putExtra("type","Future");
                intent.putExtra("subtype", "Future Perfect");
                startActivity(intent);
            }
        });
    }
}
