/*
 * Pages through the user's tense favourites by swiping or with left and right buttons, and shows a
 * page counter. onCreate reads four lists from the shared DatabaseAccess and hands them to
 * TenseViewPagerAdapter. The page listener and the buttons then share val, the index of the page
 * in view. The listener sets val from the scroll position, and the buttons step it by one before
 * calling setCurrentItem. A static field exposes the live instance through getInstance.
 */
package com.solvavel.common_english_mistakes;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.solvavel.common_english_mistakes.adapter.TenseViewPagerAdapter;

import java.util.ArrayList;

public class TenseFavPagerActivity extends AppCompatActivity implements View.OnClickListener {

    Button btn_left, btn_right;
    TextView page_count;
    ViewPager viewPager;
    TenseViewPagerAdapter adapter;
    Toolbar toolbar;
    TextView toolbarTitle;
    DatabaseAccess db;
    /**
     * val is the page index kept in step by onPageScrolled and onClick. position is never
     * assigned, so the pager starts at page 0. size is the page count taken once after the adapter
     * is set and is not refreshed later.
     */
    int val, position, size;
    public static TenseFavPagerActivity activity;
    ArrayList<String> tensetype, tensesubtype, singular, plural;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tense_fav_pager);
        // Static handle to the most recently created instance, returned by getInstance(). It is
        // null until the first onCreate runs, and again once that instance is destroyed.
        activity = this;
        db = DatabaseAccess.getInstance(this);
        viewPager = (ViewPager) findViewById(R.id.tense_viewPager);
        btn_left = (Button) findViewById(R.id.btn_left);
        btn_right = (Button) findViewById(R.id.btn_right);
        page_count = (TextView) findViewById(R.id.page_cnt);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbarTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);
        toolbarTitle.setText("Tense favourite");
        btn_right.setOnClickListener(this);
        btn_left.setOnClickListener(this);

        tensetype = new ArrayList<>();
        tensesubtype = new ArrayList<>();
        singular = new ArrayList<>();
        plural = new ArrayList<>();
        db.open();
        tensetype = db.getTensFavourite_tenseType();
        tensesubtype = db.getTensFavourite_tensesubType();
        singular = db.getTensFavourite_singular();
        plural = db.getTensFavourite_plural();
        // The four lists are handed to the adapter together, and the adapter's count drives both
        // size and the page counter.
        adapter = new TenseViewPagerAdapter(this, tensetype, tensesubtype, singular, plural);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(position);
        size = adapter.getCount();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {
                // ViewPager passes the index of the leftmost visible page here, so val follows
                // swipes as well as button taps.
                val = i;
                if (val > 0) {
                    btn_left.setVisibility(View.VISIBLE);
                }
                if (val == 0) {
                    btn_left.setVisibility(View.INVISIBLE);
                }
                // Example with 5 pages: at val 0 the left button is hidden and the counter reads
                // 1/5; at val 4 the right button is hidden and it reads 5/5.
                if (val == adapter.getCount() - 1) {
                    btn_right.setVisibility(View.INVISIBLE);
                }
                if (val < adapter.getCount() - 1) {
                    btn_right.setVisibility(View.VISIBLE);
                }
                page_count.setText(String.valueOf(val + 1 + "/" + String.valueOf(adapter.getCount())));
            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The handle is cleared only if it still points to this instance, so a newer instance
        // created before this one is destroyed keeps its reference.
        if (activity == this) {
            activity = null;
        }
    }

    public static TenseFavPagerActivity getInstance() {
        return activity;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_left) {
            // val steps down by one and the pager moves to it; onPageScrolled then updates val and
            // the counter from the new position. Example: from val 1 it goes to 0 and the left
            // button is removed.
            val = val - 1;
            if (val == 0) {
                btn_left.setVisibility(View.GONE);
            }
            btn_right.setVisibility(View.VISIBLE);
            viewPager.setCurrentItem(val);
        } else if (v.getId() == R.id.btn_right) {
            val = val + 1;
            // Compares against size captured in onCreate. Example with 3 pages: moving from val 1
            // to 2 removes the right button.
            if (val == size - 1) {
                btn_right.setVisibility(View.GONE);
            }
            btn_left.setVisibility(View.VISIBLE);
            viewPager.setCurrentItem(val);
        }
    }
}
