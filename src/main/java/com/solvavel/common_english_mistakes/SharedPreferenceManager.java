/*
 * Wraps the private "english" SharedPreferences file. connectDB loads the preferences and a fresh
 * editor, and closeDB commits that editor synchronously. The int, boolean and string setters, and
 * the int and boolean getters, call that pair themselves. getString, setLong and getLong use the
 * fields directly, so connectDB must have run on this instance first, and a setLong change is
 * saved only by a later closeDB.
 */
package com.solvavel.common_english_mistakes;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferenceManager {

    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;
    private static final String PREFS_NAME = "english";
    private Context context;

    /**
     * Leaves context null, so connectDB on an instance built this way throws NullPointerException.
     */
    public SharedPreferenceManager() {

    }

    public SharedPreferenceManager(Context context) {
        this.context = context;
    }

    public void connectDB() {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    public void closeDB() {
        editor.commit();
    }

    public void setInt(String str, int val) {
        connectDB();
        editor.putInt(str, val);
        closeDB();
    }

    public int getInt(String str) {
        connectDB();
        int i = prefs.getInt(str, 0);
        closeDB();
        return i;
    }

    /**
     * Returns -1 for a missing key, unlike getInt's 0, so callers can tell a never-stored value
     * from a stored 0.
     */
    public int getIntQuiz(String str) {
        connectDB();
        int i = prefs.getInt(str, -1);
        closeDB();
        return i;
    }

    public void setBoolean(String str, boolean val) {
        connectDB();
        editor.putBoolean(str, val);
        closeDB();
    }

    public boolean getBoolean(String str) {
        connectDB();
        boolean b = prefs.getBoolean(str, false);
        closeDB();
        return b;
    }

    public void setString(String str, String val) {
        connectDB();
        editor.putString(str, val);
        closeDB();
    }

    public String getString(String str) {
        return prefs.getString(str, "");
    }

    public void setLong(String str, long val) {
        editor.putLong(str, val);
    }

    public long getLong(String str) {
        return prefs.getLong(str, 0);
    }
}
