/*
 * Shows one HTML text passage under a toolbar title, with a banner ad loaded above it. The "title"
 * and "type" extras are read, and the type picks the source table: the email table for the three
 * listed headings, the verbs table otherwise. The text is then rendered with Html.fromHtml.
 */
package com.solvavel.common_english_mistakes;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.Arrays;
import java.util.List;

public class DataActivity extends AppCompatActivity {

    private TextView txtData;
    private TextView txtTitle;
    private Toolbar toolbar;
    DatabaseAccess databaseAccess;
    private AdView mAdView;
    String title,data,type;

    /**
     * Only these exact strings, matched by List.contains and so case-sensitive, are read from the
     * email table; every other type is looked up in verbs.
     */
    List email = Arrays.asList("Header","Body of Email","Some more general tips");
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verb_data);

        mAdView=(AdView)findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        title = getIntent().getStringExtra("title");
        type = getIntent().getStringExtra("type");
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        txtTitle = (TextView) findViewById(R.id.toolbar_title);
        txtTitle.setText(title);
        txtData = (TextView) findViewById(R.id.txt_data);
        databaseAccess = DatabaseAccess.getInstance(DataActivity.this);
        databaseAccess.open();
        if (email.contains(type)){
            data = databaseAccess.getEmaildata(type);
        }else
            data = databaseAccess.getVerbData(type);
        // This closes the connection of the shared singleton, so any later caller must call open
        // again before querying.
        databaseAccess.close();
        txtData.setText(Html.fromHtml(data));
    }
}
