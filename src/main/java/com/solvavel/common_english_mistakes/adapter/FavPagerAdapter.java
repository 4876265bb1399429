/*
 * Four parallel lists, indexed alike, back the pages, and they are held exactly as passed in, so
 * removals here change the caller's lists too. instantiateItem inflates a page from one index and
 * wires its remove control. Removal deletes the database row, drops that index from all four lists
 * and notifies the pager, which then rebuilds every page because getItemPosition returns
 * POSITION_NONE.
 */
package com.solvavel.common_english_mistakes.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.PagerAdapter;

import com.solvavel.common_english_mistakes.DatabaseHelper;
import com.solvavel.common_english_mistakes.R;

import java.util.ArrayList;

/**
 * One page per saved favourite pair. A page's remove control deletes the pair and its page.
 */
public class FavPagerAdapter extends PagerAdapter {

    private final Context context;
    /**
     * All four lists must stay the same length; getCount reads only wrong.
     */
    private final ArrayList<String> wrong, right, type;
    private final ArrayList<Integer> id;

    public FavPagerAdapter(Context context, ArrayList<String> wrong, ArrayList<String> right,
                           ArrayList<String> type, ArrayList<Integer> id) {
        this.context = context;
        this.wrong = wrong;
        this.right = right;
        this.type = type;
        this.id = id;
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
    public int getItemPosition(Object object) {
        // Pages are rebuilt after a removal, since every later page moves down by one.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View page = LayoutInflater.from(context).inflate(R.layout.fav_pager_item, container, false);
        ((TextView) page.findViewById(R.id.wrong_text)).setText(wrong.get(position));
        ((TextView) page.findViewById(R.id.right_text)).setText(right.get(position));
        ((TextView) page.findViewById(R.id.txt_category)).setText(type.get(position));
        page.findViewById(R.id.btn_remove).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row is deleted by its wrong sentence before the lists shrink, so position
                // still points at this pair when it is read.
                new DatabaseHelper(context).deleteData(wrong.get(position));
                // position is the one captured when this page was built; later pages hold stale
                // positions until notifyDataSetChanged rebuilds them.
                wrong.remove(position);
                right.remove(position);
                type.remove(position);
                id.remove(position);
                notifyDataSetChanged();
                Toast.makeText(context, "Removed from Favourites", Toast.LENGTH_SHORT).show();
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
