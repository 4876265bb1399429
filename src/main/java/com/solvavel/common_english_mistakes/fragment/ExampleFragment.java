/*
 * Shows the introduction and title for one tense, chosen by the "tense_type" and "tense_subtype"
 * fragment arguments, reading both from the app database when the view is created.
 */
package com.solvavel.common_english_mistakes.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.solvavel.common_english_mistakes.DatabaseAccess;
import com.solvavel.common_english_mistakes.R;

public class ExampleFragment extends Fragment {
    String intro, title, tense_type, tense_subtype;
    DatabaseAccess db;
    TextView txvIntro, txvTitle;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_example, container, false);
        // The fragment must be created with an arguments bundle holding both keys.
        tense_type = getArguments().getString("tense_type");

        tense_subtype = getArguments().getString("tense_subtype");

        db = DatabaseAccess.getInstance(getActivity());
        // The database is opened for the two lookups and closed before the views are filled; the
        // intro depends on both keys, the title only on the subtype.
        db.open();
        intro = db.getIntro(tense_type, tense_subtype);
        title = db.getTitle(tense_subtype);
        db.close();
        txvIntro = (TextView) rootView.findViewById(R.id.intro);
        txvTitle = (TextView) rootView.findViewById(R.id.txt_title);

        txvIntro.setText(intro);
        txvTitle.setText(title);
        return rootView;
    }


}
