package com.solvavel.common_english_mistakes;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.solvavel.common_english_mistakes.firebaseMessaging.LogToken;

/**
 * The app's entry point. It starts device-token registration and opens HomeActivity. When the
 * user comes back here from HomeActivity, it asks for a rating until "Rate" is saved as "done",
 * and otherwise finishes.
 */
public class LauncherActivity extends AppCompatActivity implements SplashInterface, LogToken.AddTokenListener {

    private LogToken logToken;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        logToken = new LogToken(this, this);
        logToken.execute();
        startActivity(new Intent(this, HomeActivity.class));
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        SharedPreferenceManager sfm = new SharedPreferenceManager(this);
        sfm.connectDB();
        if (sfm.getString("Rate").equals("done")) {
            finish();
        } else {
            new RateAppDialog().show(getFragmentManager(), "rate");
        }
    }

    @Override
    public void finishAct() {
        finish();
    }

    @Override
    public void onTokenAdded(String token) {
        if (token != null) {
            logToken.getTokenCount();
        }
    }
}
