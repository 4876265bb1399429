/*
 * ShowDataActivity supplies two parallel lists and a category, and pages are built on demand. When
 * flag is true the lists carry an entry at index 1 that the ad page replaces, so each page above 1
 * sits one place ahead of its pair's id. Both controls use that adjusted id: the favourite control
 * inserts the pair through DatabaseHelper, and the record control stores the right sentence, id
 * and category in the "record" preferences before it opens CustomDialogRecord.
 */
package com.solvavel.common_english_mistakes.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.PagerAdapter;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;
import com.solvavel.common_english_mistakes.DatabaseHelper;
import com.solvavel.common_english_mistakes.R;
import com.solvavel.common_english_mistakes.ShowDataActivity;
import com.solvavel.common_english_mistakes.dialogs.CustomDialogRecord;

import java.util.ArrayList;

/**
 * One page per sentence pair, showing the wrong and the right sentence. With flag set, page 1 is
 * the inserted ad page. A page's favourite control saves its pair; its record control opens the
 * recording dialog for the right sentence.
 */
public class ViewPagerAdapter extends PagerAdapter {

    private static final int AD_PAGE = 1;
    private final ShowDataActivity activity;
    private final ArrayList<String> right, wrong;
    private final String category;
    private final Boolean flag;

    public ViewPagerAdapter(ShowDataActivity activity, ArrayList<String> right, ArrayList<String> wrong,
                            String category, Boolean flag) {
        this.activity = activity;
        this.right = right;
        this.wrong = wrong;
        this.category = category;
        this.flag = flag;
    }

    @Override
    public int getCount() {
        return wrong.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // flag is unboxed here, so it must not be null; the ad page is returned before any list
        // lookup, so the list entries at index 1 are never shown while flag is true.
        if (flag && position == AD_PAGE) {
            NativeExpressAdView adView = new NativeExpressAdView(activity);
            adView.loadAd(new AdRequest.Builder().build());
            container.addView(adView);
            return adView;
        }
        View page = LayoutInflater.from(activity).inflate(R.layout.pager_item, container, false);
        ((TextView) page.findViewById(R.id.wrong_text)).setText(wrong.get(position));
        ((TextView) page.findViewById(R.id.right_text)).setText(right.get(position));
        // The pair's id is its row in the category table, so the ad page is not counted.
        final int id = flag && position > AD_PAGE ? position - 1 : position;
        // With flag set, page 0 keeps id 0, page 1 is the ad and page 3 gets id 2; without flag,
        // every page's id equals its position.
        page.findViewById(R.id.btn_favourite).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DatabaseHelper(activity).insertData(id, wrong.get(position), right.get(position), category);
                Toast.makeText(activity, "Added to Favourites", Toast.LENGTH_SHORT).show();
            }
        });
        page.findViewById(R.id.btn_record).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // commit writes the three values synchronously, so they are stored before the
                // dialog is created on the next statement.
                activity.getSharedPreferences("record", Context.MODE_PRIVATE).edit()
                        .putString("header", right.get(position))
                        .putLong("id", id)
                        .putString("category", category)
                        .commit();
                new CustomDialogRecord(activity).show();
            }
        });
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
