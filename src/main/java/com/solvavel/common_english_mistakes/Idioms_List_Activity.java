/*
 * Reads a category index from the launching intent and uses it to pick the category name. That
 * name is shown in the toolbar and passed to the database query. The returned entries are listed
 * through IdiomsAdapter, and a banner ad is loaded into the layout.
 */
package com.solvavel.common_english_mistakes;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.solvavel.common_english_mistakes.adapter.IdiomsAdapter;

import java.util.ArrayList;

public class Idioms_List_Activity extends AppCompatActivity {

    ArrayList<Idioms> arrayList = new ArrayList<>();
    ListView listView;
    int type;
    Toolbar toolbar;
    private TextView toolbar_title;
    DatabaseAccess db;
    /**
     * Indexed by the pos extra: 0 and 1 both give Idioms and 2 gives Phrases. Any other value
     * throws ArrayIndexOutOfBoundsException at the first lookup.
     */
    private  String category[] = {"Idioms","Idioms","Phrases"};
    private AdView mAdView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_english_grammer);

        mAdView = (AdView)findViewById(R.id.adView);
        AdRequest adRequest= new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Defaults to 0, the Idioms category, when the extra is absent.
        type = getIntent().getIntExtra("pos",0);
        System.out.println("** TYPE "+type);
        listView = (ListView)findViewById(R.id.list);

        toolbar = (Toolbar)findViewById(R.id.toolbar);
        toolbar_title = (TextView)toolbar.findViewById(R.id.toolbar_title);
        toolbar_title.setText(category[type]);

        db = DatabaseAccess.getInstance(this);
        // The object returned by getInstance is opened before getPhrasesIdioms is called on it.
        db.open();
            arrayList = db.getPhrasesIdioms(category[type]);

        IdiomsAdapter adapter = new IdiomsAdapter(this,arrayList);
        listView.setAdapter(adapter);

    }
}
