/*
 * A dialog with no title and a transparent window that asks the user to rate the app. "Yes"
 * dismisses the dialog, opens this package's Play Store listing and records "Rate" = "done" in the
 * app's preferences. "No" asks the hosting activity to finish through SplashInterface and then
 * dismisses the dialog.
 */
package com.solvavel.common_english_mistakes;

import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.Toast;

public class RateAppDialog extends DialogFragment {
    Button yes_btn, no_btn;
    Animation animation_btn;
    FragmentManager manager;
    SharedPreferenceManager sfm;

    public RateAppDialog() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.rate_app_dialog, null, false);

        // Window features must be requested before the dialog's content is set, which
        // DialogFragment does after onCreateView returns.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        yes_btn = (Button) view.findViewById(R.id.yes_btn);
        no_btn = (Button) view.findViewById(R.id.no_btn);

        sfm = new SharedPreferenceManager(getActivity());

        yes_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                openAppInPlayStore(getActivity());
                sfm.connectDB();
                // setString commits synchronously, so the "done" marker is on disk before the
                // handler returns.
                sfm.setString("Rate", "done");
                sfm.closeDB();
            }
        });
        no_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((SplashInterface) getActivity()).finishAct();
                dismiss();
            }
        });

        return view;
    }

    /**
     * A market: URI needs an installed app that can handle it. When none exists, the
     * ActivityNotFoundException is caught and a toast is shown instead of crashing.
     */
    public static void openAppInPlayStore(Context context) {
        Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            context.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, " Sorry, Not able to open!", Toast.LENGTH_SHORT).show();
        }

    }
}
