/*
 * Rows inflate idioms_row once and are then recycled through convertView; each bind reads the
 * idiom and meaning fields of the Idioms item at that position.
 */
package com.solvavel.common_english_mistakes.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.solvavel.common_english_mistakes.Idioms;
import com.solvavel.common_english_mistakes.R;

import java.util.ArrayList;

/**
 * One row per idiom or phrase, with its meaning below it.
 */
public class IdiomsAdapter extends ArrayAdapter<Idioms> {

    public IdiomsAdapter(Context context, ArrayList<Idioms> idioms) {
        super(context, R.layout.idioms_row, idioms);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        // Only a fresh row is inflated; a recycled row is simply rebound to the new item below.
        if (row == null) {
            row = LayoutInflater.from(getContext()).inflate(R.layout.idioms_row, parent, false);
        }
        ((TextView) row.findViewById(R.id.txt_idiom)).setText(getItem(position).idiom);
        ((TextView) row.findViewById(R.id.txt_meaning)).setText(getItem(position).meaning);
        return row;
    }
}
