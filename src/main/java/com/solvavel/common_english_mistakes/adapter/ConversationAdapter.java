/*
 * Relies on ArrayAdapter's default row building, so R.layout.list_item must itself be a TextView
 * for each line to display.
 */
package com.solvavel.common_english_mistakes.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.solvavel.common_english_mistakes.R;

import java.util.ArrayList;

/**
 * One row per conversation line.
 */
public class ConversationAdapter extends ArrayAdapter<String> {

    public ConversationAdapter(Context context, ArrayList<String> lines) {
        super(context, R.layout.list_item, lines);
    }
}
