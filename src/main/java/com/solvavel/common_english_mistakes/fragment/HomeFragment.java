/*
 * Builds the home menu of six buttons, each opening its own activity, and shows a full-screen
 * interstitial ad on every third click. onCreateView inflates the layout, starts a banner load,
 * preloads the interstitial, and makes this fragment the one click handler for all six buttons.
 * onClick counts clicks in the shared count field. On most clicks, and on a third click when no ad
 * is ready, it logs the chosen category to Flurry and Firebase Analytics and starts the matching
 * activity at once. When the ad is ready on a third click, the same logging and navigation wait
 * for the ad's close callback, which also requests the next ad.
 */
package com.solvavel.common_english_mistakes.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.flurry.android.FlurryAgent;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.solvavel.common_english_mistakes.ConversationActivity;
import com.solvavel.common_english_mistakes.EmailActivity;
import com.solvavel.common_english_mistakes.EnglishGrammerActivity;
import com.solvavel.common_english_mistakes.GameMainActivity;
import com.solvavel.common_english_mistakes.IdiomsMainActivity;
import com.solvavel.common_english_mistakes.MainActivity;
import com.solvavel.common_english_mistakes.R;

import java.util.HashMap;
import java.util.Map;

public class HomeFragment extends Fragment implements View.OnClickListener {

    /**
     * The six menu buttons. onClick tells them apart by comparing the clicked view by reference,
     * so these must be the very instances found in onCreateView.
     */
    Button imgCommonMistakes, imgTenses, imgEmail, imgGame, img_conversations, img_idioms;
    private AdView mAdView;
    /**
     * Preloaded in onCreateView, then reloaded after each close, or after a third click that finds
     * it not yet loaded.
     */
    private InterstitialAd interstitial;
    /**
     * Counts clicks across all six buttons since the last reset. It runs 1, 2, 3 and then back to
     * 0, so the ad is considered on the 3rd, 6th, 9th click and so on.
     */
    public int count = 0;
    private FirebaseAnalytics mFirebaseAnalytics;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view;
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.home_fragment, container, false);
        imgCommonMistakes = (Button) view.findViewById(R.id.common_mistakes);
        imgTenses = (Button) view.findViewById(R.id.tenses);
        imgEmail = (Button) view.findViewById(R.id.emaill);
        imgGame = (Button) view.findViewById(R.id.spelling_game);
        img_idioms = (Button) view.findViewById(R.id.idioms);
        img_conversations = (Button) view.findViewById(R.id.conversations);


        //!!!! FIREBASE
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());

        // Banner ad
        mAdView = (AdView) view.findViewById(R.id.adView);
        // No listener is attached to the banner, so its load result is not observed anywhere here.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Interstitial ad
        interstitial = new InterstitialAd(getActivity());
        // The ad unit ID has to be set before loadAd is called on this interstitial.
        interstitial.setAdUnitId(getString(R.string.interstitial_id));
        AdRequest adRequest2 = new AdRequest.Builder().build();
        // Loading here gives the ad the time of the first two clicks to arrive before the third
        // click checks isLoaded.
        interstitial.loadAd(adRequest2);

        // All six buttons share this fragment as their listener; onClick picks the action by which
        // view was passed in.
        imgCommonMistakes.setOnClickListener(this);
        imgTenses.setOnClickListener(this);
        imgEmail.setOnClickListener(this);
        imgGame.setOnClickListener(this);
        img_conversations.setOnClickListener(this);
        img_idioms.setOnClickListener(this);
        return view;
    }

    /**
     * Sends one "MainCategory" event with a single "Category" parameter holding the label. For
     * example, a tap on the tenses button logs Category set to the tenses string resource.
     */
    void flurry_track(String key) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("Category", key);
        FlurryAgent.logEvent("MainCategory", params);

    }

    @Override
    public void onClick(final View v) {

        // The count is raised before it is tested, so the first click gives 1 and the third gives
        // 3.
        count++;
        System.out.println("click count" + count);
        if (count == 3) {
            // Reset before showing, so the next cycle starts from zero whether or not the ad
            // appears.
            count = 0;
            // If the ad is not ready, the user is not held up. Navigation happens at once, and a
            // new ad is requested for a later third click.
            if (interstitial.isLoaded()) {
                // show only puts the ad on screen. The user closes it later, after this method has
                // returned, so the listener attached below is in place to receive onAdClosed.
                interstitial.show();
            } else {
                interstitial.loadAd(new AdRequest.Builder().build());
                // Each branch does the same steps: it logs the button's label to Flurry, logs it
                // to Firebase Analytics, then starts that button's activity. The identical chains
                // in onAdClosed and in the outer else must be kept in step with this one.
                if (v == imgCommonMistakes) {
                    flurry_track(getResources().getString(R.string.common_mistakes));
                    Bundle bundle = new Bundle();
                    // The label serves as the event name and as both bundle key and value. A label
                    // "X" gives event "X" with the bundle {X: X}.
                    bundle.putString(getResources().getString(R.string.common_mistakes), getResources().getString(R.string.common_mistakes));
                    mFirebaseAnalytics.logEvent(getResources().getString(R.string.common_mistakes), bundle);
                    Intent intent = new Intent(getActivity(), MainActivity.class);
                    startActivity(intent);
                } else if (v == imgTenses) {
                    flurry_track(getResources().getString(R.string.tenses));
                    Bundle bundle = new Bundle();
                    bundle.putString(getResources().getString(R.string.tenses), getResources().getString(R.string.tenses));
                    mFirebaseAnalytics.logEvent(getResources().getString(R.string.tenses), bundle);
                    Intent intent = new Intent(getActivity(), EnglishGrammerActivity.class);
                    startActivity(intent);
                } else if (v == imgEmail) {
                    flurry_track(getResources().getString(R.string.email_ett));
                    Bundle bundle = new Bundle();
                    bundle.putString(getResources().getString(R.string.email_ett), getResources().getString(R.string.email_ett));
                    mFirebaseAnalytics.logEvent(getResources().getString(R.string.email_ett), bundle);
                    Intent intent = new Intent(getActivity(), EmailActivity.class);
                    startActivity(intent);
                } else if (v == imgGame) {
                    flurry_track(getResources().getString(R.string.spelling_game));
                    Bundle bundle = new Bundle();
                    bundle.putString(getResources().getString(R.string.spelling_game), getResources().getString(R.string.spelling_game));
                    mFirebaseAnalytics.logEvent(getResources().getString(R.string.spelling_game), bundle);
                    Intent intent = new Intent(getActivity(), GameMainActivity.class);
                    startActivity(intent);
                } else if (v == img_conversations) {
                    flurry_track(getResources().getString(R.string.conversation_sentences));
                    Bundle bundle = new Bundle();
                    bundle.putString(getResources().getString(R.string.conversation_sentences), getResources().getString(R.string.conversation_sentences));
                    mFirebaseAnalytics.logEvent(getResources().getString(R.string.conversation_sentences), bundle);
                    Intent intent = new Intent(getActivity(), ConversationActivity.class);
                    startActivity(intent);
                } else if (v == img_idioms) {
                    flurry_track(getResources().getString(R.string.phrases_idioms));
                    Bundle bundle = new Bundle();
                    bundle.putString(getResources().getString(R.string.phrases_idioms), getResources().getString(R.string.phrases_idioms));
                    mFirebaseAnalytics.logEvent(getResources().getString(R.string.phrases_idioms), bundle);
                    Intent intent = new Intent(getActivity(), IdiomsMainActivity.class);
                    startActivity(intent);
                }

            }

            // Attached on every third click, loaded or not, replacing the previous listener. It
            // captures v, so when the ad closes it opens the button from the most recent third
            // click.
            interstitial.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {

                    // The same routing as the click path, run only once the ad has been dismissed.
                    if (v == imgCommonMistakes) {
                        flurry_track(getResources().getString(R.string.common_mistakes));
                        Bundle bundle = new Bundle();
                        bundle.putString(getResources().getString(R.string.common_mistakes), getResources().getString(R.string.common_mistakes));
                        mFirebaseAnalytics.logEvent(getResources().getString(R.string.common_mistakes), bundle);
                        Intent intent = new Intent(getActivity(), MainActivity.class);
                        startActivity(intent);
                    } else if (v == imgTenses) {
                        flurry_track(getResources().getString(R.string.tenses));
                        Bundle bundle = new Bundle();
                        bundle.putString(getResources().getString(R.string.tenses), getResources().getString(R.string.tenses));
                        mFirebaseAnalytics.logEvent(getResources().getString(R.string.tenses), bundle);
                        Intent intent = new Intent(getActivity(), EnglishGrammerActivity.class);
                        startActivity(intent);
                    } else if (v == imgEmail) {
                        flurry_track(getResources().getString(R.string.email_ett));
                        Bundle bundle = new Bundle();
                        bundle.putString(getResources().getString(R.string.email_ett), getResources().getString(R.string.email_ett));
                        mFirebaseAnalytics.logEvent(getResources().getString(R.string.email_ett), bundle);
                        Intent intent = new Intent(getActivity(), EmailActivity.class);
                        startActivity(intent);
                    } else if (v == imgGame) {
                        flurry_track(getResources().getString(R.string.spelling_game));
                        Bundle bundle = new Bundle();
                        bundle.putString(getResources().getString(R.string.spelling_game), getResources().getString(R.string.spelling_game));
                        mFirebaseAnalytics.logEvent(getResources().getString(R.string.spelling_game), bundle);
                        Intent intent = new Intent(getActivity(), GameMainActivity.class);
                        startActivity(intent);
                    } else if (v == img_conversations) {
                        flurry_track(getResources().getString(R.string.conversation_sentences));
                        Bundle bundle = new Bundle();
                        bundle.putString(getResources().getString(R.string.conversation_sentences), getResources().getString(R.string.conversation_sentences));
                        mFirebaseAnalytics.logEvent(getResources().getString(R.string.conversation_sentences), bundle);
                        Intent intent = new Intent(getActivity(), ConversationActivity.class);
                        startActivity(intent);
                    } else if (v == img_idioms) {
                        flurry_track(getResources().getString(R.string.phrases_idioms));
                        Bundle bundle = new Bundle();
                        bundle.putString(getResources().getString(R.string.phrases_idioms), getResources().getString(R.string.phrases_idioms));
                        mFirebaseAnalytics.logEvent(getResources().getString(R.string.phrases_idioms), bundle);
                        Intent intent = new Intent(getActivity(), IdiomsMainActivity.class);
                        startActivity(intent);
                    }

                    // Requests the next ad right after a close, so one may be ready by the next
                    // third click.
                    AdRequest adRequest = new AdRequest.Builder().build();
                    interstitial.loadAd(adRequest);
                }
            });

        } else {


            // The first and second clicks of each cycle route straight away, without touching the
            // interstitial.
            if (v == imgCommonMistakes) {
                flurry_track(getResources().getString(R.string.common_mistakes));
                Bundle bundle = new Bundle();
                bundle.putString(getResources().getString(R.string.common_mistakes), getResources().getString(R.string.common_mistakes));
                mFirebaseAnalytics.logEvent(getResources().getString(R.string.common_mistakes), bundle);
                Intent intent = new Intent(getActivity(), MainActivity.class);
                startActivity(intent);
            } else if (v == imgTenses) {
                flurry_track(getResources().getString(R.string.tenses));
                Bundle bundle = new Bundle();
                bundle.putString(getResources().getString(R.string.tenses), getResources().getString(R.string.tenses));
                mFirebaseAnalytics.logEvent(getResources().getString(R.string.tenses), bundle);
                Intent intent = new Intent(getActivity(), EnglishGrammerActivity.class);
                startActivity(intent);
            } else if (v == imgEmail) {
                flurry_track(getResources().getString(R.string.email_ett));
                Bundle bundle = new Bundle();
                bundle.putString(getResources().getString(R.string.email_ett), getResources().getString(R.string.email_ett));
                mFirebaseAnalytics.logEvent(getResources().getString(R.string.email_ett), bundle);
                Intent intent = new Intent(getActivity(), EmailActivity.class);
                startActivity(intent);
            } else if (v == imgGame) {
                flurry_track(getResources().getString(R.string.spelling_game));
                Bundle bundle = new Bundle();
                bundle.putString(getResources().getString(R.string.spelling_game), getResources().getString(R.string.spelling_game));
                mFirebaseAnalytics.logEvent(getResources().getString(R.string.spelling_game), bundle);
                Intent intent = new Intent(getActivity(), GameMainActivity.class);
                startActivity(intent);
            } else if (v == img_conversations) {
                flurry_track(getResources().getString(R.string.conversation_sentences));
                Bundle bundle = new Bundle();
                bundle.putString(getResources().getString(R.string.conversation_sentences), getResources().getString(R.string.conversation_sentences));
                mFirebaseAnalytics.logEvent(getResources().getString(R.string.conversation_sentences), bundle);
                Intent intent = new Intent(getActivity(), ConversationActivity.class);
                startActivity(intent);
            } else if (v == img_idioms) {
                flurry_track(getResources().getString(R.string.phrases_idioms));
                Bundle bundle = new Bundle();
                bundle.putString(getResources().getString(R.string.phrases_idioms), getResources().getString(R.string.phrases_idioms));
                mFirebaseAnalytics.logEvent(getResources().getString(R.string.phrases_idioms), bundle);
                Intent intent = new Intent(getActivity(), IdiomsMainActivity.class);
                startActivity(intent);
            }


        }


    }
}
