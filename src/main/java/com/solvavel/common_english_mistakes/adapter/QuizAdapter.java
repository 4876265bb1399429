/*
 * Rows use ArrayAdapter's default text view; getView adds a click handler that starts SpellingGame
 * with the row's zero-based position as the "quiz" extra, so the first row sends 0.
 */
package com.solvavel.common_english_mistakes.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.solvavel.common_english_mistakes.SpellingGame;

/**
 * One row per spelling level. A tapped row opens SpellingGame on that level ("quiz").
 */
public class QuizAdapter extends ArrayAdapter<String> {

    private final Context context;

    public QuizAdapter(Context context, int layout, String[] levels) {
        super(context, layout, levels);
        this.context = context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View row = super.getView(position, convertView, parent);
        // Reset on every bind so a recycled row opens the level of its current position.
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, SpellingGame.class);
                intent.putExtra("quiz", position);
                context.startActivity(intent);
            }
        });
        return row;
    }
}
