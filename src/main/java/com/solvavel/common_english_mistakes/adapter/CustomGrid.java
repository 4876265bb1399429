package com.solvavel.common_english_mistakes.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvavel.common_english_mistakes.R;

/**
 * The spelling game's letter grid: one cell per letter, each a layout holding one visible
 * TextView. The letters array is read on every getView, so changes to it show once the grid
 * redraws.
 */
public class CustomGrid extends BaseAdapter {

    private final Context context;
    private final String[] letters;

    public CustomGrid(Context context, String[] letters) {
        this.context = context;
        this.letters = letters;
    }

    @Override
    public int getCount() {
        return letters.length;
    }

    @Override
    public Object getItem(int position) {
        return letters[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View cell = convertView;
        if (cell == null) {
            cell = LayoutInflater.from(context).inflate(R.layout.grid_item, parent, false);
        }
        TextView letter = (TextView) cell.findViewById(R.id.grid_text);
        letter.setText(letters[position]);
        letter.setVisibility(View.VISIBLE);
        return cell;
    }
}
