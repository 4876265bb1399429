/*
 * Lists direct-speech sentences beside their indirect-speech counterparts for the speech type
 * named by the "type" extra, with a banner ad above and that type as the toolbar title. Both lists
 * are read from DatabaseAccess within one open and close, and the inner MyListAdapter pairs them
 * by index in each row.
 */
package com.solvavel.common_english_mistakes;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class SpeechDataActivity extends AppCompatActivity {
    ArrayList<String> d_list, i_list;
    DatabaseAccess databaseAccess;
    private Toolbar toolbar;
    private TextView txtTitle;
    private AdView mAdView;
    MyListAdapter adapter = null;
    private String title;
    private ListView speech_list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speech_data);

        title = getIntent().getStringExtra("type");

        d_list = new ArrayList<>();
        i_list = new ArrayList<>();

        mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        databaseAccess = DatabaseAccess.getInstance(this);
        databaseAccess.open();

        // The two lists must have the same order and length. The adapter counts rows from the
        // direct list, so a shorter indirect list makes getView throw IndexOutOfBoundsException.
        d_list = databaseAccess.getDirectSpeech(title);
        i_list = databaseAccess.getIndirectSpeech(title);
        databaseAccess.close();

        System.out.println("directspeech list = " + d_list);
        System.out.println("indirectspeech list = " + i_list);

        speech_list = (ListView) findViewById(R.id.list_sentence);

        adapter = new MyListAdapter(SpeechDataActivity.this, d_list, i_list);
        speech_list.setAdapter(adapter);

        toolbar = (Toolbar) findViewById(R.id.toolbar);

        ((TextView) findViewById(R.id.toolbar_title)).setText(title);
    }

    /**
     * Builds one row per direct-speech entry. getItem always returns null and getItemId always
     * returns 0, so list code cannot identify rows by item or id.
     */
    private class MyListAdapter extends BaseAdapter {
        Context context;
        private ArrayList<String> direct_speech = new ArrayList<>(),
                indirect_speech = new ArrayList<>();
        private LayoutInflater inflater = null;

        public MyListAdapter(Context context, ArrayList<String> d_list, ArrayList<String> i_list) {
            this.context = context;
            this.direct_speech = d_list;
            this.indirect_speech = i_list;
            inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return direct_speech.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View vi = convertView;
            ViewHolder holder = null;

            // A recycled row reuses the ViewHolder stored in its tag, so the findViewById lookups
            // run only when a new row is inflated.
            if (vi == null) {
                vi = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.list_row, null);

                holder = new ViewHolder();

                holder.tvDirect = (TextView) vi.findViewById(R.id.txt_direct_speech);
                holder.tvIndirect = (TextView) vi.findViewById(R.id.txt_indirect_speech);

                vi.setTag(holder);
            } else {
                holder = (ViewHolder) vi.getTag();
            }

            // The text is set on every call, because a recycled row still shows the sentences from
            // its previous position.
            holder.tvDirect.setText(direct_speech.get(position));
            holder.tvIndirect.setText(indirect_speech.get(position));

            return vi;
        }

        public class ViewHolder {
            TextView tvDirect, tvIndirect;
        }
    }
}
