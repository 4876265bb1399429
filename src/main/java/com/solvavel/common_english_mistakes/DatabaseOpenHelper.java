/*
 * Opens english_grammer.db from the app's assets through SQLiteAssetHelper, and setForcedUpgrade
 * makes an installed copy older than version 3 be overwritten by the asset file rather than
 * migrated.
 */
package com.solvavel.common_english_mistakes;

import android.content.Context;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class DatabaseOpenHelper extends SQLiteAssetHelper {

    private static final String DATABASE_NAME = "english_grammer.db";
    private static final int DATABASE_VERSION = 3;

    public DatabaseOpenHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        setForcedUpgrade(DATABASE_VERSION);
    }
}
