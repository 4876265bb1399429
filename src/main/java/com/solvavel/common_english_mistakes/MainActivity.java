/*
 * Runs the app's main screen, which shows one random wrong and right English sentence pair taken
 * from a local SQLite database named EnglishDB. On each creation the activity loads a banner and
 * an interstitial ad, then starts RemoteDataTask. That task fills six category tables through
 * preparedDb when the dbPref flag is missing, and then shows a random pair under a modal progress
 * dialog. The refresh button picks a new pair, and the category handlers log analytics before
 * opening ShowDataActivity with a category extra. onResume shows a row count from DatabaseHelper
 * as the favourite count, and the EnglishDB file and the dbPref preference tie the fill, the
 * random pick and the flag together.
 */
package com.solvavel.common_english_mistakes;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.apptracker.android.listener.AppModuleListener;
import com.apptracker.android.track.AppTracker;
import com.flurry.android.FlurryAgent;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.NativeExpressAdView;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class MainActivity extends AppCompatActivity{

    /**
     * Holds the last animation loaded by the add_random toggle; each tap loads a fresh one into
     * it, so no state carries over between taps.
     */
    private Animation animation_btn;
    TextView wrong_text_random,right_text_random,favourite_count,title;
    SharedPreferences sp;
    /**
     * Opened and closed inside each get_random_sentence call. preparedDb uses its own local handle
     * to the same EnglishDB file instead of this field.
     */
    SQLiteDatabase db;
    /**
     * Replaced by a new helper on every get_db_val call and closed before that method returns, so
     * no open helper is kept between calls.
     */
    private DatabaseHelper mydb1;
    ImageView btn_refresh,add_random;
    RelativeLayout random_realtive;
    private Toolbar toolbar;
    /**
     * Parallel lists: wrongSentences at index i and rightSentences at index i always come from the
     * same row, because only get_random_sentence adds to them and it adds both from one row. Each
     * call clears and refills them, so they hold only the rows read by the latest call.
     */
    ArrayList<String> wrongSentences = new ArrayList<>();
    ArrayList<String> rightSentences = new ArrayList<>();
    /**
     * True while the random panel is shown. It starts false, so the code treats the panel as
     * hidden at start and the first tap on add_random shows it. Being a boxed Boolean, the flag ==
     * false test unboxes it.
     */
    Boolean flag = false;
    private NativeExpressAdView adview;
    private InterstitialAd interstitial;
    public  int count = 0;
    /**
     * Created in RemoteDataTask.onPreExecute, which runs inside execute() on the main thread, so
     * it is set before onCreate moves past that call. onPostExecute cancels it and onDestroy
     * dismisses it.
     */
    private ProgressDialog mProgressDialog;
    /**
     * Kept as a field so onDestroy can cancel the task that onCreate started for this instance of
     * the screen.
     */
    private RemoteDataTask remoteDataTask;
    private AdView mAdView;
    private FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Receives AppTracker module events once onCreate sets it as the module listener. Every
     * callback is empty except onMediaFinished, which writes one log line saying whether a
     * rewarded video ran to the end or was skipped.
     */
    private AppModuleListener leadboltListener = new AppModuleListener() {
        @Override
        public void onModuleCached(String type) {
        }
        @Override
        public void onModuleClosed(String type) {
        }
        @Override
        public void onModuleClicked(String type) {
        }
        @Override
        public void onModuleFailed(String type, String reason, boolean retry) {
        }
        @Override
        public void onModuleLoaded(String type) {
        }
        @Override
        public void onMediaFinished(boolean complete) {
// complete is true when the video played through and false when it was skipped; only the log
// message differs between the two branches.
if(complete){
    Log.i("AppTracker", "User finished watching rewarded video");

}
else{
    Log.i("AppTracker", "User skipped watching rewarded video");

}
        }
    };
    /**
     * Order matters here: setContentView comes first so every findViewById below can find its
     * view. The task is started before the text views are looked up, but its onPostExecute is
     * posted to the main thread's queue and so runs only after onCreate returns, when
     * wrong_text_random and right_text_random are already assigned.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The AdView comes from activity_main, so this lookup needs setContentView above. The
        // request is built with default settings and sent at once.
        mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);
        // The interstitial is created with this activity as its context, and loadAd starts
        // fetching an ad for the unit id held in R.string.interstitial_id.
        interstitial = new InterstitialAd(MainActivity.this);
        interstitial.setAdUnitId(getString(R.string.interstitial_id));
        AdRequest adRequest1 = new AdRequest.Builder().build();
        interstitial.loadAd(adRequest1);
        // The fill task runs on every creation, so a screen recreated after a configuration change
        // shows a pair too. Tasks run one after another, so it waits for a fill still running.
        remoteDataTask = new RemoteDataTask();
        // execute() calls onPreExecute right here on the main thread before returning, so the
        // progress dialog is already showing when the views below are found.
        remoteDataTask.execute();
        // This block runs only on first creation. When the activity is recreated no screen-view
        // hit is sent and no AppTracker session is started.
        if(savedInstanceState == null) {
            trackerAnalytics();

            // The listener is registered before startSession, so module events from this session
            // are delivered to it.
            AppTracker.setModuleListener(leadboltListener);
            AppTracker.startSession(getApplicationContext(), "YOUR_APPTRACKER_API_KEY");
        }
        // Unlike the session start above, this call is outside the first-creation check, so the
        // "inapp" module is asked for again each time the activity is recreated.
        AppTracker.loadModuleToCache(getApplicationContext(), "inapp");
        // font.ttf must be present in the app's assets, or createFromAsset throws. One Typeface
        // object is shared by both sentence views, the heading and the toolbar title.
        Typeface customFont = Typeface.createFromAsset(getApplicationContext().getAssets(), "font.ttf");
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The action bar's own title is turned off so that only the custom toolbar_title view,
        // whose text is set below, shows a title.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        TextView toolbarTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);
        wrong_text_random = (TextView) findViewById(R.id.wrong_text);
        right_text_random = (TextView) findViewById(R.id.right_text);
        btn_refresh = (ImageView) findViewById(R.id.refresh_btn);
        favourite_count = (TextView) findViewById(R.id.fav_count);
        title = (TextView) findViewById(R.id.text_title);
        add_random = (ImageView) findViewById(R.id.add_random);
        random_realtive = (RelativeLayout) findViewById(R.id.relative_random);
        wrong_text_random.setTypeface(customFont);
        right_text_random.setTypeface(customFont);
        title.setTypeface(customFont);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);


        toolbarTitle.setText("Common English Mistakes");
        toolbarTitle.setTypeface(customFont);
        // Toggles the random panel. On the first branch the panel becomes visible at once and no
        // animation is started. On the second branch popup_show plays and the view is set to GONE
        // only when it ends, so the panel stays drawn while it animates; setting GONE at once
        // would cut the animation off.
        add_random.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (flag == false) {
                    animation_btn = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.popup_hide);
                    random_realtive.setVisibility(View.VISIBLE);
                    flag = true;
                }
                else{
                    animation_btn = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.popup_show);
                    animation_btn.setAnimationListener(new Animation.AnimationListener() {

                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            // Runs on the main thread after the last frame; until then the view
                            // has to stay VISIBLE, or nothing of the animation would be drawn.
                            random_realtive.setVisibility(View.GONE);
                        }
                    });
                    random_realtive.startAnimation(animation_btn);
                    flag = false;

                }
            }
        });
        sp = getApplicationContext().getSharedPreferences("dbPref",Context.MODE_PRIVATE);

    }


    /**
     * Counts the rows returned by DatabaseHelper.GetAllData by walking the cursor and collecting
     * column 1 of each row; only the list size is returned. For example, three rows give 3 and an
     * empty cursor gives 0. It runs on the main thread from onResume, making and closing a helper
     * on every call.
     */
    int get_db_val(){
        mydb1= new DatabaseHelper(getApplicationContext());
        ArrayList<String> list_new = new ArrayList<String>();
        Cursor cc = mydb1.GetAllData();
        cc.getCount();
        while(cc.moveToNext()) {
            list_new.add(cc.getString(1));
        }
        // The cursor is closed before the helper because it reads from the helper's database,
        // which mydb1.close() then shuts.
        cc.close();
        mydb1.close();
        return list_new.size();
    }

    /**
     * A public method taking one View is the form a layout onClick attribute requires. Each
     * category handler logs the tap and then opens ShowDataActivity with the category extra.
     */
    public void General(View view){
        // General, Meeting and Interview also send the Flurry "Category Clicked" event through
        // flurry_track; Vowels, Articles, Writing and Favourite log to Firebase only.
        flurry_track(getResources().getString(R.string.general));
        Bundle params = new Bundle();
        // The event name and its one parameter's key and value are all the same resource string,
        // so each category is logged under its own event name.
        params.putString(getResources().getString(R.string.general), getResources().getString(R.string.general));
        mFirebaseAnalytics.logEvent(getResources().getString(R.string.general), params);
        Intent i= new Intent(MainActivity.this,ShowDataActivity.class);
        // The extras general, meetings, interview, vowels, articles and writing are the names of
        // the tables preparedDb creates; favourite, passed by Favourite, is not one of them.
        i.putExtra("category","general");
        startActivity(i);
    }
    /**
     * Same three steps as General: Flurry, then Firebase, then ShowDataActivity, with the extra
     * meetings, which matches the table name, not the singular method name.
     */
    public void Meeting(View view){
        flurry_track(getResources().getString(R.string.meeting));
        Bundle params = new Bundle();
        params.putString(getResources().getString(R.string.meeting), getResources().getString(R.string.meeting));
        mFirebaseAnalytics.logEvent(getResources().getString(R.string.meeting), params);
        Intent i= new Intent(MainActivity.this,ShowDataActivity.class);
        i.putExtra("category","meetings");
        startActivity(i);
    }
    /**
     * Same three steps as General, with the extra interview, which is also the name of that
     * category's table.
     */
    public void Interview(View view){
        flurry_track(getResources().getString(R.string.interview));
        Bundle params = new Bundle();
        params.putString(getResources().getString(R.string.interview), getResources().getString(R.string.interview));
        mFirebaseAnalytics.logEvent(getResources().getString(R.string.interview), params);
        Intent i= new Intent(MainActivity.this,ShowDataActivity.class);
        i.putExtra("category","interview");
        startActivity(i);
    }

    /**
     * Like the handlers above but without flurry_track, so a tap here reaches Firebase only before
     * opening the vowels category.
     */
    public void Vowels(View view){
        Bundle params = new Bundle();
        params.putString(getResources().getString(R.string.vowels), getResources().getString(R.string.vowels));
        mFirebaseAnalytics.logEvent(getResources().getString(R.string.vowels), params);
        Intent i= new Intent(MainActivity.this,ShowDataActivity.class);
        i.putExtra("category","vowels");
        startActivity(i);
    }

    /**
     * Firebase event only, then ShowDataActivity with the extra articles.
     */
    public void Articles(View view){
        Bundle params = new Bundle();
        params.putString(getResources().getString(R.string.articles), getResources().getString(R.string.articles));
        mFirebaseAnalytics.logEvent(getResources().getString(R.string.articles), params);
        Intent i= new Intent(MainActivity.this,ShowDataActivity.class);
        i.putExtra("category","articles");
        startActivity(i);
    }

    /**
     * Firebase event only, then ShowDataActivity with the extra writing, the last table that
     * get_random_sentence reads.
     */
    public void Writing(View view){
        Bundle params = new Bundle();
        params.putString(getResources().getString(R.string.writing), getResources().getString(R.string.writing));
        mFirebaseAnalytics.logEvent(getResources().getString(R.string.writing), params);

        Intent i= new Intent(MainActivity.this,ShowDataActivity.class);
        i.putExtra("category","writing");
        startActivity(i);
    }
    /**
     * Opens ShowDataActivity with favourite. When the user comes back, onResume runs again and
     * refreshes the number in favourite_count.
     */
    public void Favourite(View view){
        Bundle params = new Bundle();
        params.putString(getResources().getString(R.string.favourites), getResources().getString(R.string.favourites));
        mFirebaseAnalytics.logEvent(getResources().getString(R.string.favourites), params);
        Intent i = new Intent(MainActivity.this,ShowDataActivity.class);
        i.putExtra("category","favourite");
        startActivity(i);
    }

    /**
     * Starts the clockwise rotation on the refresh icon and runs get_random_sentence 700 ms later,
     * so the new pair appears once the icon has been turning for that long. The Flurry event is
     * logged at once, before the new pair is shown.
     */
    public void Refresh(View view){
        Animation rotate = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.clockwise);
        btn_refresh.startAnimation(rotate);
        // A Handler built without a looper argument uses the current thread's looper. This method
        // runs from a click on the main thread, so the delayed runnable may set the TextViews.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                get_random_sentence();
            }
        }, 700);
        FlurryAgent.logEvent(getResources().getString(R.string.refresh_click));
    }

    /**
     * Reads every row of the six category tables into the two lists in the order general,
     * meetings, interview, vowels, articles, writing, then shows the pair at one random index. It
     * runs on the main thread from onPostExecute and from Refresh. It needs the tables to exist;
     * on a first run the task fills them before onPostExecute calls this method.
     */
    void get_random_sentence(){
        db = openOrCreateDatabase("EnglishDB", Context.MODE_PRIVATE, null);
        db.isOpen();
        // Both lists are cleared first. Without this, each refresh would append every row again
        // and the lists would keep growing.
        wrongSentences.clear();
        rightSentences.clear();
        if (db != null) {
            // Collect the wrong/right sentence pairs from every category table
            Cursor c = db.rawQuery("SELECT * FROM general", null);
            if (c != null) {
                while (c.moveToNext()) {
                    // SELECT * returns the columns in table order, so column 0 is wrong and column
                    // 1 is right, as created in preparedDb. Adding both from the same row keeps
                    // wrongSentences[i] and rightSentences[i] a matching pair. Any column added
                    // ahead of these would shift both indexes.
                    wrongSentences.add(c.getString(0));
                    rightSentences.add(c.getString(1));
                }
                c.close();
            }
            // Each later table is read the same way and appended after the rows already collected,
            // so a table's indexes depend on how many rows come before it. With only preparedDb's
            // rows, general takes 0 to 79, meetings 80 to 113, interview 114 to 138, vowels 139 to
            // 168, articles 169 to 200 and writing 201 to 241; an index of 100, for example, is a
            // meetings row.
            Cursor c1 = db.rawQuery("SELECT * FROM meetings", null);
            if (c1 != null) {
                while (c1.moveToNext()) {
                    wrongSentences.add(c1.getString(0));
                    rightSentences.add(c1.getString(1));
                }
                c1.close();
            }

            Cursor c2 = db.rawQuery("SELECT * FROM interview", null);
            if (c2 != null) {
                while (c2.moveToNext()) {
                    wrongSentences.add(c2.getString(0));
                    rightSentences.add(c2.getString(1));
                }
                c2.close();
            }

            Cursor c3 = db.rawQuery("SELECT * FROM vowels", null);
            if (c3 != null) {
                while (c3.moveToNext()) {
                    wrongSentences.add(c3.getString(0));
                    rightSentences.add(c3.getString(1));
                }
                c3.close();
            }

            Cursor c4 = db.rawQuery("SELECT * FROM articles", null);
            if (c4 != null) {
                while (c4.moveToNext()) {
                    wrongSentences.add(c4.getString(0));
                    rightSentences.add(c4.getString(1));
                }
                c4.close();
            }

            Cursor c5 = db.rawQuery("SELECT * FROM writing", null);
            if (c5 != null) {
                while (c5.moveToNext()) {
                    wrongSentences.add(c5.getString(0));
                    rightSentences.add(c5.getString(1));
                }
                c5.close();
            }

            // rand_max is the last valid index. nextInt(n) returns 0 to n - 1, and here n =
            // rand_max - rand_min + 1 = size, so i1 can be any index of the lists. With only
            // preparedDb's rows, size is 80 + 34 + 25 + 30 + 32 + 41 = 242, so i1 runs from 0 to
            // 241.
            int rand_min = 0;
            int rand_max = wrongSentences.size() -1 ;
            // No seed is given, so each new Random starts from a different seed. Picks are
            // independent of each other, and the same pair can come up twice in a row.
            Random r = new Random( );
            int i1 = (r.nextInt((rand_max - rand_min) + 1) + rand_min);
            System.out.println("Random "+i1);
            // The same i1 indexes both lists, which keeps the shown wrong and right sentences a
            // matching pair.
            wrong_text_random.setText(wrongSentences.get(i1));
            right_text_random.setText(rightSentences.get(i1));
            // The cursors are already closed and the strings already sit in the lists, so closing
            // the database here does not change the text just shown.
            db.close();
        }
    }
    /**
     * Runs the first-launch fill off the main thread behind a modal dialog. onPreExecute and
     * onPostExecute run on the main thread and doInBackground runs on a worker thread, always in
     * that order, so the random pair is read only after any fill has finished.
     */
    private class RemoteDataTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Create a progressdialog
            mProgressDialog = new ProgressDialog(MainActivity.this);
            // Set progressdialog title
            mProgressDialog.setTitle("Please wait");
            // Set progressdialog message
            mProgressDialog.setMessage("Loading...");
            mProgressDialog.setIndeterminate(false);
            // Not cancelable, so neither the back key nor a touch outside closes it. Only
            // onPostExecute or onDestroy removes it, and the screen behind it takes no taps until
            // then.
            mProgressDialog.setCancelable(false);
            // Show progressdialog
            mProgressDialog.show();
        }

        @Override
        protected Void doInBackground(Void... params) {
            // sp is assigned here rather than taken from onCreate. execute() is called before
            // onCreate reaches its own getSharedPreferences call, and this method runs on a worker
            // thread that may get here first. preparedDb writes the flag to this same dbPref file.
            sp = getApplicationContext().getSharedPreferences("dbPref",Context.MODE_PRIVATE);
            // A missing key yields the null default, which means no fill has completed yet. Any
            // stored value, such as the "Inserted" that preparedDb writes, skips the fill.
            String status = sp.getString("dbPrepare",null);
            if (status==null){
                // Runs on the worker thread, so the long run of inserts does not freeze the screen
                // while the dialog shows.
                preparedDb(getApplicationContext());
            }
            return null;
        }

        /**
         * Delivered on the main thread after doInBackground returns, so it may set the TextViews.
         * It is not delivered when the task was cancelled first.
         */
        @Override
        protected void onPostExecute(Void result) {
            get_random_sentence();
            // The new pair was set just before this, so it is already on screen when the dialog
            // closes.
            mProgressDialog.cancel();
        }
    }
    // Creates and fills the sentence tables on first launch, or when ShowDataActivity comes first
    static void preparedDb(Context context) {
        // The flag is committed once every table is filled. Every table here is created with IF
        // NOT EXISTS but has no key, and every row goes in with a plain INSERT. So calling this
        // method a second time would add a full second copy of every pair, and the random pick and
        // category lists would then show repeats. The flag prevents that. The fill is one
        // transaction, so a run that stops part-way leaves no rows and is retried on next launch.
        // This is the same EnglishDB file that get_random_sentence opens. MODE_PRIVATE limits the
        // file to this app.
        SQLiteDatabase db = context.openOrCreateDatabase("EnglishDB", Context.MODE_PRIVATE, null);
        db.isOpen();
        // Every CREATE and INSERT up to setTransactionSuccessful belongs to this one transaction.
        // SQLite writes them together at the end instead of committing each statement on its own,
        // which also makes a fill of this size much faster.
        db.beginTransaction();
        // right is an SQL keyword, so the column name is written in quotes; SQLite accepts a
        // quoted string in this place as the column name. Each INSERT below gives no column list,
        // so its two values fill wrong and then right in the order declared here. SQLite does not
        // enforce VARCHAR lengths; these columns get text affinity.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + "vowels" +
                "(wrong VARCHAR(400),'right' VARCHAR)");
        // A doubled single quote, as in don''t further down, is SQL's escape for an apostrophe
        // inside a literal. Each Java \n puts a real newline into the stored text, and the
        // TextViews show it as a line break.
        db.execSQL("INSERT INTO " + "vowels" + " " + "VALUES('I would like a orange and two lemons please.\n','I would like an orange and two lemons please.\n');");
        db.execSQL("INSERT INTO " + "vowels" + " " + "VALUES('Mary is training to be the engineer.\n','Mary is training to be an engineer.\n');");
        db.execSQL("INSERT INTO " + "vowels" + " " + "VALUES('He is a IIT (Indian Institute of Technology) graduate.\n','He is an IIT (Indian Institute of Technology) graduate.\n');");
        db.execSQL("INSERT INTO " + "vowels" + " " + "VALUES('She is the Indian.\n','She is an Indian.\n');");
        db.execSQL("INSERT INTO " + "vowels" + " " + "VALUES('Do you have  mp3 player?\n','Do you have an mp3 player?\n');");
        db.execSQL("INSERT INTO " + "vowels" + " " + "VALUES('When she first moved to Germany, it took entire year for her to learn enough German to go shopping.\n','When she first moved to Germany, it took an entire year for her to learn enough German to go shopping.\n');");
        db.execSQL("INSERT INTO " + "vowels" + " " + "VALUES('She made omlet of a egg.\n','She made an omlet of an egg.\n');");
        db.execSQL("INSERT INTO " + "vowels" + " " + "VALUES('The/A Hour -glass.\n','An hour-glass.\n');");
        db.execSQL("INSERT INTO " + "vowels" + " " + "VALUES('He bought the antique necklace for her .\n','He bought an antique necklace for her.\n');");
        db.execSQL("INSERT INTO " + "vowels" + " " + "VALUES('It is a  honor to meet you.\n','It is an  honor to meet you.\n');");
        db.execSQL("INSERT INTO " + "vowels" + " " + "VALUES('This is the eraser.\n','This is an eraser.\n');");
        db.execSQL("INSERT INTO " + "vowels" + " " + "VALUES('I went to a exciting concert last night. \n','I went to an exciting concert last night. \n');");
        db.execSQL("INSERT INTO " + "vowels" + " " + "VALUES('This is an one-time deal.\n','This is a one-time deal.\n');");
        db.execSQL("INSERT INTO " + "vowels" + " " + "VALUES('He deserved the honest answer about her response.\n','He deserved an honest answer about her response.\n');");
        db.execSQL("INSERT INTO " + "vowels" + " " + "VALUES('Your father was like uncle to me.\n','Your father was like an uncle to me.\n');");
        db.execSQL("INSERT INTO " + "vowels" + " " + "VALUES('I don''t know, but I think you are more than simply a heir to him.\n','I don''t know, but I think you are more than simply an heir to him.\n');");
        db.execSQL("INSERT INTO " + "vowels" + " " + "VALUES('The alphabet derived from Indian sources is in use as well as Chinese writing. \n','An alphabet derived from Indian sources is in use as well as Chinese writing.\n');");
        db.execSQL("INSERT INTO " + "vowels" + " " + "VALUES('Historic debate took place.\n','An historic debate took place.\n');");
        db.execSQL("INSERT INTO " + "vowels" + " " + "VALUES('It was like reading open book.\n','It was like reading an open book.\n');");
        db.execSQL("INSERT INTO " + "vowels" + " " + "VALUES('He has a unique point of view on the subject and talked about it for a hour.\n','He has a unique point of view on the subject and talked about it for an hour.\n');");
        db.execSQL("INSERT INTO " + "vowels" + " " + "VALUES('That was her inheritance - eighty acres and the old house.\n','That was her inheritance - eighty acres and an old house.\n');");
        db.execSQL("INSERT INTO " + "vowels" + " " + "VALUES('The history of a comet would be instructive episode of the great.\n','The history of a comet would be an instructive episode of the great.\n');");
        db.execSQL("INSERT INTO " + "vowels" + " " + "VALUES('Consists of attraction of every particle of matter for every other.\n','Consists of an attraction of every particle of matter for every other.\n');");
        db.execSQL("INSERT INTO " + "vowels" + " " + "VALUES('Sertularia filicula, is a animal.\n','Sertularia filicula, is an animal.\n');");
        db.execSQL("INSERT INTO " + "vowels" + " " + "VALUES('Each one is an man,  Irishman, or a Yankee man.\n','Each one is a man, an Irishman, or a Yankee man.\n');");
        db.execSQL("INSERT INTO " + "vowels" + " " + "VALUES('What the  isolated position our sun and his planets occupy.\n','What an isolated position our sun and his planets occupy.\n');");
        db.execSQL("INSERT INTO " + "vowels" + " " + "VALUES('The laboratory is extremely slow one.\n','The laboratory is an extremely slow one.\n');");
        db.execSQL("INSERT INTO " + "vowels" + " " + "VALUES('Appears as a extended sheet.\n','Appears as an extended sheet.\n');");
        db.execSQL("INSERT INTO " + "vowels" + " " + "VALUES('No machine will ever be a interior decorator.\n','No machine will ever be an interior decorator.\n');");
        db.execSQL("INSERT INTO " + "vowels" + " " + "VALUES('He makes $10  hour.\n','He makes $10 an hour.\n');");

        // Same two-column shape as vowels. The declared length of wrong differs from table to
        // table, but SQLite stores the text the same way either way.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + "interview" +
                "(wrong VARCHAR(400),'right' VARCHAR)");
        db.execSQL("INSERT INTO " + "interview" + " " + "VALUES('Can you tell us about yourself?\n','Could you Tell us about yourself?\n');");
        db.execSQL("INSERT INTO " + "interview" + " " + "VALUES('I am working in finance for 12 yrs.\n','I have been working in finance for 12 yrs.\n');");
        db.execSQL("INSERT INTO " + "interview" + " " + "VALUES('I am absolutely perfect at analysing data and planning\n','I am good at analysing data and planning.\n');");
        db.execSQL("INSERT INTO " + "interview" + " " + "VALUES('Before two years, I became Supervisor.\n','Before two years,I was promoted to Supervisor.\n');");
        db.execSQL("INSERT INTO " + "interview" + " " + "VALUES('Myself xyz.\n','I am Xyz or My name is Xyz.\n');");
        db.execSQL("INSERT INTO " + "interview" + " " + "VALUES('I was pass out from Pune University in 2008.\n','I graduated from Pune University in 2008.\n');");
        db.execSQL("INSERT INTO " + "interview" + " " + "VALUES('I think , we need more data\n','In my opinion, we need more data.\n');");
        db.execSQL("INSERT INTO " + "interview" + " " + "VALUES('What is the time?\n','Excuse me ! Can you tell me the time please?\n');");
        db.execSQL("INSERT INTO " + "interview" + " " + "VALUES('Congratulations for your success.\n','Congratulations on/upon your success.\n');");
        db.execSQL("INSERT INTO " + "interview" + " " + "VALUES('He has worked in this office since ten years.\n','He has worked in this office for ten years.\n');");
        db.execSQL("INSERT INTO " + "interview" + " " + "VALUES('I am working in a bank since 8 years\n','I have been working in a bank for 8 years.\n');");
        db.execSQL("INSERT INTO " + "interview" + " " + "VALUES('Uh umm..umm.. probably my biggest weakness is if any one ask help,I never say no.\n','My weakness is if any one ask help,I never say no.\n');");
        db.execSQL("INSERT INTO " + "interview" + " " + "VALUES('I have received the  excellence award in C coding Competition.\n','I received an excellence award in C coding Competition.\n');");
        db.execSQL("INSERT INTO " + "interview" + " " + "VALUES('well . . . I have 15 years of experience in the . . . uh . . . marketing industry.\n','I am a branding and marketing specialist with 15 years of global experience at the executive level.\n');");
        db.execSQL("INSERT INTO " + "interview" + " " + "VALUES('I left my previous job because I hated my boss.\n','I enjoyed my last job, but I am always looking for new growth opportunities that will help me advance in my career.\n');");
        db.execSQL("INSERT INTO " + "interview" + " " + "VALUES('My most saddest moment was when I didn''t got through the interview.\n','My most saddest moment was when I didn''t get through the interview.\n');");
        db.execSQL("INSERT INTO " + "interview" + " " + "VALUES('I am writing a document about an unified solution.\n','I am writing a document about a unified solution.\n');");
        db.execSQL("INSERT INTO " + "interview" + " " + "VALUES('I get passed in interview and hence get the job.\n','I did well in the interview hence I got the job.\n');");
        db.execSQL("INSERT INTO " + "interview" + " " + "VALUES('I have worked at YAC since five years now.\n','I have worked at YAC for five years now.\n');");
        db.execSQL("INSERT INTO " + "interview" + " " + "VALUES('Myself Divya, I am coming from Chennai.\n','I am , Divya, I come from Chennai.\n');");
        db.execSQL("INSERT INTO " + "interview" + " " + "VALUES('When I was in my tenth class,I use to go to play cricket.\n','When I was in my tenth class,I used to play cricket.\n');");
        db.execSQL("INSERT INTO " + "interview" + " " + "VALUES('I have been enrolled for PC maintenance course and I''m going to finish it in 7 months.\n','I''ve enrolled for a PC maintenance course and I''m going to finish it in 7 months.\n');");
        db.execSQL("INSERT INTO " + "interview" + " " + "VALUES('I have successfully done my master''s degree in 2 years.\n','I successfully obtained my master''s degree in 2 years.\n');");
        db.execSQL("INSERT INTO " + "interview" + " " + "VALUES('I''m with a solid IT educational background.\n','I''m an individual with a good IT educational background.\n');");
        db.execSQL("INSERT INTO " + "interview" + " " + "VALUES('I can perform well even under pressure.\n','I perform well under pressure.\n');");

        // meetings is created third here but read second by get_random_sentence, so its rows sit
        // right after the general rows in the lists.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + "meetings" +
                "(wrong VARCHAR(255),'right' VARCHAR);");
        db.execSQL("INSERT INTO " + "meetings" + " " + "VALUES('Let us discuss about this matter.\n','Let us discuss this matter.\n');");
        db.execSQL("INSERT INTO " + "meetings" + " " + "VALUES('We must conform with the rules.\n','We must conform to the rules.\n');");
        db.execSQL("INSERT INTO " + "meetings" + " " + "VALUES('Who presided in the last meeting?\n','Who presided at(or over) the last meeting?\n');");
        db.execSQL("INSERT INTO " + "meetings" + " " + "VALUES('Meetings will begin from Thursday. \n','Meetings will begin on Thursday.\n');");
        db.execSQL("INSERT INTO " + "meetings" + " " + "VALUES('I came here for to represent my project.\n','I came here to represent my project.\n');");
        db.execSQL("INSERT INTO " + "meetings" + " " + "VALUES('Everyone on the project have to come to the meeting.\n','Everyone on the project has to come to the meeting.\n');");
        db.execSQL("INSERT INTO " + "meetings" + " " + "VALUES('Is the place enough large for your work?\n','Is the place large enough for your work?\n');");
        // This right value holds two versions separated by an Or line, so it shows across several
        // lines in right_text_random.
        db.execSQL("INSERT INTO " + "meetings" + " " + "VALUES('My work is more perfect than his. \n','My work is superior to his.\n Or \n My work is better than his.\n');");
        db.execSQL("INSERT INTO " + "meetings" + " " + "VALUES('I have no doubt for his ability.\n','I have no doubt of(or about) his ability.\n');");
        db.execSQL("INSERT INTO " + "meetings" + " " + "VALUES('He is very proud for his promotion. \n','He is very proud of his promotion.\n');");
        db.execSQL("INSERT INTO " + "meetings" + " " + "VALUES('I hope he will succeed at his work.\n','I hope he will succeed in his work.\n');");
        db.execSQL("INSERT INTO " + "meetings" + " " + "VALUES('I am quite sure for her honesty.\n','I am quite sure of her honesty.\n');");
        db.execSQL("INSERT INTO " + "meetings" + " " + "VALUES('She has returned back to her point. \n','She has returned to her point.\n');");
        db.execSQL("INSERT INTO " + "meetings" + " " + "VALUES('I will need an hour to do that. \n','It will take me an hour to do that.\n');");
        db.execSQL("INSERT INTO " + "meetings" + " " + "VALUES('I am so tired so that I can nott come to office today.\n','I am so tired that I can not come to office today.\n');");
        db.execSQL("INSERT INTO " + "meetings" + " " + "VALUES('From now and on I will work hard.\n','From now on I will work hard.\n');");
        db.execSQL("INSERT INTO " + "meetings" + " " + "VALUES('I yesterday completed the work.\n','I completed the work yesterday.\n');");
        db.execSQL("INSERT INTO " + "meetings" + " " + "VALUES('Some of you will have to bear their own responsibilities.\n','Some of you will have to bear your own responsibilities.\n');");
        db.execSQL("INSERT INTO " + "meetings" + " " + "VALUES('First of all I will like to welcome our guest.\n','First of all I would like to welcome our guest.\n');");
        db.execSQL("INSERT INTO " + "meetings" + " " + "VALUES('Firstly I will like to thank u all for coming.\n','Firstly I would like to thank u all for coming.\n');");
        db.execSQL("INSERT INTO " + "meetings" + " " + "VALUES('Today''s agenda has some urgent points.\n','There are some urgent points on today''s agenda.\n');");
        db.execSQL("INSERT INTO " + "meetings" + " " + "VALUES('Deal with the urgent matters first.\n','Why don''t we deal with the urgent matters first?\n');");
        db.execSQL("INSERT INTO " + "meetings" + " " + "VALUES('Does that meet everyone''s approval?\n','Does that meet with everyone''s approval?\n');");
        db.execSQL("INSERT INTO " + "meetings" + " " + "VALUES('Proceed with the agenda.\n','Alternatively we can proceed according to agenda.\n');");
        db.execSQL("INSERT INTO " + "meetings" + " " + "VALUES('I don''t object to that.\n','I have no objection to that.\n');");
        db.execSQL("INSERT INTO " + "meetings" + " " + "VALUES('This might be better Idea.\n','That might be a better Idea.\n');");
        db.execSQL("INSERT INTO " + "meetings" + " " + "VALUES('Stick to the agenda.\n','I think we should stick to the agenda.\n');");
        db.execSQL("INSERT INTO " + "meetings" + " " + "VALUES('I disagree that.\n','I can''t go along with that.\n');");
        db.execSQL("INSERT INTO " + "meetings" + " " + "VALUES('I interrupt you.\n','May I interrupt you there?\n');");
        db.execSQL("INSERT INTO " + "meetings" + " " + "VALUES('Should I just come in here?\n','Could I just come in here?\n');");
        db.execSQL("INSERT INTO " + "meetings" + " " + "VALUES('I think you are missing point.\n','I think you are missing the points.\n');");
        db.execSQL("INSERT INTO " + "meetings" + " " + "VALUES('We should come to the agreement on this.\n','We must come to an agreement on this.\n');");
        db.execSQL("INSERT INTO " + "meetings" + " " + "VALUES('Shall we wrap up now?\n','Let''s wrap up then shall we?\n');");
        db.execSQL("INSERT INTO " + "meetings" + " " + "VALUES('You did it wrong because you''re stupid.\n','You took this in a different direction than I initially intended\n');");


        // Same two-column layout; these rows follow the vowels rows in the lists built by
        // get_random_sentence.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + "articles" + "(wrong VARCHAR(255),'right' VARCHAR);");
        db.execSQL("INSERT INTO " + "articles" + " " + "VALUES('Would you like to drink?\n','Would you like a drink?\n');");
        db.execSQL("INSERT INTO " + "articles" + " " + "VALUES('Mary is training to be a engineer.\n','Mary is training to be an engineer.\n');");
        db.execSQL("INSERT INTO " + "articles" + " " + "VALUES('I was born on  Thursday.\n','I was born on a Thursday.\n');");
        db.execSQL("INSERT INTO " + "articles" + " " + "VALUES('I have no money to buy car. \n','I have no money to buy a car.\n');");
        db.execSQL("INSERT INTO " + "articles" + " " + "VALUES('I am not teacher, I am student.\n','I am not a teacher, I am a student.\n');");
        db.execSQL("INSERT INTO " + "articles" + " " + "VALUES('He drank half glass of milk.\n','He drank half a glass of milk.\n');");
        db.execSQL("INSERT INTO " + "articles" + " " + "VALUES('English are fond of sports.\n','The English are fond of sports.\n');");
        db.execSQL("INSERT INTO " + "articles" + " " + "VALUES('The Sarah will go to the England.\n','Sarah will go to England.\n');");
        db.execSQL("INSERT INTO " + "articles" + " " + "VALUES('The bravery is a great virtue.\n','Bravery is a great virtue.\n');");
        db.execSQL("INSERT INTO " + "articles" + " " + "VALUES('The gold is a precious metal.\n','Gold is a precious metal.\n');");
        db.execSQL("INSERT INTO " + "articles" + " " + "VALUES('The dogs are faithful animals.\n','Dogs are faithful animals.\n');");
        db.execSQL("INSERT INTO " + "articles" + " " + "VALUES('Tim speaks the English very well.\n','Tim speaks English very well.\nOr\nTim speaks the English language very well.\n');");
        db.execSQL("INSERT INTO " + "articles" + " " + "VALUES('We will start after the breakfast. \n','We will start after breakfast. \n');");
        db.execSQL("INSERT INTO " + "articles" + " " + "VALUES('My favourite game is the football.\n','My favourite game is football.\n');");
        db.execSQL("INSERT INTO " + "articles" + " " + "VALUES('The cholera is a dreadful disease.\n','Cholera is a dreadful disease.');");
        db.execSQL("INSERT INTO " + "articles" + " " + "VALUES('The green is a beautiful colour.\n','Green is a beautiful colour.\n');");
        db.execSQL("INSERT INTO " + "articles" + " " + "VALUES('The sight is one of the five senses.\n','Sight is one of the five senses.\n');");
        db.execSQL("INSERT INTO " + "articles" + " " + "VALUES('She said that, I am sure to pass.\n','She said, I am sure to pass.\n');");
        db.execSQL("INSERT INTO " + "articles" + " " + "VALUES('He is more stronger than John.\n','He is stronger than John.\n');");
        db.execSQL("INSERT INTO " + "articles" + " " + "VALUES('She deposited a necklace into it and covered it.\n','She deposited the necklace into it and covered it.\n');");
        db.execSQL("INSERT INTO " + "articles" + " " + "VALUES('I had cat when I was little.\n','I had a cat when I was little.\n');");
        db.execSQL("INSERT INTO " + "articles" + " " + "VALUES('I made her understand that all life comes from the  egg.\n','I made her understand that all life comes from an egg.\n');");
        db.execSQL("INSERT INTO " + "articles" + " " + "VALUES('She now tells stories in which the imagination plays  important part.\n','She now tells stories in which the imagination plays an important part.\n');");
        db.execSQL("INSERT INTO " + "articles" + " " + "VALUES('This is the  age of workers, not of thinkers.\n','This is an age of workers, not of thinkers.\n');");
        db.execSQL("INSERT INTO " + "articles" + " " + "VALUES('\"He will not be wonderful Wizard long,\" remarked Gwig.\n','\"He will not be a wonderful Wizard long,\" remarked Gwig.\n');");
        db.execSQL("INSERT INTO " + "articles" + " " + "VALUES('Like an jewel in the  Ethiop''s ear.\n','Like a jewel in an Ethiop''s ear.\n');");
        db.execSQL("INSERT INTO " + "articles" + " " + "VALUES('Could you start fire, honey?\n','Could you start a fire, honey?\n');");
        db.execSQL("INSERT INTO " + "articles" + " " + "VALUES('I''m the splendid worker.\n','I''m a splendid worker.\n');");
        db.execSQL("INSERT INTO " + "articles" + " " + "VALUES('It is beautiful place.\n','It is a beautiful place.\n');");
        db.execSQL("INSERT INTO " + "articles" + " " + "VALUES('He moved ars slowly and with caution.\n','He moved the cars slowly and with caution.\n');");
        db.execSQL("INSERT INTO " + "articles" + " " + "VALUES('A horse stood still.\n','The horse stood still.\n');");
        db.execSQL("INSERT INTO " + "articles" + " " + "VALUES('You broke a rule.\n','You broke the rule.\n');");

        // general is created fifth here but read first by get_random_sentence, so its rows take
        // the lowest indexes of the lists.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + "general" + "(wrong VARCHAR,'right' VARCHAR)");
        db.execSQL("INSERT INTO " + "general" + " " + "VALUES('It was a blunder mistake.\n','It was a blunder or It was a big mistake.\n');");
        db.execSQL("INSERT INTO " + "general" + " " + "VALUES('It would have been more better.\n','It would have been better.\n');");
        db.execSQL("INSERT INTO " + "general" + " " + "VALUES('Why don''t he get married?\n','Why doesn''t he get married?\n');");
        db.execSQL("INSERT INTO " + "general" + " " + "VALUES('I want two Xeroxes of this card.\n','I want two photocopies of this card.\n');");
        db.execSQL("INSERT INTO " + "general" + " " + "VALUES('Your hairs are looking silky today.\n','Your hair is looking silky today.\n');");
        db.execSQL("INSERT INTO " + "general" + " " + "VALUES('My shirt is lose.\n','My shirt is loose.\n');");
        db.execSQL("INSERT INTO " + "general" + " " + "VALUES('One of my friend lives in Kolkata.\n','One of my friends lives in Kolkata.\n');");
        db.execSQL("INSERT INTO " + "general" + " " + "VALUES('The man was absorbed at his work.\n','The man was absorbed in his work.\n');");
        db.execSQL("INSERT INTO " + "general" + " " + "VALUES('She accused the man for stealing. \n','She accused the man of stealing.\n');");
        db.execSQL("INSERT INTO " + "general" + " " + "VALUES('I am accustomed with hot weather.\n','I am accustomed to hot weather.\n');");
        db.execSQL("INSERT INTO " + "general" + " " + "VALUES('She is afraid from the dog.\n','She is afraid of the dog. \n');");
        db.execSQL("INSERT INTO " + "general" + " " + "VALUES('She aimed on(or against) the target .\n','She aimed at the target .\n');");
        db.execSQL("INSERT INTO " + "general" + " " + "VALUES('The teacher was angry against him.\n','The teacher was angry with him.\n');");
        db.execSQL("INSERT INTO " + "general" + " " + "VALUES('They are anxious for his health.\n','They are anxious about his health.\n');");
        db.execSQL("INSERT INTO " + "general" + " " + "VALUES('We arrived to the village at night. \n','We arrived at the village at night. \n');");
        db.execSQL("INSERT INTO " + "general" + " " + "VALUES('He is now ashamed from his conduct. \n','He is now ashamed of his conduct. \n');");
        db.execSQL("INSERT INTO " + "general" + " " + "VALUES('We believe to God.\n','We believe in God. \n');");
        db.execSQL("INSERT INTO " + "general" + " " + "VALUES('James boasted for his strength.\n','James boasted of(or about)his strength.\n');");
        db.execSQL("INSERT INTO " + "general" + " " + "VALUES('Elke is very careful for her health.\n','Elke is very careful of/about her health.\n ');");
        db.execSQL("INSERT INTO " + "general" + " " + "VALUES('He travelled with the train yesterday.\n','He travelled by train yesterday.\n');");
        db.execSQL("INSERT INTO " + "general" + " " + "VALUES('Annette complained for the weather.\n','Annette complained about the weather.\n');");
        db.execSQL("INSERT INTO " + "general" + " " + "VALUES('Our class is composed from thirty students.\n','Our class is composed of thirty students.\n');");
        db.execSQL("INSERT INTO " + "general" + " " + "VALUES('A year consists from twelve months.\n','A year consists of twelve months.\n');");
        db.execSQL("INSERT INTO " + "general" + " " + "VALUES('The man was cured from his illness.\n','The man was cured of his illness.\n');");
        db.execSQL("INSERT INTO " + "general" + " " + "VALUES('It depends from her.\n','It depends on(or upon)her.\n');");
        db.execSQL("INSERT INTO " + "general" + " " + "VALUES('My book is different than yours. \n','My book is different from yours. \n');");
        db.execSQL("INSERT INTO " + "general" + " " + "VALUES('I divided the cake in four parts\n','I divided the cake in to four parts. \n');");
        db.execSQL("INSERT INTO " + "general" + " " + "VALUES('My sister is good in maths.\n','My sister is good at maths. \n');");
        db.execSQL("INSERT INTO " + "general" + " " + "VALUES('She is not interested for her work.\n','She is not interested in her work. \n');");
        db.execSQL("INSERT INTO " + "general" + " " + "VALUES('He is very jealous from his brother.\n','He is very jealous of his brother. \n');");
        db.execSQL("INSERT INTO " + "general" + " " + "VALUES('They are leaving to England soon.\n','They are leaving for England soon.\n');");
        db.execSQL("INSERT INTO " + "general" + " " + "VALUES('He plays regularly with that team . \n','\nHe plays regularly for that team . \n');");
        db.execSQL("INSERT INTO " + "general" + " " + "VALUES('I prefer a blue pen from a red one.\n','I prefer a blue pen to a red one.\n');");
        db.execSQL("INSERT INTO " + "general" + " " + "VALUES('The bank manager was sitting on his desk. \n','The bank manager was sitting at his desk.\n');");
        db.execSQL("INSERT INTO " + "general" + " " + "VALUES('Translate this passage to English.\n','Translate this passage into English.\n');");
        db.execSQL("INSERT INTO " + "general" + " " + "VALUES('I have written the letter with ink.\n','I have written the letter in ink.\n');");
        db.execSQL("INSERT INTO " + "general" + " " + "VALUES('They are quite capable to do that. \n','They are quite capable of doing that.\n');");
        db.execSQL("INSERT INTO " + "general" + " " + "VALUES('Simon insisted to go to London.\n','Simon insisted on going to London.\n');");
        db.execSQL("INSERT INTO " + "general" + " " + "VALUES('Please excuse me to be so late.\n','Please excuse my being so late.\n');");
        db.execSQL("INSERT INTO " + "general" + " " + "VALUES('The patient felt very better after taking the tablet.\n','The patient felt better / much better after taking the tablet.\n');");
        db.execSQL("INSERT INTO " + "general" + " " + "VALUES('Be careful not to loose your money.\n','Be careful not to lose your money.\n');");
        db.execSQL("INSERT INTO " + "general" + " " + "VALUES('The little girl sang beautiful.\n','The little girl sang beautifully.\n');");
        db.execSQL("INSERT INTO " + "general" + " " + "VALUES('Do vijay Drink?\n','Does Vijay Drink?\n');");
        db.execSQL("INSERT INTO " + "general" + " " + "VALUES('You should know how to cope up with stress.\n','You should know how to cope with stress.\n');");
        db.execSQL("INSERT INTO " + "general" + " " + "VALUES('Rama Entered into the class room.\n','Rama entered the class room.\n');");
        db.execSQL("INSERT INTO " + "general" + " " + "VALUES('I and my Family went for a holiday.\n','My family and I went for a holiday.\n');");
        db.execSQL("INSERT INTO " + "general" + " " + "VALUES('I am having a house in Scotland.\n','I have a house in Scotland.\n');");
        db.execSQL("INSERT INTO " + "general" + " " + "VALUES('It is not good to get angry.\n','It is not good getting angry. \n');");
        db.execSQL("INSERT INTO " + "general" + " " + "VALUES('Did you went to school yesterday?\n','Did you go to school yesterday?\n');");
        db.execSQL("INSERT INTO " + "general" + " " + "VALUES('I didn''t went to school yesterday.\n','I didn''t go to school yesterday.\n');");
        db.execSQL("INSERT INTO " + "general" + " " + "VALUES('Does the gardener waters the flowers.\n','Does the gardener water the flowers? \n');");
        db.execSQL("INSERT INTO " + "general" + " " + "VALUES('The man doesn''t waters the flowers. \n','The man doesn''t water the flowers. \n');");
        db.execSQL("INSERT INTO " + "general" + " " + "VALUES('Lan can speaks English very well. \n','Lan can speak English very well.\n');");
        db.execSQL("INSERT INTO " + "general" + " " + "VALUES('Rachel asked me what I am doing. \n','Rachel asked me what I was doing. \n');");
        db.execSQL("INSERT INTO " + "general" + " " + "VALUES('He said (that) he will  come tomorrow. \n','He said (that) he would come tomorrow.\n');");
        db.execSQL("INSERT INTO " + "general" + " " + "VALUES('Last Sunday Alisha told me that she may come.\n','Last Sunday Alisha told me that she might come. \n');");
        db.execSQL("INSERT INTO " + "general" + " " + "VALUES('Ben thought he can win the prize.\n','Ben thought he could win the prize.\n');");
        db.execSQL("INSERT INTO " + "general" + " " + "VALUES('He tried to kicked the ball away.\n','He tried to kick the ball away.\n');");
        db.execSQL("INSERT INTO " + "general" + " " + "VALUES('I have forgot to bring my book.\n','I have forgotten to bring my book.\n');");
        db.execSQL("INSERT INTO " + "general" + " " + "VALUES('I have seen a good film yesterday.\n','I saw a good film yesterday.\n');");
        db.execSQL("INSERT INTO " + "general" + " " + "VALUES('The clock struck.\n','The clock has struck.\n');");
        db.execSQL("INSERT INTO " + "general" + " " + "VALUES('I am at this school two years.\n','I have been at this school two years.\n');");
        db.execSQL("INSERT INTO " + "general" + " " + "VALUES('Every morning I am going for a walk.\n','Every morning I go for a walk.\n');");
        db.execSQL("INSERT INTO " + "general" + " " + "VALUES('The train already left before I arrived.\n','The train had already left before I arrived.\n');");
        db.execSQL("INSERT INTO " + "general" + " " + "VALUES('I will see you when I shall come back.\n','I will see you when I come back.\n');");
        db.execSQL("INSERT INTO " + "general" + " " + "VALUES('If he will ask me, I will stay. \n','If he asks me, I will stay.\n');");
        db.execSQL("INSERT INTO " + "general" + " " + "VALUES('Janine talks as if she knows everything. \n','Janine talks as if she knew everything.\n');");
        db.execSQL("INSERT INTO " + "general" + " " + "VALUES('My sister is taller than me. \n','My sister is taller than I (am). \n');");
        db.execSQL("INSERT INTO " + "general" + " " + "VALUES('It is a secret between you and I. \n','It is a secret between you and me. \n');");
        db.execSQL("INSERT INTO " + "general" + " " + "VALUES('Please give me one other book. \n','Please give me another book.\n');");
        db.execSQL("INSERT INTO " + "general" + " " + "VALUES('I come here for learning English. \n','I come here to learn English. \n');");
        db.execSQL("INSERT INTO " + "general" + " " + "VALUES('She says she is not afraid of nobody. \n','She says she is not afraid of anybody.\n');");
        db.execSQL("INSERT INTO " + "general" + " " + "VALUES('Any of these two books is good. \n','Either of these two books is good.\n');");
        db.execSQL("INSERT INTO " + "general" + " " + "VALUES('Joe has not come also (or too). \n','Joe has not come either.\n');");
        db.execSQL("INSERT INTO " + "general" + " " + "VALUES('I look forward to see him soon.\n','I look forward to seeing him soon.\n');");
        db.execSQL("INSERT INTO " + "general" + " " + "VALUES('There is no harm to visit her now.\n','There is no harm in visiting her now.\n');");
        db.execSQL("INSERT INTO " + "general" + " " + "VALUES('You must practice to speak English.\n','You must practice speaking English.\n');");
        db.execSQL("INSERT INTO " + "general" + " " + "VALUES('Why you were late?\n','Why were you late?\n');");
        db.execSQL("INSERT INTO " + "general" + " " + "VALUES('Why you did not come?\n','Why did not you come?\n');");
        db.execSQL("INSERT INTO " + "general" + " " + "VALUES('The mountains are covered by snow.\n','The mountains are covered with/in snow.\n');");



        // Last table created and last table read, so its rows take the final indexes of the lists.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + "writing" + "(wrong VARCHAR,'right' VARCHAR)");
        db.execSQL("INSERT INTO " + "writing" + " " + "VALUES('Did you catch my illusion to Shakespeare?\n','Did you catch my allusion to Shakespeare?\n');");
        db.execSQL("INSERT INTO " + "writing" + " " + "VALUES('Mirrors give the room an allusion of depth.\n','Mirrors give the room an illusion of depth.\n');");
        db.execSQL("INSERT INTO " + "writing" + " " + "VALUES('You must except that.\n','You must accept that.\n');");
        db.execSQL("INSERT INTO " + "writing" + " " + "VALUES('There was nothing left accept biscuits.\n','There was nothing left except biscuits.\n');");
        db.execSQL("INSERT INTO " + "writing" + " " + "VALUES('Some people think that mobile games effect children''s brains negatively.\n','Some people think that mobile games affect children''s brains negatively.\n');");
        db.execSQL("INSERT INTO " + "writing" + " " + "VALUES('Riley retired as school principle after 20 years on the job.\n','Mr. Riley retired as school principal after 20 years on the job.\n');");
        db.execSQL("INSERT INTO " + "writing" + " " + "VALUES('One example of a business principal is putting the customer''s interests first.\n','One example of a business principle is putting the customer''s interests first.\n');");
        db.execSQL("INSERT INTO " + "writing" + " " + "VALUES('That pizza is more then I can eat.\n','That pizza is more than I can eat.\n');");
        db.execSQL("INSERT INTO " + "writing" + " " + "VALUES('Tom laughed, and than we recognized him.\n','Tom laughed, and then we recognized him.\n');");
        db.execSQL("INSERT INTO " + "writing" + " " + "VALUES('Their are two plums left.\n','There are two plums left.\n');");
        db.execSQL("INSERT INTO " + "writing" + " " + "VALUES('Fred and Jane finally washed there car.\n','Fred and Jane finally washed their car. \n');");
        db.execSQL("INSERT INTO " + "writing" + " " + "VALUES('I am going too/two the store.\n','I am going to the store.\n');");
        db.execSQL("INSERT INTO " + "writing" + " " + "VALUES('He''s walking to quickly.\n','He''s walking too quickly.\n');");
        db.execSQL("INSERT INTO " + "writing" + " " + "VALUES('You''re Book is on the table.\n','Your book is on the table.\n');");
        db.execSQL("INSERT INTO " + "writing" + " " + "VALUES('I can''t believe your a doctor!\n','I can''t believe you''re a doctor!\n');");
        db.execSQL("INSERT INTO " + "writing" + " " + "VALUES('Chickens lie eggs.\n','Chickens lay eggs.\n');");
        db.execSQL("INSERT INTO " + "writing" + " " + "VALUES('I Lay down when I am tired.\n','I lie down when I am tired.\n');");
        db.execSQL("INSERT INTO " + "writing" + " " + "VALUES('I have allot of money.\n','I have a lot of money.\n');");
        db.execSQL("INSERT INTO " + "writing" + " " + "VALUES('I will a lot these tasks to students.\n','I will allot these tasks to students.\n');");
        db.execSQL("INSERT INTO " + "writing" + " " + "VALUES('If you want a miracle, prey to God.\n','If you want a miracle, pray to God.\n');");
        db.execSQL("INSERT INTO " + "writing" + " " + "VALUES('If you are a criminal you pray on your victims.\n','If you are a criminal you prey on your victims.\n');");
        db.execSQL("INSERT INTO " + "writing" + " " + "VALUES('After the laser treatment, her site was perfect.\n','After the laser treatment, her sight was perfect.\n');");
        db.execSQL("INSERT INTO " + "writing" + " " + "VALUES('There are three landfill sight in the local vicinity.\n','There are three landfill sites in the local vicinity.\n');");
        db.execSQL("INSERT INTO " + "writing" + " " + "VALUES('Don''t loose a chance to improve your position.\n','Don''t lose a chance to improve your position.\n');");
        db.execSQL("INSERT INTO " + "writing" + " " + "VALUES('Travelers are advised to wear a lightweight shirt that is lose fitting.\n','Travelers are advised to wear a lightweight shirt that is loose fitting.\n');");
        db.execSQL("INSERT INTO " + "writing" + " " + "VALUES('Donna walked in to her office before noticing her CEO was sitting at her desk.\n','Donna walked into her office before noticing her CEO was sitting at her desk.\n');");
        db.execSQL("INSERT INTO " + "writing" + " " + "VALUES('Peter walked into see his supervisor.\n','Peter walked in to see his supervisor.\n');");
        db.execSQL("INSERT INTO " + "writing" + " " + "VALUES('Whose that guy in the red tie?\n','Who''s that guy in the red tie?\n');");
        db.execSQL("INSERT INTO " + "writing" + " " + "VALUES('Who''s PC is this?\n','Whose PC is this?\n');");
        db.execSQL("INSERT INTO " + "writing" + " " + "VALUES('How many did you sale? she asked.\n','How many did you sell? she asked.\n');");
        db.execSQL("INSERT INTO " + "writing" + " " + "VALUES('They told him that it was not for sell.\n','They told him that it was not for sale.\n');");
        db.execSQL("INSERT INTO " + "writing" + " " + "VALUES('How much is the train fair from Nashik to Mumbai?\n','How much is the train fare from Nashik to Mumbai?\n');");
        db.execSQL("INSERT INTO " + "writing" + " " + "VALUES('It was a fare question.\n','It was a fair question.\n');");
        db.execSQL("INSERT INTO " + "writing" + " " + "VALUES('It''s wierd talking to him.\n','It''s weird talking to him.\n');");
        db.execSQL("INSERT INTO " + "writing" + " " + "VALUES('The best advise I can give you is to try to relax.\n','The best advice I can give you is to try to relax.\n');");
        db.execSQL("INSERT INTO " + "writing" + " " + "VALUES('Something was definately wrong.\n','Something was definitely wrong.\n');");
        db.execSQL("INSERT INTO " + "writing" + " " + "VALUES('He one a new car in a competition.\n','He won a new car in a competition.\n');");
        db.execSQL("INSERT INTO " + "writing" + " " + "VALUES('I have won brother and two sisters.\n','I have one brother and two sisters.\n');");
        db.execSQL("INSERT INTO " + "writing" + " " + "VALUES('Most of the employees in my company are mail.\n','Most of the employees in my company are male.\n');");
        db.execSQL("INSERT INTO " + "writing" + " " + "VALUES('Her illness is believed to be caused by defective jeans. \n','Her illness is believed to be caused by defective genes.\n ');");
        db.execSQL("INSERT INTO " + "writing" + " " + "VALUES('My mother won''t let me die my hair.\n','My mother won''t let me dye my hair.\n');");
        // Marks the transaction as good so that endTransaction commits it. Without this call,
        // endTransaction would roll back every table and row above.
        db.setTransactionSuccessful();
        db.endTransaction();
        // Written only after endTransaction has committed the rows, so the flag is set only once
        // the data is stored. commit() writes synchronously and returns a boolean; when this runs
        // from doInBackground, the wait happens on the worker thread.
        SharedPreferences.Editor editor = context.getSharedPreferences("dbPref",Context.MODE_PRIVATE).edit();
        editor.putString("dbPrepare", "Inserted");
        editor.commit();



    }


    // Method to track Google Analytics screen views
    public void trackerAnalytics() {
        // The application object must be an AnalyticsClass, as declared for the app in its
        // manifest, or this cast throws ClassCastException. getTracker returns the APP_TRACKER
        // tracker.
        Tracker t = ((AnalyticsClass) this.getApplication()).getTracker(
                AnalyticsClass.TrackerName.APP_TRACKER);
        // The screen name is set on the tracker before send, so the hit built next carries "Home
        // Scene".
        t.setScreenName("Home Scene");
        t.send(new HitBuilders.AppViewBuilder().build());
        t.enableAdvertisingIdCollection(true);

    }
    @Override
    public void onResume() {
        super.onResume();
        // onResume runs after onCreate and again each time the activity comes back to the front.
        // The favourite count therefore reflects changes made while ShowDataActivity was open.
        int fav_count = get_db_val();
        // Integer.toString is used because setText(int) would read the number as a string resource
        // id rather than text.
        favourite_count.setText(Integer.toString(fav_count));
    }
    /**
     * mProgressDialog was created in onPreExecute during onCreate, so it exists here. Dismissing
     * it keeps the dialog from outliving this activity's window.
     */
    @Override
    public void onDestroy(){
        super.onDestroy();
        // A fill still running completes, but this screen's views and dialog are not updated.
        remoteDataTask.cancel(false);
        mProgressDialog.dismiss();
    }
    /**
     * Only calls the default behaviour, which finishes this activity and leads to onDestroy above.
     */
    @Override
    public void onBackPressed(){
        super.onBackPressed();
    }

    /**
     * Logs one Flurry event named "Category Clicked" with a single parameter, category, set to the
     * given text. General, Meeting and Interview pass their resource strings, so all three share
     * one event name and differ only in that parameter.
     */
    void flurry_track(String category){
        Map<String, String> map = new HashMap<String, String>();
        map.put("category", category);
        FlurryAgent.logEvent("Category Clicked", map);
    }
}
