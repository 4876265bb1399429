/*
 * Shows the grammar topic list and opens the screen for a tapped topic, logging each visit to both
 * Flurry and Firebase Analytics. onCreate loads a banner and an interstitial, then attaches a
 * click listener whose tap counter decides the path. The first two taps of each cycle navigate at
 * once. The third tap tries to show the interstitial and leaves navigation to the ad's close
 * callback, which also reloads the ad; if no ad is ready, it navigates at once and requests a new
 * ad. The same seven-way label dispatch is written out in all three paths, so a new topic or
 * changed extra must be made in each copy.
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
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.solvavel.common_english_mistakes.adapter.MyListAdapter;

public class EnglishGrammerActivity extends AppCompatActivity {
    /**
     * Rows appear in this order. Taps are dispatched by exact string match against these labels,
     * so a label with no matching branch opens nothing; only the tap count advances. "abc" at row 1
     * is the filler under MyListAdapter's ad.
     */
    String[] category = {"Tense", "abc", "Verbs", "Voice", "Non finite verbs", "Sequence of tense","Direct and Indirect speech","Question Tag"};
    private Toolbar toolbar;
    /**
     * Taps since the last interstitial attempt. Between taps it only holds 0, 1 or 2, because the
     * third tap resets it. As a plain field it starts again at 0 whenever a new instance of this
     * activity is created.
     */
    public int count = 0;
    private ListView list;
    /**
     * One interstitial object serves the whole life of the activity. It is loaded in onCreate, on
     * a third tap that finds it unready, and after each close. Its single listener is replaced on
     * every third tap.
     */
    private InterstitialAd interstitial;
    /**
     * Shared by every dispatch branch; each topic visit logs one event here as well as one to
     * Flurry.
     */
    FirebaseAnalytics mFirebaseAnalytics;
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_english_grammer);
        // The banner is requested once here; nothing in this class requests it again.
        mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        interstitial = new InterstitialAd(EnglishGrammerActivity.this);
        // The ad unit id comes from a string resource and must be set before the first loadAd call
        // on the next line.
        interstitial.setAdUnitId(getString(R.string.interstitial_id));
        // Loading at creation gives the ad the time of the first two taps to become ready before
        // the third tap checks isLoaded().
        interstitial.loadAd(new AdRequest.Builder().build());
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(EnglishGrammerActivity.this);
        list = (ListView) findViewById(R.id.list);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView mtitle = (TextView) findViewById(R.id.toolbar_title);
        mtitle.setText(R.string.app_name);
        // Click positions index category directly, so the adapter must give exactly one row per
        // entry in array order. A tap on row 1 ("abc") still counts toward the tap cycle.
        MyListAdapter adapter = new MyListAdapter(this, category);
        list.setAdapter(adapter);
        // All navigation from this screen goes through this listener. Every tap increments count
        // before the topic is looked up.
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, final int position, long arg3) {

                // Every third click tries to show an interstitial before opening the category
                count++;
                // Worked cycle: taps one and two go to the else branch and open their topics at
                // once. Tap three sets count back to 0 and then either shows the ad, with
                // navigation waiting for onAdClosed, or, with no ad ready, opens the topic right
                // away.
                if (count == 3) {
                    // The reset happens whether or not an ad is shown. If the ad is not loaded,
                    // a new one is requested and the next attempt is three taps later.
                    count = 0;
                    // isLoaded() is false until a load completes, and false again once that ad has
                    // been shown.
                    if (interstitial.isLoaded()) {
                        // show() does not navigate, so nothing opens until the user dismisses the
                        // ad and onAdClosed runs.
                        interstitial.show();
                    }else{
                        // A fresh request replaces the missing ad, and the tapped topic opens
                        // right below instead of waiting for an ad.
                        interstitial.loadAd(new AdRequest.Builder().build());
                        if (category[position].equals("Tense")) {
                            // Only the Tense branch starts its activity before logging; every
                            // other branch logs first. Both steps run inside this same call either
                            // way, so both events are still recorded.
                            Intent intent = new Intent(EnglishGrammerActivity.this, TenseActivity.class);
                            startActivity(intent);
                            FlurryAgent.logEvent(getResources().getString(R.string.tense_clicked));
                            Bundle bundle = new Bundle();
                            // Key and value are the same resource string, so the one parameter
                            // repeats the event name.
                            bundle.putString(getResources().getString(R.string.tense_clicked), getResources().getString(R.string.tense_clicked));
                            mFirebaseAnalytics.logEvent(getResources().getString(R.string.tense_clicked), bundle);
                        } else if (category[position].equals("Verbs")) {
                            FlurryAgent.logEvent(getResources().getString(R.string.verb_clicked));
                            Bundle bundle = new Bundle();
                            bundle.putString(getResources().getString(R.string.verb_clicked), getResources().getString(R.string.verb_clicked));
                            mFirebaseAnalytics.logEvent(getResources().getString(R.string.verb_clicked), bundle);
                            // Verbs and Voice pass no extras, like Tense, so those screens get
                            // nothing from this intent beyond the target class.
                            Intent intent = new Intent(EnglishGrammerActivity.this, VerbsActivity.class);
                            startActivity(intent);
                        } else if (category[position].equals("Voice")) {
                            FlurryAgent.logEvent(getResources().getString(R.string.vioce_clicked));
                            Bundle bundle = new Bundle();
                            bundle.putString(getResources().getString(R.string.vioce_clicked), getResources().getString(R.string.vioce_clicked));
                            mFirebaseAnalytics.logEvent(getResources().getString(R.string.vioce_clicked), bundle);
                            Intent intent = new Intent(EnglishGrammerActivity.this, VoiceActivity.class);
                            startActivity(intent);
                        } else if (category[position].equals("Non finite verbs")) {
                            FlurryAgent.logEvent(getResources().getString(R.string.non_infinite_verbs));
                            Bundle bundle = new Bundle();
                            bundle.putString(getResources().getString(R.string.non_infinite_verbs), getResources().getString(R.string.non_infinite_verbs));
                            mFirebaseAnalytics.logEvent(getResources().getString(R.string.non_infinite_verbs), bundle);
                            Intent intent = new Intent(EnglishGrammerActivity.this, NonfiniteVerbActivity.class);
                            // NonfiniteVerbActivity and DirectIndirectSpeechActivity receive only
                            // a "title" extra, which here equals the row label.
                            intent.putExtra("title", "Non finite verbs");
                            startActivity(intent);
                        } else if (category[position].equals("Sequence of tense")) {
                            FlurryAgent.logEvent(getResources().getString(R.string.tense_sequence_clicked));
                            Bundle bundle = new Bundle();
                            bundle.putString(getResources().getString(R.string.tense_sequence_clicked), getResources().getString(R.string.tense_sequence_clicked));
                            mFirebaseAnalytics.logEvent(getResources().getString(R.string.tense_sequence_clicked), bundle);
                            // Sequence of tense and Question Tag open the same DataActivity; only
                            // the "type" extra tells the two apart, while "title" carries the same
                            // label.
                            Intent intent = new Intent(EnglishGrammerActivity.this, DataActivity.class);
                            intent.putExtra("title", "Sequence of tense");
                            intent.putExtra("type", "Sequence of tense");
                            startActivity(intent);
                        } else if (category[position].equals("Direct and Indirect speech")) {
                            FlurryAgent.logEvent(getResources().getString(R.string.speech_clicked));
                            Bundle bundle = new Bundle();
                            bundle.putString(getResources().getString(R.string.speech_clicked), getResources().getString(R.string.speech_clicked));
                            mFirebaseAnalytics.logEvent(getResources().getString(R.string.speech_clicked), bundle);
                            Intent intent = new Intent(EnglishGrammerActivity.this, DirectIndirectSpeechActivity.class);
                            intent.putExtra("title", "Direct and Indirect speech");
                            startActivity(intent);
                        } else if (category[position].equals("Question Tag")) {
                            FlurryAgent.logEvent(getResources().getString(R.string.Qtag_clicked));
                            Bundle bundle = new Bundle();
                            bundle.putString(getResources().getString(R.string.Qtag_clicked), getResources().getString(R.string.Qtag_clicked));
                            mFirebaseAnalytics.logEvent(getResources().getString(R.string.Qtag_clicked), bundle);
                            // Same target and extra keys as Sequence of tense; only the values
                            // differ.
                            Intent intent = new Intent(EnglishGrammerActivity.this, DataActivity.class);
                            intent.putExtra("title", "Question Tag");
                            intent.putExtra("type", "Question Tag");
                            startActivity(intent);
                        }
                    }

                    // The listener is set after show(). The close can only be delivered later,
                    // after this handler has returned, so it still reaches this listener. Only
                    // third taps call show() and every third tap replaces the listener, so a close
                    // always opens the row of the tap that showed the ad.
                    interstitial.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            // Same label dispatch as the immediate path, run only after the ad is
                            // dismissed. A third tap on "abc" therefore shows the ad and then
                            // opens nothing.
                            if (category[position].equals("Tense")) {
                                Intent intent = new Intent(EnglishGrammerActivity.this, TenseActivity.class);
                                startActivity(intent);
                                FlurryAgent.logEvent(getResources().getString(R.string.tense_clicked));
                                Bundle bundle = new Bundle();
                                bundle.putString(getResources().getString(R.string.tense_clicked), getResources().getString(R.string.tense_clicked));
                                mFirebaseAnalytics.logEvent(getResources().getString(R.string.tense_clicked), bundle);
                            } else if (category[position].equals("Verbs")) {
                                FlurryAgent.logEvent(getResources().getString(R.string.verb_clicked));
                                Bundle bundle = new Bundle();
                                bundle.putString(getResources().getString(R.string.verb_clicked), getResources().getString(R.string.verb_clicked));
                                mFirebaseAnalytics.logEvent(getResources().getString(R.string.verb_clicked), bundle);
                                Intent intent = new Intent(EnglishGrammerActivity.this, VerbsActivity.class);
                                startActivity(intent);
                            } else if (category[position].equals("Voice")) {
                                FlurryAgent.logEvent(getResources().getString(R.string.vioce_clicked));
                                Bundle bundle = new Bundle();
                                bundle.putString(getResources().getString(R.string.vioce_clicked), getResources().getString(R.string.vioce_clicked));
                                mFirebaseAnalytics.logEvent(getResources().getString(R.string.vioce_clicked), bundle);
                                Intent intent = new Intent(EnglishGrammerActivity.this, VoiceActivity.class);
                                startActivity(intent);
                            } else if (category[position].equals("Non finite verbs")) {
                                FlurryAgent.logEvent(getResources().getString(R.string.non_infinite_verbs));
                                Bundle bundle = new Bundle();
                                bundle.putString(getResources().getString(R.string.non_infinite_verbs), getResources().getString(R.string.non_infinite_verbs));
                                mFirebaseAnalytics.logEvent(getResources().getString(R.string.non_infinite_verbs), bundle);
                                // The extras here must stay equal to the other two copies, or the
                                // same topic would open differently depending on which tap of the
                                // cycle reached it.
                                Intent intent = new Intent(EnglishGrammerActivity.this, NonfiniteVerbActivity.class);
                                intent.putExtra("title", "Non finite verbs");
                                startActivity(intent);
                            } else if (category[position].equals("Sequence of tense")) {
                                FlurryAgent.logEvent(getResources().getString(R.string.tense_sequence_clicked));
                                Bundle bundle = new Bundle();
                                bundle.putString(getResources().getString(R.string.tense_sequence_clicked), getResources().getString(R.string.tense_sequence_clicked));
                                mFirebaseAnalytics.logEvent(getResources().getString(R.string.tense_sequence_clicked), bundle);
                                Intent intent = new Intent(EnglishGrammerActivity.this, DataActivity.class);
                                intent.putExtra("title", "Sequence of tense");
                                intent.putExtra("type", "Sequence of tense");
                                startActivity(intent);
                            } else if (category[position].equals("Direct and Indirect speech")) {
                                FlurryAgent.logEvent(getResources().getString(R.string.speech_clicked));
                                Bundle bundle = new Bundle();
                                bundle.putString(getResources().getString(R.string.speech_clicked), getResources().getString(R.string.speech_clicked));
                                mFirebaseAnalytics.logEvent(getResources().getString(R.string.speech_clicked), bundle);
                                Intent intent = new Intent(EnglishGrammerActivity.this, DirectIndirectSpeechActivity.class);
                                intent.putExtra("title", "Direct and Indirect speech");
                                startActivity(intent);
                            } else if (category[position].equals("Question Tag")) {
                                FlurryAgent.logEvent(getResources().getString(R.string.Qtag_clicked));
                                Bundle bundle = new Bundle();
                                bundle.putString(getResources().getString(R.string.Qtag_clicked), getResources().getString(R.string.Qtag_clicked));
                                mFirebaseAnalytics.logEvent(getResources().getString(R.string.Qtag_clicked), bundle);
                                Intent intent = new Intent(EnglishGrammerActivity.this, DataActivity.class);
                                intent.putExtra("title", "Question Tag");
                                intent.putExtra("type", "Question Tag");
                                startActivity(intent);
                            }
                            // An interstitial can be shown only once per load, so a new one is
                            // requested after each close.
                            AdRequest adRequest = new AdRequest.Builder().build();
                            interstitial.loadAd(adRequest);
                        }
                    });


                }else {
                    // Taps one and two of each cycle land here: no ad check and no reload, just
                    // the dispatch.
                    if (category[position].equals("Tense")) {
                        Intent intent = new Intent(EnglishGrammerActivity.this, TenseActivity.class);
                        startActivity(intent);
                        FlurryAgent.logEvent(getResources().getString(R.string.tense_clicked));
                        Bundle bundle = new Bundle();
                        bundle.putString(getResources().getString(R.string.tense_clicked), getResources().getString(R.string.tense_clicked));
                        mFirebaseAnalytics.logEvent(getResources().getString(R.string.tense_clicked), bundle);
                    } else if (category[position].equals("Verbs")) {
                        FlurryAgent.logEvent(getResources().getString(R.string.verb_clicked));
                        Bundle bundle = new Bundle();
                        bundle.putString(getResources().getString(R.string.verb_clicked), getResources().getString(R.string.verb_clicked));
                        mFirebaseAnalytics.logEvent(getResources().getString(R.string.verb_clicked), bundle);
                        Intent intent = new Intent(EnglishGrammerActivity.this, VerbsActivity.class);
                        startActivity(intent);
                    } else if (category[position].equals("Voice")) {
                        FlurryAgent.logEvent(getResources().getString(R.string.vioce_clicked));
                        Bundle bundle = new Bundle();
                        bundle.putString(getResources().getString(R.string.vioce_clicked), getResources().getString(R.string.vioce_clicked));
                        mFirebaseAnalytics.logEvent(getResources().getString(R.string.vioce_clicked), bundle);
                        Intent intent = new Intent(EnglishGrammerActivity.this, VoiceActivity.class);
                        startActivity(intent);
                    } else if (category[position].equals("Non finite verbs")) {
                        FlurryAgent.logEvent(getResources().getString(R.string.non_infinite_verbs));
                        Bundle bundle = new Bundle();
                        bundle.putString(getResources().getString(R.string.non_infinite_verbs), getResources().getString(R.string.non_infinite_verbs));
                        mFirebaseAnalytics.logEvent(getResources().getString(R.string.non_infinite_verbs), bundle);
                        Intent intent = new Intent(EnglishGrammerActivity.this, NonfiniteVerbActivity.class);
                        intent.putExtra("title", "Non finite verbs");
                        startActivity(intent);
                    } else if (category[position].equals("Sequence of tense")) {
                        FlurryAgent.logEvent(getResources().getString(R.string.tense_sequence_clicked));
                        Bundle bundle = new Bundle();
                        bundle.putString(getResources().getString(R.string.tense_sequence_clicked), getResources().getString(R.string.tense_sequence_clicked));
                        mFirebaseAnalytics.logEvent(getResources().getString(R.string.tense_sequence_clicked), bundle);
                        // As in the ad paths, DataActivity gets both "title" and "type"; a change
                        // to either key must be copied to all three blocks.
                        Intent intent = new Intent(EnglishGrammerActivity.this, DataActivity.class);
                        intent.putExtra("title", "Sequence of tense");
                        intent.putExtra("type", "Sequence of tense");
                        startActivity(intent);
                    } else if (category[position].equals("Direct and Indirect speech")) {
                        FlurryAgent.logEvent(getResources().getString(R.string.speech_clicked));
                        Bundle bundle = new Bundle();
                        bundle.putString(getResources().getString(R.string.speech_clicked), getResources().getString(R.string.speech_clicked));
                        mFirebaseAnalytics.logEvent(getResources().getString(R.string.speech_clicked), bundle);
                        Intent intent = new Intent(EnglishGrammerActivity.this, DirectIndirectSpeechActivity.class);
                        intent.putExtra("title", "Direct and Indirect speech");
                        startActivity(intent);
                    } else if (category[position].equals("Question Tag")) {
                        FlurryAgent.logEvent(getResources().getString(R.string.Qtag_clicked));
                        Bundle bundle = new Bundle();
                        bundle.putString(getResources().getString(R.string.Qtag_clicked), getResources().getString(R.string.Qtag_clicked));
                        mFirebaseAnalytics.logEvent(getResources().getString(R.string.Qtag_clicked), bundle);
                        // Question Tag keeps DataActivity as its target in all three copies, and
                        // only the "type" value distinguishes it from Sequence of tense.
                        Intent intent = new Intent(EnglishGrammerActivity.this, DataActivity.class);
                        intent.putExtra("title", "Question Tag");
                        intent.putExtra("type", "Question Tag");
                        startActivity(intent);
                    }
                }



            }
        });
    }

}
