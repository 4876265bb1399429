/*
 * Startup runs in a fixed order: the static preferences handle is opened first, because the
 * lifecycle callback registered last reads it through preferenceGetString each time an activity is
 * about to be created. The static string helpers need no Context but work only after onCreate has
 * set that handle. Trackers are built lazily, one per TrackerName, and cached for the life of the
 * process.
 */
package com.solvavel.common_english_mistakes;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;

/**
 * The application class: it hands out the analytics tracker, keeps the app-wide preferences, sets
 * the process font, and applies the chosen font size ("AppliedTheme") to every activity created.
 */
public class AnalyticsClass extends Application {

    public enum TrackerName {
        APP_TRACKER
    }

    private static final String PREFS_NAME = "app_preferences";
    /**
     * Static so the helpers below need no Context; it stays null until onCreate assigns it.
     */
    private static SharedPreferences preferences;
    private final HashMap<TrackerName, Tracker> mTrackers = new HashMap<>();

    @Override
    public void onCreate() {
        super.onCreate();
        preferences = getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        FontsOverride.setDefaultFont(this, "DEFAULT", "font.ttf");
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityPreCreated(Activity activity, Bundle savedInstanceState) {
                // Runs before the activity's own onCreate, so the theme is in place when its views
                // inflate; only "font3" selects the large theme, and any other value, including
                // the default "font1" when nothing is saved, selects the normal one.
                activity.setTheme(preferenceGetString("AppliedTheme", "font1").equals("font3")
                        ? R.style.AppTheme_Large : R.style.AppTheme);
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    public synchronized Tracker getTracker(TrackerName trackerId) {
        // The check and the insert share the method's lock, so two threads asking at once get the
        // same cached tracker.
        if (!mTrackers.containsKey(trackerId)) {
            mTrackers.put(trackerId, GoogleAnalytics.getInstance(this).newTracker(getString(R.string.ga_tracking_id)));
        }
        return mTrackers.get(trackerId);
    }

    public static void preferencePutString(String key, String value) {
        // commit writes synchronously before returning, and its success result is ignored.
        preferences.edit().putString(key, value).commit();
    }

    public static String preferenceGetString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }
}
