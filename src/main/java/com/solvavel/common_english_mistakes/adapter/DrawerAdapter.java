/*
 * Wraps ArrayAdapter's default text rows and attaches a click handler to each, which casts the
 * context to HomeActivity, so the adapter works only when created with that activity.
 */
package com.solvavel.common_english_mistakes.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.solvavel.common_english_mistakes.HomeActivity;

/**
 * Rows of the navigation drawer. A tapped row is handed to HomeActivity.selectItem.
 */
public class DrawerAdapter extends ArrayAdapter<String> {

    private final Context context;

    public DrawerAdapter(Context context, int layout, String[] titles) {
        super(context, layout, titles);
        this.context = context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View row = super.getView(position, convertView, parent);
        // Set again on every getView call, since a recycled row would otherwise keep the handler
        // for its earlier position.
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((HomeActivity) context).selectItem(position);
            }
        });
        return row;
    }
}
