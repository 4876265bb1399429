/*
 * Pages through pairs of wrong and right sentences in a ViewPager. The pairs come either from the
 * favourites in DatabaseHelper or from a whole table of the "EnglishDB" database named by the
 * "category" extra. The pager opens at the "position" extra. The left and right buttons and a page
 * listener share val to track the current page, switch button visibility and update an "n/total"
 * counter. If the "dbPrepare" marker in "dbPref" is missing, MainActivity.preparedDb fills the
 * database before it is read. getInstance exposes the most recent live instance.
 */
package com.solvavel.common_english_mistakes;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.solvavel.common_english_mistakes.adapter.FavPagerAdapter;
import com.solvavel.common_english_mistakes.adapter.ViewPagerAdapter;

import java.util.ArrayList;

public class ShowDataActivity extends AppCompatActivity implements View.OnClickListener {
    private Toolbar toolbar;
    TextView toolbar_title, page_count;
    String category;
    int val, position, size;

    ViewPagerAdapter adapter;
    FavPagerAdapter favAdapter;
    Button btn_left, btn_right;

    ViewPager viewPager;
    SQLiteDatabase db;

    /**
     * The most recently created instance; it is null before the first onCreate and after it is
     * destroyed.
     */
    static ShowDataActivity activity;
    ArrayList<String> rightSentences;
    ArrayList<String> wrongSentences;
    public Boolean flag=false;
    DatabaseHelper mydb1;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_data);
        activity = this;
        rightSentences = new ArrayList<String>();
        wrongSentences = new ArrayList<String>();

        toolbar = (Toolbar) findViewById(R.id.toolbar);

        toolbar_title = (TextView) findViewById(R.id.toolbar_title);

        viewPager = (ViewPager) findViewById(R.id.viewPager);
        btn_left = (Button) findViewById(R.id.btn_left);
        btn_right = (Button) findViewById(R.id.btn_right);

        page_count = (TextView) findViewById(R.id.page_cnt);

        btn_right.setOnClickListener(this);
        btn_left.setOnClickListener(this);

        category = getIntent().getStringExtra("category");
        // Defaults to page 0 when no position is passed; val starts there so the buttons step from
        // the opening page.
        position = getIntent().getIntExtra("position", 0);
        val = position;
        // Opened before MainActivity filled the tables (e.g. from the daily reminder): fill them.
        if (getSharedPreferences("dbPref", Context.MODE_PRIVATE).getString("dbPrepare", null) == null) {
            MainActivity.preparedDb(this);
        }
        db = openOrCreateDatabase("EnglishDB", Context.MODE_PRIVATE, null);
        // Capitalises the first letter, so "grammar" becomes "Grammar". An empty category would
        // throw StringIndexOutOfBoundsException here, and a null one would throw
        // NullPointerException.
        toolbar_title.setText(category.substring(0, 1).toUpperCase() + category.substring(1));
        db.isOpen();
        System.out.println("**Show data " + category);
        // In both modes the page listener below keeps val, the buttons and the page count in step
        // with the page on screen.
        if (category.equals("favourite")) {
            ArrayList<String> listWrong = new ArrayList<>();
            ArrayList<String> listRight = new ArrayList<>();
            ArrayList<Integer> listId = new ArrayList<>();
            ArrayList<String> listType = new ArrayList<>();

            mydb1 = new DatabaseHelper(getApplicationContext());

            // Favourite rows use column 0 for the id, 1 for the wrong sentence, 2 for the right
            // sentence and 3 for the type. An id that is not numeric makes parseInt throw
            // NumberFormatException.
            Cursor cur = mydb1.GetAllData();
            if (cur != null) {
                while (cur.moveToNext()) {
                    listWrong.add(cur.getString(1));
                    listRight.add(cur.getString(2));
                    listType.add(cur.getString(3));
                    listId.add(Integer.parseInt(cur.getString(0)));

                }
                cur.close();
            }
            System.out.println("**Show data if " + category);

            favAdapter = new FavPagerAdapter(getApplicationContext(), listWrong, listRight, listType, listId);
            viewPager.setAdapter(favAdapter);
            viewPager.setCurrentItem(position);
            // size is read once here and is what the right button compares against to hide itself
            // on the last page.
            size = favAdapter.getCount();
        } else {

            if (category.equals("meeting")) {
                // The category "meeting" is stored in the table named "meetings".
                category = "meetings";
            }


            // The table name cannot be bound as a parameter, so it is quoted as an identifier
            Cursor c = db.rawQuery("SELECT * FROM \"" + category.replace("\"", "\"\"") + "\"", null);
            if (c != null) {
                while (c.moveToNext()) {
                    // Column 0 holds the wrong sentence and column 1 the right one, kept as
                    // parallel lists at the same index.
                    wrongSentences.add(c.getString(0));
                    rightSentences.add(c.getString(1));
                }
                c.close();

                System.out.println("**Show data else" + category);
                // When online, a placeholder page is inserted at index 1
                if(isNetworkAvailable())
                {
                    // Inserting at index 1 shifts later pairs by one; for example, rows [A, B, C]
                    // become [A, "a", B, C] and the count becomes 4. An empty table makes add(1,
                    // ...) throw IndexOutOfBoundsException. flag passes the online state to
                    // ViewPagerAdapter.
                    wrongSentences.add(1,"a");
                    rightSentences.add(1,"b");
                    flag=true ;
                }
                else
                {
                    flag=false;
                }
                adapter = new ViewPagerAdapter(ShowDataActivity.this, rightSentences, wrongSentences, category,flag);
                viewPager.setAdapter(adapter);
                viewPager.setCurrentItem(position);
                size = adapter.getCount();
            }
        }
        // Both branches have copied their rows into lists before this point, so the database can
        // be closed before any page is shown.
        db.close();

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                val = i;
                if (val > 0) {
                    btn_left.setVisibility(View.VISIBLE);
                }
                if (val == 0) {
                    btn_left.setVisibility(View.INVISIBLE);
                }
                if ((val == viewPager.getAdapter().getCount() - 1)) {
                    btn_right.setVisibility(View.INVISIBLE);
                }
                if ((val < (viewPager.getAdapter().getCount() - 1))) {
                    btn_right.setVisibility(View.VISIBLE);
                }
                page_count.setText(String.valueOf((val + 1) + "/" + String.valueOf(viewPager.getAdapter().getCount())));
            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }



    /**
     * Returns true only when there is an active network and it reports itself connected; having no
     * active network counts as offline.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {

            return true;
        }

        return false;
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static reference only if it still points to this instance, so destroying an
        // older instance after a newer one was created keeps the newer reference.
        if (activity == this) {
            activity = null;
        }
    }

    public static ShowDataActivity getInstance() {
        return activity;
    }

    /**
     * Each tap moves val by one page and then moves the pager to it. The buttons do not check
     * bounds; they rely on being hidden at the ends. For example, with size 4 and val 2, a right
     * tap sets val to 3 = size - 1 and hides the right button. The later onPageScrolled call
     * reapplies visibility, using INVISIBLE instead of GONE.
     */
    public void onClick(View v) {
        if (v.getId() == R.id.btn_left) {
            val = val - 1;

            if (val == 0) {
                btn_left.setVisibility(View.GONE);
            }

            btn_right.setVisibility(View.VISIBLE);
            viewPager.setCurrentItem(val);
        } else if (v.getId() == R.id.btn_right) {
            val = val + 1;
            if (val == (size - 1)) {
                btn_right.setVisibility(View.GONE);
            }
            btn_left.setVisibility(View.VISIBLE);
            viewPager.setCurrentItem(val);
        }

    }


}
