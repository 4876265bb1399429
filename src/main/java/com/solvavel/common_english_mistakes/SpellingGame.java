/*
 * Runs a spelling quiz for one level: it loads the level's words from DatabaseAccess and shows
 * them one at a time as a 12-cell letter grid plus a row of answer slots, and it speaks each word
 * with TextToSpeech. getRandomLetters builds each round and resets the shared per-slot arrays:
 * mCheckChar holds what each slot shows, mGridPositions the grid cell each slot's letter came
 * from, and mTextViewPositions whether the slot is filled. Grid taps, slot taps and the three hint
 * methods all edit those arrays together, and then compare mCheckChar with mFinalCharacters. A
 * full match awards coins once the quiz has not yet been passed, and either loads the next word
 * after a delay or finishes the activity and stores progress. Coins and the saved word index live
 * in SharedPreferenceManager, and performAction charges for a hint before running it.
 */
package com.solvavel.common_english_mistakes;

import android.app.FragmentManager;
import android.content.res.AssetFileDescriptor;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.solvavel.common_english_mistakes.adapter.CustomGrid;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Random;

/**
 * Implements UseCoinsInterface so the coin dialog's choice comes back through performAction, and
 * implements TextToSpeech.OnInitListener so onInit configures the speech engine created in
 * onCreate.
 */
public class SpellingGame extends AppCompatActivity implements UseCoinsInterface, TextToSpeech.OnInitListener {

    private GridView mGridView;
    private RelativeLayout.LayoutParams layoutParams;
    private RelativeLayout relativeLayout, mLayout1, mLayout2;
    private TextToSpeech textToSpeech;
    /**
     * Backing array of the CustomGrid adapter, one label per grid cell; getRandomLetters rewrites
     * it in place for each word and then resets the adapter.
     */
    String[] mText = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L"};
    /**
     * Pool the filler letters are drawn from for grid cells that hold no letter of the word.
     */
    String[] mAlphabets = {"A", "B", "C", "D", "E", "F", "G","H","I", "J", "K", "L", "M", "N", "O","P","Q","R","S","T","U","V","W","X","Y","Z"};
    /**
     * Current word in upper case; the speaker icon and the round set-up both speak it.
     */
    String mWord;
    Button mRevealCorrect,mRemoveWrong,mCompleteAns;
    TextView mFreeCoins;
    /**
     * Per slot, the grid cell whose letter sits in that slot, or -1 when no grid letter is there;
     * slot taps and the hints use it to make the cell visible again.
     */
    int[] mGridPositions;
    /**
     * Answer slots, one per character of the word with spaces included; slot i has view id i + 1.
     */
    TextView[] mTextViews;
    /**
     * Per slot: -1 when empty, the slot's own index when a letter was placed, and 0 for a space; a
     * grid tap fills the first slot still at -1, so spaces are never filled.
     */
    int[] mTextViewPositions;
    /**
     * Grid cell of the d-th non-space letter, in letter order; the entries after the last letter
     * stay -1.
     */
    int[] mRandomNumbers;
    /**
     * Marks with 1 each grid cell that holds a letter of the word, so that the filler pass skips
     * it.
     */
    int[] mPutRandom;
    /**
     * Target answer, one string per character including spaces; mCheckChar must equal it slot by
     * slot for the word to count as solved.
     */
    ArrayList<String> mFinalCharacters;
    /**
     * Indexes of the spaces in mWord, in ascending order.
     */
    ArrayList<Integer> spaceDetection;
    /**
     * mChar holds only the non-space letters; mCheckChar holds the current slot contents, with " "
     * for an empty slot or a space.
     */
    String[] mChar, mCheckChar;
    List<String> spellingList;
    Boolean mCorrect;
    /**
     * Letters placed so far; the grid accepts a tap only while this is below mChar.length.
     */
    int mNumberOfLetters = 0;
    int mWordNumber = 0;
    /**
     * Posts the delayed next-word loads, colour resets and speech on the main thread.
     */
    final Handler handler = new Handler();
    int j = 0;
    CustomGrid adapter;
    /**
     * Index of the last word of the level; once the solved word has this index, the quiz ends.
     */
    int arrayListSize;
    /**
     * quiz_number comes from the launching intent; quizCompleted is the stored count of completed
     * quizzes, raised when this level is finished for the first time.
     */
    int quiz_number, quizCompleted;
    private TextView textView;
    private Animation animation_btn;
    ArrayList<String> listImages1 = null;
    /**
     * mLetter_with_space ends up holding the number of non-space characters in mWord.
     */
    private int mLetterIndex = 0, mLetter_with_space;
    private static final String SPELLING_NUMBER = "spelling_number";
    private static final String INTENT_VALUE = "spelling";
    String mTableName;
    DatabaseAccess databaseAccess;
    SharedPreferenceManager sharedPreferenceManager;
    /**
     * minimum and maximum bound setCorrectRandomly to slot indexes; mLetterSetCount is the slot
     * the last grid tap filled; mSetOnTap counts placed letters for the red wrong-answer
     * colouring; mCoinsCount mirrors the stored coin total.
     */
    int minimum = 0, maximum = 0, mLetterSetCount = 0, mSetOnTap = 0, mCoinsCount = 0;
    Boolean mInsert;
    ImageView text_to_speech;
    private boolean mGiveCoins = true;
    ArrayList<Integer> mGridLetterPositions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.spelling_game);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        sharedPreferenceManager = new SharedPreferenceManager(this);
        mRevealCorrect = (Button) findViewById(R.id.reveal_correct);
        mRemoveWrong = (Button) findViewById(R.id.remove_wrong);
        mCompleteAns = (Button) findViewById(R.id.complete);
        mFreeCoins =(TextView) findViewById(R.id.free_coinsM);
        // Defaults to level 0 when the intent carries no "quiz" extra.
        quiz_number = getIntent().getIntExtra("quiz", 0);
        quizCompleted = sharedPreferenceManager.getInt("quiz_completed");
        mTableName = INTENT_VALUE;
        System.out.println("cricketer  " + mWordNumber);

        relativeLayout = (RelativeLayout) findViewById(R.id.MainLayout);
        layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mLayout1 = (RelativeLayout) findViewById(R.id.Layout1);
        mLayout2 = (RelativeLayout) findViewById(R.id.Layout2);
        text_to_speech = (ImageView) findViewById(R.id.text_to_speech);

        textToSpeech = new TextToSpeech(getApplicationContext(),this);
        // Resumes at the word saved for this level, which the advance code stores under "quiz_"
        // plus the level number and resets to 0 when the level ends.
        mWordNumber = sharedPreferenceManager.getInt("quiz_" + quiz_number);

        databaseAccess = DatabaseAccess.getInstance(this);
        databaseAccess.open();
        spellingList = databaseAccess.getLevelwiseNames(INTENT_VALUE, quiz_number);

        // With an empty word list this becomes -1, and getRandomLetters(0) below would have no
        // word to read, so the level must hold at least one word.
        arrayListSize = spellingList.size() - 1;

        giveFirst100Coins();
        // The adapter wraps mText itself, so later in-place changes to mText reach the grid when
        // getRandomLetters sets the adapter again.
        adapter = new CustomGrid(SpellingGame.this, mText);
        mGridView = (GridView) findViewById(R.id.grid);
        getRandomLetters(mWordNumber);

        text_to_speech.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                convertTextToSpeech(mWord);
            }
        });

        // Each hint button only opens the UseCoins dialog; the charge and the hint itself happen
        // in performAction. mCoinsCount is current here because onResume, performAction and
        // giveCoins all reload it. Example: at 25 coins, this button offers motive 1, and using it
        // leaves 5.
        mRemoveWrong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PlaySound();
                Bundle bundle = new Bundle();
                UseCoins dialogFragment = new UseCoins();
                FragmentManager manager = getFragmentManager();
                // Title and text 3 are used when coins are short. Otherwise 1 is used, the motive
                // performAction treats as remove-wrong. mCoinsCount follows the stored total.
                if (mCoinsCount < 20) {
                    bundle.putInt("title", 3);
                    bundle.putInt("text", 3);
                } else {
                    bundle.putInt("title", 1);
                    bundle.putInt("text", 1);
                }
                dialogFragment.setArguments(bundle);
                dialogFragment.show(manager, "dialog");
                dialogFragment.setCancelable(false);
            }
        });

        // Same pattern for revealing one correct letter: it needs 20 coins, and motive 0 is used
        // when they are available.
        mRevealCorrect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PlaySound();
                Bundle bundle = new Bundle();
                UseCoins dialogFragment = new UseCoins();
                FragmentManager manager = getFragmentManager();
                if (mCoinsCount < 20) {
                    bundle.putInt("title", 3);
                    bundle.putInt("text", 3);
                } else {
                    bundle.putInt("title", 0);
                    bundle.putInt("text", 0);
                }
                dialogFragment.setArguments(bundle);
                dialogFragment.show(manager, "dialog");
                dialogFragment.setCancelable(false);
            }
        });

        // Completing the whole answer costs 100 coins, so the threshold is higher; motive 2 is
        // used when enough coins are stored.
        mCompleteAns.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PlaySound();
                Bundle bundle = new Bundle();
                UseCoins dialogFragment = new UseCoins();
                FragmentManager manager = getFragmentManager();
                if (mCoinsCount < 100) {
                    bundle.putInt("title", 3);
                    bundle.putInt("text", 3);
                } else {
                    bundle.putInt("title", 2);
                    bundle.putInt("text", 2);
                }
                dialogFragment.setArguments(bundle);
                dialogFragment.show(manager, "dialog");
                dialogFragment.setCancelable(false);
            }
        });

        // Moves the tapped grid letter into the first empty slot, records where it came from, and
        // checks the whole answer after every placement.
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                System.out.println("NUmber of letters : " + mNumberOfLetters);

                // Once every letter is placed (including the pause before the next word loads),
                // taps are ignored and play no sound.
                if (mNumberOfLetters < mChar.length) {
                    PlaySound();
                    // GridView.getChildAt counts visible children, so this matches the adapter
                    // position while the first cell is on screen.
                    ViewGroup grouping = (ViewGroup) mGridView.getChildAt(position);
                    int count = grouping.getChildCount();
                    for (int i = 0; i < count; i++) {
                        if (grouping.getChildAt(i) instanceof TextView) {
                            // A used cell is hidden, so a second tap on the same cell changes
                            // nothing.
                            if (grouping.getChildAt(i).getVisibility() == View.VISIBLE) {
                                grouping.getChildAt(i).setVisibility(View.INVISIBLE);

                                // Finds the first slot still at -1. Example: with "NO GO" and N, O
                                // placed, the array is [0, 1, 0, -1, -1] (the space at 2 is 0), so
                                // the letter goes to slot 3.
                                for (int k = 0; k < mTextViewPositions.length; k++) {
                                    System.out.println("textpositions : " + mTextViewPositions[k]);
                                    if (mTextViewPositions[k] == -1) {
                                        mLetterSetCount = k;
                                        break;
                                    }
                                }
                                System.out.println("Letter count : " + mLetterSetCount);
                                // mLetterSetCount keeps its earlier value when no slot is -1; the
                                // guard at the top keeps an empty letter slot available while the
                                // counters match the slots.
                                mTextViews[mLetterSetCount].setText(((TextView) grouping.getChildAt(i)).getText().toString());

                                System.out.println("AllGrid : " + mLetterSetCount + " " + position + " ");
                                //Grid Positions change
                                mGridPositions[mLetterSetCount] = position;
                                // Marks the slot as filled, so that the next search passes over
                                // it.
                                mTextViewPositions[mLetterSetCount] = mLetterSetCount;
                                mNumberOfLetters++;
                                mSetOnTap++;

                                // mCheckChar must change together with the slot's text, because
                                // the completeness checks and the hints read mCheckChar, not the
                                // views.
                                mCheckChar[mLetterSetCount] = ((TextView) grouping.getChildAt(i)).getText().toString();

                                System.out.println("jordan : mGridPositions : " + mLetterSetCount + " " + position);
                                System.out.println("jordan : mTextViewPositions : " + mLetterSetCount + " " + mLetterSetCount);
                                System.out.println("jordan : mCheckChar : " + mLetterSetCount + " " + ((TextView) grouping.getChildAt(i)).getText().toString());

                                System.out.println("checking count ++ : " + mLetterSetCount + " " + mCheckChar[mLetterSetCount]);
                                // Compares every slot with the target and stops at the first
                                // mismatch; spaces match because both sides hold " ". Unfilled
                                // letter slots hold " " and fail, so mCorrect is true only when
                                // all letters are right.
                                for (int j = 0; j < mCheckChar.length; j++) {
                                    System.out.println("checking count ** : " + mCheckChar[j] + " " + mFinalCharacters.get(j));
                                    if (!mCheckChar[j].equals(mFinalCharacters.get(j))) {
                                        System.out.println(" checking Not correct : " + mCheckChar[j] + "  " + mFinalCharacters.get(j));
                                        mCorrect = false;
                                        break;
                                    } else {
                                        mCorrect = true;
                                    }
                                }

                                if (mCorrect) {
                                    // Coins are given only while quiz_number is at least the value
                                    // getIntQuiz returns for "quiz_completed", so replaying an
                                    // earlier level earns nothing.
                                    if (quiz_number >= sharedPreferenceManager.getIntQuiz("quiz_completed")) {
                                        giveCoins();
                                    }
                                    // Last word solved: the activity closes, the completed count
                                    // rises only when this level is the first one not yet
                                    // completed, and the saved word index returns to 0 for a fresh
                                    // replay. Example: quizCompleted 2 and quiz_number 2 store 3,
                                    // while quiz_number 1 leaves it at 2.
                                    if (arrayListSize == mWordNumber) {
                                        finish();
                                        if (quizCompleted <= quiz_number) {
                                            sharedPreferenceManager.setInt("quiz_completed",++quizCompleted);
                                        }
                                        sharedPreferenceManager.setInt("quiz_" + quiz_number, 0);
                                    } else {
                                        // The next word loads after 1 s. Until then every letter
                                        // is placed, so grid taps stay ignored. mWordNumber rises
                                        // only after the round is built, and the saved value then
                                        // points at the word now on screen.
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                getRandomLetters(mWordNumber + 1);
                                                mWordNumber++;
                                                sharedPreferenceManager.setInt("quiz_" + quiz_number, mWordNumber);
                                            }
                                        }, 1000);
                                    }
                                } else {
                                    // Every letter is placed but the answer is wrong, so all slots
                                    // turn red; slot taps and the hints set them back to blue.
                                    if (mSetOnTap == mChar.length) {
                                        System.out.println("textview Array size : " + mTextViews.length);
                                        for (int k = 0; k < mTextViews.length; k++) {
                                            mTextViews[k].setTextColor(Color.RED);
                                        }
                                    }
                                }
                                System.out.println("checking mCorrect : " + mCorrect);
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * On the first run the stored "give" flag is false, so the player starts with 100 coins and
     * the flag is set so that this happens once.
     */
    private void giveFirst100Coins() {
        mGiveCoins = sharedPreferenceManager.getBoolean("give");
        if(!mGiveCoins){
            sharedPreferenceManager.setInt("coins",100);
            sharedPreferenceManager.setBoolean("give",true);
        }
    }


    /**
     * Clears the first slot whose letter came from the grid but does not match the target, and
     * makes that letter visible again in its grid cell. Empty slots have grid position -1 and are
     * skipped. When every placed letter is right, the loop ends with no change.
     */
    private void RemoveWrongMethod() {
        System.out.println("check char final : " + mCheckChar.length + mFinalCharacters.size());
        for (int j = 0; j < mCheckChar.length; j++) {
            System.out.println("Checkinggg : " + mCheckChar[j] + " " + mFinalCharacters.get(j)+" "+mGridPositions[j] );
        }
        for (int i = 0; i < mCheckChar.length; i++) {
            if (!mCheckChar[i].equals(mFinalCharacters.get(i))) {
                if (i != 0) {
                    System.out.println("checking count ** : " + i + " " + mCheckChar[i - 1] + " " + mFinalCharacters.get(i) + mGridPositions[i]);
                }
                // Slots with no grid letter here also include letters written by the
                // complete-answer hint, which leaves mGridPositions untouched.
                if (mGridPositions[i] == -1) {
                    continue;
                } else {
                    // When all letters were placed, the slots may be red; a slot is about to
                    // empty, so the normal colour comes back.
                    if (mSetOnTap == mChar.length) {
                        System.out.println("textview Array size : " + mTextViews.length);
                        for (int k = 0; k < mTextViews.length; k++) {
                            mTextViews[k].setTextColor(Color.parseColor("#1bb3f5"));
                        }
                    }
                    System.out.println(" checking Not correct : " + mCheckChar[i] + "  " + mFinalCharacters.get(i));
                    // The slot index i and textView.getId() - 1 name the same slot, because slot
                    // ids are set to index + 1.
                    TextView textView = mTextViews[i];
                    textView.setText(" ");

                    System.out.println("mfinal : " + mGridPositions[i]);
                    ViewGroup grouping = (ViewGroup) mGridView.getChildAt(mGridPositions[i]);
                    int count = grouping.getChildCount();
                    for (int j = 0; j < count; j++) {
                        if (grouping.getChildAt(j) instanceof TextView) {
                            grouping.getChildAt(j).setVisibility(View.VISIBLE);

                            //Settting Textview Positions
                            mTextViewPositions[textView.getId() - 1] = -1;
                            // Frees the slot the same way a slot tap does: its grid link, content
                            // and both letter counters are reset together.
                            mGridPositions[i] = -1;
                            mCheckChar[textView.getId() - 1] = " ";
                            mNumberOfLetters--;
                            mSetOnTap--;
                        }
                    }
                    // Only one wrong letter is removed for each use of the hint.
                    break;
                }
            }
        }
    }

    /**
     * Writes every target character into its slot, hides every grid cell holding a letter of the
     * word, and then advances as a solved word would.
     */
    private void RevealCompleteMethod() {
        for (int i = 0; i < mTextViews.length; i++) {
            TextView textView = mTextViews[i];
            mCheckChar[i] = mFinalCharacters.get(i);
            textView.setText(mFinalCharacters.get(i));
            // The counters are not raised to the letter count here, so the grid is disabled
            // instead, to block taps until getRandomLetters enables it again.
            mGridView.setEnabled(false);
        }

        // Cells the player already used are already hidden; the remaining letter cells are hidden
        // now, so that the grid matches the filled answer.
        for (int valuesT = 0; valuesT < mRandomNumbers.length; valuesT++) {
            System.out.println("valuesT : " + valuesT + " " + mRandomNumbers[valuesT] + " " + mRandomNumbers.length + " " + mTextViews.length);
            if (mRandomNumbers[valuesT] == -1) {
                continue;
            } else {
                ViewGroup grouping = (ViewGroup) mGridView.getChildAt(mRandomNumbers[valuesT]);
                int count = grouping.getChildCount();
                for (int k = 0; k < count; k++) {
                    if (grouping.getChildAt(k) instanceof TextView) {
                        if (grouping.getChildAt(k).getVisibility() == View.VISIBLE) {
                            grouping.getChildAt(k).setVisibility(View.INVISIBLE);
                        }
                    }
                }
            }
        }
        // After 0.5 s the solved word pays coins and either ends the level or loads the next word
        // 1 s later, with the same progress rules as a grid-tap solve.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (quiz_number >= sharedPreferenceManager.getIntQuiz("quiz_completed")) {
                    giveCoins();
                }
                if (arrayListSize == mWordNumber) {
                    if (quizCompleted <= quiz_number) {
                        sharedPreferenceManager.setInt("quiz_completed",++quizCompleted);
                    }
                    sharedPreferenceManager.setInt("quiz_" + quiz_number, 0);
                    finish();
                } else {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mNumberOfLetters = 0;
                            getRandomLetters(mWordNumber + 1);
                            mWordNumber++;
                            sharedPreferenceManager.setInt("quiz_" + quiz_number, mWordNumber);
                        }
                    }, 1000);
                }
            }
        }, 500);
    }

    private void RevealCorrectMethod() {

        Boolean status = true;
        // Draws random slots until one differs from its target; spaces always match, so they are
        // never picked. performAction's case 0 skips this call when every slot already matches, so
        // a differing slot exists here.
        while (status) {
            int slot = setCorrectRandomly();
            System.out.println("Randomm : " + slot);
            if (mCheckChar[slot].equals(mFinalCharacters.get(slot))) {
                continue;
            } else {
                // Placing the right letter changes the answer, so any red colouring from a full
                // wrong answer is set back to blue.
                if (mSetOnTap == mChar.length) {
                    System.out.println("textview Array size : " + mTextViews.length);
                    for (int k = 0; k < mTextViews.length; k++) {
                        mTextViews[k].setTextColor(Color.parseColor("#1bb3f5"));
                    }
                }

                // The revealed letter shows in black for 1 s and then turns back to the normal
                // blue.
                final TextView wrongView = mTextViews[slot];
                wrongView.setText(mFinalCharacters.get(slot));
                wrongView.setTextColor(Color.parseColor("#000000"));

                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        wrongView.setTextColor(Color.parseColor("#1bb3f5"));
                    }
                }, 1000);

                System.out.println("checking count ++ ++ : " + slot + " " + mCheckChar[slot]);
                System.out.println("Randommm not equal : " + mCheckChar[slot] + " " + mFinalCharacters.get(slot));
                status = false;
                // mLetterIndex turns the slot index, which counts spaces, into an index over
                // non-space letters. With slot 5 and one recorded space at 2, mLetterIndex is 4.
                mLetterIndex = slot;
                for (int i = 0; i < spaceDetection.size(); i++) {
                    if (slot > spaceDetection.get(i)) {
                        mLetterIndex--;
                    }
                    System.out.println("Spacedetection : " + slot + " " + spaceDetection.get(i) + " " + mLetterIndex);
                }
                System.out.println("mGridpositions : " + mGridPositions[slot]);
                // If the slot held a wrong grid letter, that letter's cell becomes visible again
                // and the correct letter's cell is hidden; the number of placed letters stays the
                // same.
                if (mGridPositions[slot] != -1) {
                    ViewGroup grouping = (ViewGroup) mGridView.getChildAt(mGridPositions[slot]);
                    int count2 = grouping.getChildCount();
                    for (int l = 0; l < count2; l++) {
                        if (grouping.getChildAt(l) instanceof TextView) {
                            grouping.getChildAt(l).setVisibility(View.VISIBLE);
                        }
                    }

                    // mRandomNumbers is indexed by non-space letter order, hence mLetterIndex here
                    // and not slot.
                    ViewGroup groupingOld = (ViewGroup) mGridView.getChildAt(mRandomNumbers[mLetterIndex]);
                    int countOld = groupingOld.getChildCount();
                    for (int k = 0; k < countOld; k++) {
                        if (groupingOld.getChildAt(k) instanceof TextView) {
                            groupingOld.getChildAt(k).setVisibility(View.INVISIBLE);
                        }
                    }
                } else {
                    // The slot was empty, so the correct letter's cell is hidden and both letter
                    // counters go up by one.
                    ViewGroup grouping = (ViewGroup) mGridView.getChildAt(mRandomNumbers[mLetterIndex]);
                    int count = grouping.getChildCount();
                    for (int j = 0; j < count; j++) {
                        if (grouping.getChildAt(j) instanceof TextView) {
                            grouping.getChildAt(j).setVisibility(View.INVISIBLE);
                            mNumberOfLetters++;
                            mSetOnTap++;
                        }
                    }
                }

                // Links the slot to the cell of its correct letter, so that a later slot tap or
                // removal returns that cell.
                mGridPositions[slot] = mRandomNumbers[mLetterIndex];
                mTextViewPositions[slot] = slot;
                mCheckChar[slot] = mFinalCharacters.get(slot);
                System.out.println("correct jordan : mGridPositions : " + mLetterIndex + " " + mRandomNumbers[mLetterIndex]);
                System.out.println("correct jordan : mTextViewPositions : " + mLetterIndex + " " + mLetterIndex);
                System.out.println("correct jordan : mCheckChar : " + mLetterIndex + " " + mFinalCharacters.get(slot));

                // Checks the whole answer again, because the revealed letter may be the last one
                // missing; a solve pays and advances exactly as in the grid-tap path.
                for (int j = 0; j < mCheckChar.length; j++) {
                    System.out.println("checking count ** : " + mCheckChar[j] + " " + mFinalCharacters.get(j));
                    if (!mCheckChar[j].equals(mFinalCharacters.get(j))) {
                        System.out.println(" checking Not correct : " + mCheckChar[j] + "  " + mFinalCharacters.get(j));
                        mCorrect = false;
                        break;
                    } else {
                        mCorrect = true;
                    }
                }
                System.out.println("new Correct : " + mCorrect + " " + mFinalCharacters.get(slot));
                if (mCorrect) {
                    if (quiz_number >= sharedPreferenceManager.getIntQuiz("quiz_completed")) {
                        giveCoins();
                    }
                    if (arrayListSize == mWordNumber) {
                        if (quizCompleted <= quiz_number) {
                            sharedPreferenceManager.setInt("quiz_completed",++quizCompleted);
                        }
                        sharedPreferenceManager.setInt("quiz_" + quiz_number, 0);
                        finish();
                    } else {
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                getRandomLetters(mWordNumber + 1);
                                mWordNumber++;
                                sharedPreferenceManager.setInt("quiz_" + quiz_number, mWordNumber);
                            }
                        }, 1000);
                    }
                }
            }
        }
    }

    /**
     * Builds the round for word number wordNumber: the target characters, the 12-cell letter grid,
     * and one answer slot per character, spaces included. The word is then spoken after 1 s.
     * wordNumber must be a valid index into spellingList.
     */
    private void getRandomLetters(int wordNumber) {

        // Each round replaces the per-word collections and resets the counters, so nothing from
        // the previous word's placement carries over.
        spaceDetection = new ArrayList<>();
        mFinalCharacters = new ArrayList<>();
        mGridLetterPositions = new ArrayList<>();
        mRandomNumbers = new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1};
        mInsert = true;
        mPutRandom = new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        mCorrect = true;
        mNumberOfLetters = 0;
        mSetOnTap = 0;
        j = 0;
        // The complete-answer hint disables the grid; each new word takes taps again.
        mGridView.setEnabled(true);

        mFinalCharacters.clear();
        spaceDetection.clear();
        mWord = spellingList.get(wordNumber);
        mWord = mWord.toUpperCase();
        // Starts at the full length and loses one for each space. Example: "NO GO" gives 5 - 1 =
        // 4, spaceDetection [2], and mFinalCharacters [N, O, " ", G, O].
        mLetter_with_space = mWord.length();
        mFinalCharacters.clear();
        for (int i = 0; i < mWord.length(); i++) {
            mFinalCharacters.add(String.valueOf(mWord.charAt(i)));
            System.out.println("char : *" + mWord.charAt(i) + "*");
            if (String.valueOf(mWord.charAt(i)).equals(" ")) {
                mLetter_with_space = mLetter_with_space - 1;
                spaceDetection.add(i);
            }
        }

        // Copies the non-space characters in order; with "NO GO", mChar becomes [N, O, G, O].
        mChar = new String[mLetter_with_space];
        for (int i = 0; i < mFinalCharacters.size(); i++) {
            if (mFinalCharacters.get(i).equals(" ")) {
                continue;
            } else {
                mChar[j] = mFinalCharacters.get(i);
                j++;
            }
        }

        for (int i = 0; i < mChar.length; i++) {
            System.out.println("String final char : " + mChar[i]);
        }
        // Last slot index, spaces included, used as the upper bound of setCorrectRandomly.
        maximum = mFinalCharacters.size() - 1;
        System.out.println("Textview object : " + mTextViews);
        // Removes the previous word's slots; mLayout2 is cleared only when the previous word had
        // more than 8 slots.
        if (mTextViews != null) {
            System.out.println("Textview object : " + mTextViews.length);
            if (mTextViews.length > 8) {
                mLayout2.removeAllViews();
            }
            mLayout1.removeAllViews();
            mTextViews = null;
            mNumberOfLetters = 0;
            mCheckChar = null;
            mTextViewPositions = null;
            mGridPositions = null;
            for (int i = 0; i < mRandomNumbers.length; i++) {
                mRandomNumbers[i] = -1;
            }
        }
        // Fresh parallel per-slot arrays sized to the new word: every slot starts empty, with " "
        // content, position -1 and no grid link.
        mTextViews = new TextView[mFinalCharacters.size()];
        mCheckChar = new String[mFinalCharacters.size()];
        mTextViewPositions = new int[mFinalCharacters.size()];
        mGridPositions = new int[mFinalCharacters.size()];
        for (int i = 0; i < mFinalCharacters.size(); i++) {
            mCheckChar[i] = " ";
            mTextViewPositions[i] = -1;
            mGridPositions[i] = -1;
        }

        System.out.println("char length : " + mChar.length);
        // Pick a distinct grid cell for each letter of the word
        for (int i = 0; i < mChar.length; i++) {
            // A cell already taken sends i back by one, so the same letter draws again. Only 12
            // distinct cells exist, so the word must have at most 12 non-space letters.
            int randomG = randInt(0, 11);
            System.out.println("i value : " + i);

            for (int j = 0; j < mRandomNumbers.length; j++) {
                if (mRandomNumbers[j] != -1) {
                    if (mRandomNumbers[j] == randomG) {
                        mInsert = false;
                        i--;
                        break;
                    }
                }
            }
            if (mInsert) {
                mRandomNumbers[i] = randomG;
            }
            mInsert = true;
        }

        j = 0;
        // Example: four letters drawn into cells 7, 2, 9, 0 are placed during k = 0..3. Cells 4,
        // 5, 6, 8, 10 and 11 then get random filler letters, and cells 1 and 3 keep their text
        // from the previous round.
        for (int k = 0; k < mRandomNumbers.length; k++) {
            System.out.println("Random Numbers : " + mRandomNumbers[k]);
            if(mRandomNumbers[k] != -1){
                // mRandomNumbers is filled from index 0 in letter order, so mRandomNumbers[d] is
                // the grid cell of the d-th non-space letter. RevealCorrectMethod reads it that
                // way through mLetterIndex.
                mText[mRandomNumbers[k]] = mChar[j];
                j++;
                mPutRandom[mRandomNumbers[k]] = 1;
            }else if(mPutRandom[k] == 0){
                mText[k] = mAlphabets[randInt(0, mAlphabets.length - 1)];
            }
        }

        // Setting the adapter again makes the grid rebuild its cells from the updated mText.
        mGridView.setAdapter(adapter);

        // Slots before index m go in the first row (mLayout1) and the rest in the second row
        // (mLayout2). By default the row breaks after 8 slots; for some words it breaks at the
        // first space instead.
        int m = 8;
        Boolean breakName = CallBreakName();
        if (breakName) {
            // Example: "THE BIG CAT" has spaces at 3 and 7, so m is 3. "THE" fills row one, and
            // the space slot 3 starts row two and is hidden below.
            m = spaceDetection.get(0);
        }
        for (int i = 0; i < mFinalCharacters.size(); i++) {
            RelativeLayout.LayoutParams layoutParams;
            int flag = 0;
            // Extra-large screens get the large slot dimensions and bigger, bold monospace
            // letters.
            if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
                flag = 1;
                layoutParams = new RelativeLayout.LayoutParams(getResources().getDimensionPixelSize(R.dimen.text_view_height_large), getResources().getDimensionPixelSize(R.dimen.text_view_width_large));
            } else {
                layoutParams = new RelativeLayout.LayoutParams(getResources().getDimensionPixelSize(R.dimen.text_view_height), getResources().getDimensionPixelSize(R.dimen.text_view_width));
            }
            layoutParams.addRule(RelativeLayout.BELOW, R.id.text_to_speech);
            layoutParams.setMargins(4, 4, 4, 4);
            if (i < m) {
                // The first slot of each row has no RIGHT_OF rule, so it starts at the row's left
                // edge; each later slot sits right of the one before.
                if (i > 0) {
                    layoutParams.addRule(RelativeLayout.RIGHT_OF, mTextViews[i - 1].getId());
                }
                textView = new TextView(SpellingGame.this);
                textView.setLayoutParams(layoutParams);
                if (flag == 1) {
                    textView.setTextSize(25);
                    textView.setTypeface(Typeface.MONOSPACE, Typeface.BOLD);
                }
                textView.setText(" ");
                textView.setTextColor(getResources().getColor(R.color.fav_bg));
                textView.setGravity(Gravity.CENTER);
                if (!mFinalCharacters.get(i).equals(" ")) {
                    textView.setBackgroundResource(R.drawable.letter_bg);
                } else {
                    // Spaces get no letter background and are marked 0, so the first-empty-slot
                    // search in the grid tap skips them.
                    mTextViewPositions[i] = 0;
                }
                // Ids start at 1, and click handlers turn an id back into a slot index by
                // subtracting 1; RIGHT_OF rules also refer to these ids.
                textView.setId(i + 1);
                mTextViews[i] = textView;
                mLayout1.addView(textView);

            } else {
                if (i > m) {
                    layoutParams.addRule(RelativeLayout.RIGHT_OF, mTextViews[i - 1].getId());
                }
                textView = new TextView(SpellingGame.this);
                textView.setLayoutParams(layoutParams);
                if (flag == 1) {
                    textView.setTextSize(25);
                    textView.setTypeface(Typeface.MONOSPACE, Typeface.BOLD);
                }
                textView.setText(" ");
                textView.setTextColor(getResources().getColor(R.color.fav_bg));
                textView.setGravity(Gravity.CENTER);
                if (!mFinalCharacters.get(i).equals(" ")) {
                    textView.setBackgroundResource(R.drawable.letter_bg);
                } else {
                    mTextViewPositions[i] = 0;
                }
                textView.setId(i + 1);
                mTextViews[i] = textView;
                mLayout2.addView(textView);
                System.out.println("breakingggg : " + breakName + " " + i + "  " + (m - 1));
                // When the row breaks at a space, that space slot is the first view of row two and
                // is hidden.
                if (breakName) {
                    if (i == m) {
                        mTextViews[i].setVisibility(View.GONE);
                        System.out.println("breakingggg gone");
                    }
                }
            }
            // Tapping a filled slot returns its letter to the grid cell it came from. Blank slots,
            // spaces included, and slots the complete-answer hint filled ignore the tap.
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    System.out.println("textview id : " + v.getId() + "text : " + textView.getText());
                    // Finds the slot whose id matches the clicked view.
                    for (int j = 0; j < mTextViews.length; j++) {
                        if (v.getId() == mTextViews[j].getId()) {
                            TextView textView1 = mTextViews[j];
                            System.out.println("Click Text : " + textView1.getText());
                            // Blank slots and slots with no grid link are skipped.
                            if (textView1.getText().toString().equals(" ") || mGridPositions[j] == -1) {
                                continue;
                            } else {
                                PlaySound();
                                System.out.println("Click click");
                                textView1.setText(" ");
                                // The answer is about to lose a letter, so any red wrong-answer
                                // colouring goes back to blue.
                                if (mSetOnTap == mChar.length) {
                                    System.out.println("textview Array size : " + mTextViews.length);
                                    for (int k = 0; k < mTextViews.length; k++) {
                                        mTextViews[k].setTextColor(Color.parseColor("#1bb3f5"));
                                    }
                                }
                                System.out.println("Grid value letter: " + mGridPositions[j] + " " + j);
                                // Shows the letter again in its original grid cell and frees the
                                // slot; both counters drop, so the grid accepts a tap again.
                                ViewGroup grouping = (ViewGroup) mGridView.getChildAt(mGridPositions[j]);
                                int count = grouping.getChildCount();
                                for (int l = 0; l < count; l++) {
                                    if (grouping.getChildAt(l) instanceof TextView) {
                                        grouping.getChildAt(l).setVisibility(View.VISIBLE);

                                        //Settting Textview Positions
                                        mTextViewPositions[v.getId() - 1] = -1;
                                        mGridPositions[j] = -1;
                                        mCheckChar[v.getId() - 1] = " ";
                                        mNumberOfLetters--;
                                        mSetOnTap--;
                                    }
                                }
                            }
                        } else {
                            continue;
                        }
                    }
                }
            });
        }

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                convertTextToSpeech(mWord);
            }
        },1000);
    }

    /**
     * Decides whether the slot rows break at the first space instead of after 8 slots. With 8 or
     * more letters, any space is enough. With fewer letters, the word needs at least two spaces
     * and a first word of three or more characters. "A BIG CAT" stays on the default break because
     * its first space is at 1.
     */
    private Boolean CallBreakName() {
        System.out.println("Size name break : " + mChar.length);
        if (mChar.length >= 8) {
            if (spaceDetection.size() > 0) {
                return true;
            } else {
                return false;
            }
        } else {
            if (spaceDetection.size() > 1 && spaceDetection.get(0) >= 3) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Returns a uniform integer from min to max with both ends included; randInt(0, 11) covers all
     * 12 grid cells.
     */
    public static int randInt(int min, int max) {

        // NOTE: Usually this should be a field rather than a method
        // variable so that it is not re-seeded every call.
        Random rand = new Random();

        // nextInt is normally exclusive of the top value,
        // so add 1 to make it inclusive
        int randomNum = rand.nextInt((max - min) + 1) + min;

        return randomNum;
    }

    /**
     * Same inclusive draw over minimum..maximum, that is, over every slot index of the current
     * word, spaces included.
     */
    public int setCorrectRandomly() {

        // NOTE: Usually this should be a field rather than a method
        // variable so that it is not re-seeded every call.
        Random rand = new Random();

        // nextInt is normally exclusive of the top value,
        // so add 1 to make it inclusive
        int randomNum = rand.nextInt((maximum - minimum) + 1) + minimum;

        return randomNum;
    }

    /**
     * Plays the asset "button.mp3" on a new MediaPlayer each call, so quick taps can overlap.
     */
    public void PlaySound() {
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            // openFd needs the asset stored uncompressed in the package; otherwise it throws an
            // IOException, which the catch below handles.
            AssetFileDescriptor afd = getAssets().openFd("button.mp3");
            mediaPlayer.reset();
            mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            afd.close();
            mediaPlayer.prepare();
            // The player frees itself once the sound has played.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer player) {
                    player.release();
                }
            });
            mediaPlayer.start();
        } catch (IOException e) {
            System.out.println("PLay error : " + e);
            // On failure the player never starts, so it is released here rather than in the
            // completion listener.
            mediaPlayer.release();
        }

    }

    /**
     * Only plays the button sound; it changes no coins.
     */
    public void GetFreeCoins(View view) {
        PlaySound();
    }


    /**
     * Charges the hint's price against the stored total and then runs it: motive 0 reveals one
     * letter for 20 coins, 1 removes a wrong letter for 20, and 2 completes the answer for 100.
     * Any other motive charges nothing and only refreshes the display.
     */
    @Override
    public void performAction(int motive) {
        switch (motive){
            case 0:
           // Once every slot holds its letter, as in the pause before the next word, there is
           // nothing to reveal and nothing is charged.
           if (Arrays.asList(mCheckChar).equals(mFinalCharacters)) {
               break;
           }
           // The stored total is read fresh because giveCoins and onResume also write it.
           mCoinsCount = sharedPreferenceManager.getInt("coins");
           mCoinsCount = mCoinsCount - 20;
           sharedPreferenceManager.setInt("coins",mCoinsCount);
           RevealCorrectMethod();
                break;
            case 1:
                mCoinsCount = sharedPreferenceManager.getInt("coins");
                mCoinsCount = mCoinsCount - 20;
                sharedPreferenceManager.setInt("coins",mCoinsCount);
                RemoveWrongMethod();
                break;
            case 2:
                mCoinsCount = sharedPreferenceManager.getInt("coins");
                mCoinsCount = mCoinsCount - 100;
                sharedPreferenceManager.setInt("coins",mCoinsCount);
                RevealCompleteMethod();
                break;
        }
        // Shows mCoinsCount after the hint has run, so a solve by the revealed letter shows the
        // award too. Example: 45 coins, minus 20 for the reveal, plus 10 from giveCoins, shows 35.
        // After the complete-answer hint, the award comes 0.5 s later through giveCoins.
        mFreeCoins.setText(Integer.toString(mCoinsCount));
    }

    /**
     * Reconnects the preference store on each return to the foreground and reloads the coin total
     * that the hint buttons compare against.
     */
    @Override
    protected void onResume() {
        super.onResume();
        sharedPreferenceManager.connectDB();
        String pkgname=sharedPreferenceManager.getString("d_pkg");
        System.out.println("package name : " + pkgname );
        // A non-empty "d_pkg" value adds 80 coins once; clearing it afterwards stops the same
        // value paying again on the next resume.
        if(!pkgname.equals("")){
            mCoinsCount = sharedPreferenceManager.getInt("coins");
            mCoinsCount = mCoinsCount + 80;
            sharedPreferenceManager.setInt("coins",mCoinsCount);
            sharedPreferenceManager.setString("d_pkg","");
        }
        mCoinsCount = sharedPreferenceManager.getInt("coins");
        mFreeCoins.setText(Integer.toString(mCoinsCount));
    }

    /**
     * Adds 10 coins to the stored total, keeps mCoinsCount in step with it, and shows the new
     * value when the animation starts.
     */
    void giveCoins() {
        // Example: a stored total of 35 becomes 45, and both the preference and mCoinsCount hold
        // 45 before the label animates.
        final int finalMCoinsCount = sharedPreferenceManager.getInt("coins") + 10;
        mCoinsCount = finalMCoinsCount;
        sharedPreferenceManager.setInt("coins",finalMCoinsCount);
        animation_btn = AnimationUtils.loadAnimation(this, R.anim.back_to_front_animation);
        mFreeCoins.startAnimation(animation_btn);
        animation_btn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                mFreeCoins.setText(Integer.toString(finalMCoinsCount));
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            System.out.println("On init Method");
            // Selects English once the engine reports success; a missing or unsupported language
            // is only logged, and speak is still called later.
            int result = textToSpeech.setLanguage(Locale.ENGLISH);
            if (result == TextToSpeech.LANG_MISSING_DATA
                    || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.e("error", "This Language is not supported");
            }
        }  else {
            Log.e("error", "Initilization Failed!");
        }

    }

    private void convertTextToSpeech(String text) {
        // A null or empty word is replaced by a fixed prompt, so the engine always receives some
        // text.
        if (null == text || "".equals(text)) {
            text = "Please give some input.";
        }
        // QUEUE_FLUSH drops anything still being spoken, so repeated taps on the speaker restart
        // the word instead of queueing it.
        textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null);
        System.out.println("TEXT TO SPEECH "+text);
    }
}
