/*
 * Lets the user choose between a small and a large font with two radio buttons. The choice is
 * stored under the "AppliedTheme" preference through AnalyticsClass and logged as a Flurry event.
 * The task is then rebuilt with HomeActivity under the current activity's intent, so the screen
 * reopens. The current preference is checked before the change listeners are attached, so showing
 * the dialog never triggers a restart.
 */
package com.solvavel.common_english_mistakes.dialogs;

import android.app.DialogFragment;
import android.app.TaskStackBuilder;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.flurry.android.FlurryAgent;
import com.solvavel.common_english_mistakes.AnalyticsClass;
import com.solvavel.common_english_mistakes.HomeActivity;
import com.solvavel.common_english_mistakes.R;

import java.util.HashMap;
import java.util.Map;

public class FontDialog extends DialogFragment {

    RadioButton font1, font3;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.font_dialog, null, false);
        // Window features must be requested before content is set, and the dialog's window has no
        // content yet while onCreateView runs.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        font1 = view.findViewById(R.id.font_small);
        font3 = view.findViewById(R.id.font_large);
        // Must run before the listeners are attached; otherwise pre-checking the saved choice
        // would fire a listener and restart the activities.
        setRadioButton();
        font1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b){
                    AnalyticsClass.preferencePutString("AppliedTheme","font1");
                    flurry_track("Small");
                    // Starts HomeActivity with the current activity's own intent on top, so the
                    // screen comes back with home beneath it in the back stack.
                    TaskStackBuilder.create(getActivity()).addNextIntent(new Intent(getActivity(), HomeActivity.class)).addNextIntent(getActivity().getIntent()).startActivities();
                }
            }
        });
        font3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b){
                    AnalyticsClass.preferencePutString("AppliedTheme","font3");
                    flurry_track("Large");
                    TaskStackBuilder.create(getActivity()).addNextIntent(new Intent(getActivity(), HomeActivity.class)).addNextIntent(getActivity().getIntent()).startActivities();
                }
            }
        });

        return view;

    }

    /**
     * Checks the button matching the stored value. An unset or empty value checks the small font
     * as the default, and any other value, for example "font2", leaves both buttons unchecked.
     */
    void setRadioButton(){

        if(!AnalyticsClass.preferenceGetString("AppliedTheme","").equals("")){
            if(AnalyticsClass.preferenceGetString("AppliedTheme","").equals("font1")){
                font1.setChecked(true);
            }else if(AnalyticsClass.preferenceGetString("AppliedTheme","").equals("font3")) {
                font3.setChecked(true);
            }
        }else{
            font1.setChecked(true);
        }
    }

    /**
     * Sends a "Font Size" event whose single "Font" parameter is the label passed in, either
     * "Small" or "Large".
     */
    void flurry_track(String font){
        Map<String,String> articleParams=new HashMap<>();
        articleParams.put("Font",font);
        FlurryAgent.logEvent("Font Size",articleParams);
    }


}
