/*
 * Manages a separate local database, Student.db, whose Gen table holds an id, wrong text, right
 * text and name per row. insertData adds a row, GetAllData returns a cursor over all rows, and
 * deleteData removes rows by their wrong text. The constructor calls getWritableDatabase, so
 * onCreate builds the table as soon as the helper is first constructed.
 */
package com.solvavel.common_english_mistakes;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "Student.db";
    public static final String TABLE_NAME1 = "Gen";
    /**
     * Mee is only dropped in onUpgrade; onCreate creates Gen alone.
     */
    public static final String TABLE_NAME2 = "Mee";

    public static final String COL_1 = "ID";
    public static final String COL_2 = "WRONG";
    public static final String COL_3 = "RIGHT";
    public static final String COL_4 = "NAME";

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, 1);
        this.getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // No primary key or unique constraint, so ID and WRONG values can repeat.
        db.execSQL("create table Gen (ID INTEGER,WRONG TEXT,RIGHT TEXT,NAME TEXT) ");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS "+TABLE_NAME1);
        db.execSQL("DROP TABLE IF EXISTS "+TABLE_NAME2);
        onCreate(db);
    }

    public boolean insertData(int id,String wrong, String right,String name) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues1 = new ContentValues();
        contentValues1.put(COL_1, id);
        contentValues1.put(COL_2, wrong);
        contentValues1.put(COL_3, right);
        contentValues1.put(COL_4, name);
        long result1 = db.insert(TABLE_NAME1,null ,contentValues1);
        // SQLiteDatabase.insert returns -1 on failure, which is mapped to false.
        if(result1 == -1)
            return false;
        else
            return true;
    }
    public Cursor GetAllData() {
        SQLiteDatabase db = this.getWritableDatabase();
        // The caller owns the returned cursor and must close it.
        Cursor res = db.rawQuery("select * from "+TABLE_NAME1,null);
        return res;
    }

    public Integer deleteData (String wrong) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Returns how many rows were deleted; every row with this exact WRONG text goes.
        return db.delete(TABLE_NAME1, "WRONG = ?" ,new String[] {wrong});
    }
}
