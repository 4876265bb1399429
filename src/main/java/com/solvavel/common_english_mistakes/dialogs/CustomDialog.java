/*
 * Shows a title-less dialog whose single text view displays the string in the public word field,
 * which callers set before the dialog is first shown.
 */
package com.solvavel.common_english_mistakes.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.solvavel.common_english_mistakes.DatabaseAccess;
import com.solvavel.common_english_mistakes.R;

import java.util.ArrayList;

public class CustomDialog extends Dialog implements
        View.OnClickListener {

    public Activity c;
    public Dialog d;
    public Button no;
    public TextView txtWord,txtNext;
    /**
     * Read only once, in onCreate, so it must be assigned before the first show; later changes do
     * not reach the text view.
     */
    public String word;
    ArrayList<String> list_text_to_display;
    int res;
    DatabaseAccess dbAccess;
    public CustomDialog(Activity a) {
        super(a);
        this.c = a;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature has to be requested before setContentView, because Android rejects
        // window features once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.custom_dialog);
        txtWord=(TextView)findViewById(R.id.txt_word);
        txtWord.setText(word);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            default:
                break;
        }
    }

}
