/*
 * Shows one tense's singular text, plural text and title, read from DatabaseAccess by the type and
 * subtype passed in the fragment arguments, and lets the user mark it as a favourite. The checkbox
 * state is kept in SharedPreferences under the type and subtype joined into one key. Checking or
 * unchecking the box also inserts or deletes a favourites row in the database.
 */
package com.solvavel.common_english_mistakes.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.solvavel.common_english_mistakes.DatabaseAccess;
import com.solvavel.common_english_mistakes.R;

public class TenseDataFragment extends Fragment {


    String tense_type, tense_subtype, singular, plural, title;
    DatabaseAccess db;
    SharedPreferences sp;
    SharedPreferences.Editor editor;
    private TextView txtSingular, txtPlural, txtTitle;
    CheckBox btnFavourite;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_tense_data,container,false);

        // The arguments must carry both keys before the fragment is shown; with no arguments,
        // getArguments returns null and this line throws.
        tense_type = getArguments().getString("tense_type");
        tense_subtype = getArguments().getString("tense_subtype");


        // The database is opened only around each group of reads or writes, here and in the
        // checkbox listener, and closed straight after.
        db = DatabaseAccess.getInstance(getActivity());
        db.open();
        singular = db.getSingular(tense_type,tense_subtype);
        plural = db.getPlural(tense_type,tense_subtype);
        title = db.getTitle(tense_type);
        db.close();

        sp = getActivity().getSharedPreferences("sharedPrefs2", Context.MODE_PRIVATE);

        txtTitle = (TextView)view.findViewById(R.id.txt_title);
        txtSingular = (TextView)view.findViewById(R.id.txt_singular);
        txtPlural = (TextView)view.findViewById(R.id.txt_plural);
        btnFavourite=(CheckBox) view.findViewById(R.id.checkBox);

        txtSingular.setText(singular);
        txtPlural.setText(plural);
        // The title goes on the first line and the subtype on the second.
        txtTitle.setText(title+"\n"+tense_subtype);

        System.out.println("**tense type = "+tense_type);
        System.out.println("**tense subtype = "+tense_subtype);
        editor = sp.edit();
        // Detach the listener so restoring the saved state does not touch the favourites
        btnFavourite.setOnCheckedChangeListener(null);
        // The key is the plain concatenation, so type "A" with subtype "B" reads key "AB". It
        // defaults to false for a tense never marked.
        btnFavourite.setChecked(sp.getBoolean(tense_type + tense_subtype, false));
        System.out.println();
        btnFavourite.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                // commit writes synchronously, so the stored state is saved before the database
                // row changes.
                editor.putBoolean(tense_type + tense_subtype, b);
                editor.commit();
                if (b == true) {
                    db.open();
                    // Passes the singular and plural read earlier, so the favourite row holds the
                    // same text this screen shows.
                    long result = db.insertFavourite(tense_type, tense_subtype, singular, plural);
                    db.close();
                    System.out.println("Result = " + result);
                    Toast.makeText(getActivity(), "Added to Favourites ", Toast.LENGTH_SHORT).show();


                } else {
                    db.open();
                    db.deleteFavourite(tense_type, tense_subtype);
                    db.close();
                    Toast.makeText(getActivity(), "Removed from Favourites ", Toast.LENGTH_SHORT).show();

                }

            }
        });
        return view;
    }
}
