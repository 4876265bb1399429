/*
 * Four parallel lists back the pages, held as passed in, and types alone sets the count, so the
 * other three must be at least as long. instantiateItem inflates and fills one page per position
 * and destroyItem removes it. getItemPosition is not overridden, so PagerAdapter's default leaves
 * pages that are already built unrefreshed if the lists change later.
 */
package com.solvavel.common_english_mistakes.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.solvavel.common_english_mistakes.R;

import java.util.ArrayList;

/**
 * One page per saved tense favourite: its tense and subtype, and its singular and plural examples.
 */
public class TenseViewPagerAdapter extends PagerAdapter {

    private final Context context;
    private final ArrayList<String> types, subtypes, singulars, plurals;

    public TenseViewPagerAdapter(Context context, ArrayList<String> types, ArrayList<String> subtypes,
                                 ArrayList<String> singulars, ArrayList<String> plurals) {
        this.context = context;
        this.types = types;
        this.subtypes = subtypes;
        this.singulars = singulars;
        this.plurals = plurals;
    }

    @Override
    public int getCount() {
        return types.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated with attachToRoot false and added to the container below, so the page is
        // attached exactly once.
        View page = LayoutInflater.from(context).inflate(R.layout.tense_pager_item, container, false);
        ((TextView) page.findViewById(R.id.txt_title)).setText(types.get(position) + "\n" + subtypes.get(position));
        ((TextView) page.findViewById(R.id.txt_singular)).setText(singulars.get(position));
        ((TextView) page.findViewById(R.id.txt_plural)).setText(plurals.get(position));
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the page returned by instantiateItem, the same one isViewFromObject
        // matches by identity.
        container.removeView((View) object);
    }
}
