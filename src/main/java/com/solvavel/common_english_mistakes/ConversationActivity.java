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

/**
 * Lists the conversation categories. A tap opens Conversation_List_Activity with the row as "pos",
 * so the rows keep the order of its category array; row 1 is the list's ad slot. IdiomsMainActivity
 * is the same menu with its own rows, title and screen.
 */
public class ConversationActivity extends AppCompatActivity {

    String[] category = {"Address Conversation", "a", "Bank Converstion", "Bus Stop Conversation", "Health Conversation", "Hotel Conversation", "Telephonic Conversation", "Time Conversation", "Weather Conversation"};
    int title = R.string.conversation_sentences;
    Class<?> screen = Conversation_List_Activity.class;
    private Toolbar toolbar;
    private ListView list;
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_english_grammer);
        mAdView = (AdView) findViewById(R.id.adView);
        mAdView.loadAd(new AdRequest.Builder().build());
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        ((TextView) findViewById(R.id.toolbar_title)).setText(title);
        list = (ListView) findViewById(R.id.list);
        list.setAdapter(new MyListAdapter(this, category));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position != 1) {
                    Intent intent = new Intent(ConversationActivity.this, screen);
                    intent.putExtra("pos", position);
                    startActivity(intent);
                }
            }
        });
    }
}
