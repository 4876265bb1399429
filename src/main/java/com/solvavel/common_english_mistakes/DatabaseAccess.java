/*
 * Single shared access point to the prebuilt grammar database that DatabaseOpenHelper provides.
 * Callers get the instance, call open, then run query methods, and may call close. Each query runs
 * a SELECT and returns the first matching value, the last matching value, or one list entry per
 * row. insertFavourite and deleteFavourite write to tense_favourite. Several fields keep the
 * latest result of a query, and those values are shared by every caller of the instance.
 */
package com.solvavel.common_english_mistakes;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class DatabaseAccess {
    private SQLiteOpenHelper openHelper;
    private SQLiteDatabase database;
    private static DatabaseAccess instance;
    /**
     * singul holds the last result of getQuotes or getSingular, and pular the last result of
     * getQuotes1 or getPlural; each call overwrites them.
     */
    String singul,pular;
    private String conversation;
    private String Active_voice_data,Passive_voice_data;
    private String direct_speech,indirect_speech,word;


    private String Intro;
    private String email_data;
    private String subtype;
    private String title;
    private String result_data;
    private String type;
    /**
     * Private constructor to avoid object creation from outside classes.
     *
     * @param context
     */
    private DatabaseAccess(Context context) {
        this.openHelper = new DatabaseOpenHelper(context);
    }

    /**
     * Return a singleton instance of DatabaseAccess.
     *
     * @param context the Context
     * @return the instance of DatabaseAccess
     */
    public static DatabaseAccess getInstance(Context context) {
        // Only the first call builds the instance, so the helper keeps that first context and any
        // context passed later is ignored.
        if (instance == null) {
            instance = new DatabaseAccess(context);
        }
        return instance;
    }

    /**
     * Open the database connection.
     */
    public void open() {
        // Every query method uses database, which stays null until this runs, so open must be
        // called first.
        this.database = openHelper.getWritableDatabase();
    }

    /**
     * Close the database connection.
     */
    public void close() {
        // The null check lets close run before any open without failing.
        if (database != null) {
            this.database.close();
        }
    }

    public String getQuotes(String type,String st) {
        // Reads the singular column of the first matching tense row, or returns null when nothing
        // matches.
        Cursor cursor1 = database.rawQuery("SELECT singular FROM tense where type=?  AND  subtype =?", new String[]{String.valueOf(type), String.valueOf(st)});
        singul = null;
        if (cursor1 != null && cursor1.moveToFirst()) {
            singul = cursor1.getString(cursor1.getColumnIndex("singular"));
        }
        cursor1.close();
        return singul;
    }
    /**
     * Reads the pular column of tense, whereas getPlural reads a column named plural from the same
     * table.
     */
    public String getQuotes1(String type,String subtype) {
        Cursor cursor2 = database.rawQuery("SELECT pular FROM tense where type=?  AND  subtype =?", new String[]{String.valueOf(type), String.valueOf(subtype)});
        System.out.println("type1"+type);
        System.out.println("type2"+subtype);
        pular = null;
        if (cursor2 != null && cursor2.moveToFirst()) {
            pular = cursor2.getString(cursor2.getColumnIndex("pular"));
        }
        cursor2.close();
        return pular;
    }

    /**
     * Each of the four getTensFavourite_ methods runs its own SELECT with no ORDER BY over
     * tense_favourite and returns one column for every row.
     */
    public ArrayList<String> getTensFavourite_tenseType() {
        ArrayList<String> list = new ArrayList<>();
        Cursor cursor3 = database.rawQuery("SELECT tense_type FROM tense_favourite", null);
        // On an empty result, moveToFirst leaves the cursor after the last row, so the loop is
        // skipped and an empty list is returned.
        cursor3.moveToFirst();
        while (!cursor3.isAfterLast()) {
            list.add(cursor3.getString(cursor3.getColumnIndex("tense_type")));
            cursor3.moveToNext();
        }
        cursor3.close();
        return list;
    }
    public ArrayList<String> getTensFavourite_tensesubType() {
        ArrayList<String> list = new ArrayList<>();
        Cursor cursor3 = database.rawQuery("SELECT sentence_type FROM tense_favourite", null);
        cursor3.moveToFirst();
        while (!cursor3.isAfterLast()) {
            list.add(cursor3.getString(cursor3.getColumnIndex("sentence_type")));
            cursor3.moveToNext();
        }
        cursor3.close();
        return list;
    }
    public ArrayList<String> getTensFavourite_singular() {
        ArrayList<String> list = new ArrayList<>();
        Cursor cursor3 = database.rawQuery("SELECT singular FROM tense_favourite", null);
        cursor3.moveToFirst();
        while (!cursor3.isAfterLast()) {
            list.add(cursor3.getString(cursor3.getColumnIndex("singular")));
            cursor3.moveToNext();
        }
        cursor3.close();
        return list;
    }
    public ArrayList<String> getTensFavourite_plural() {
        ArrayList<String> list = new ArrayList<>();
        Cursor cursor3 = database.rawQuery("SELECT plural FROM tense_favourite", null);
        cursor3.moveToFirst();
        while (!cursor3.isAfterLast()) {
            list.add(cursor3.getString(cursor3.getColumnIndex("plural")));
            cursor3.moveToNext();
        }
        cursor3.close();
        return list;
    }
    public long insertFavourite(String tenseType,String senType,String singular,String plural) {
        ContentValues values = new ContentValues();
        values.put("tense_type", tenseType);
        values.put("sentence_type", senType);
        values.put("singular", singular);
        values.put("plural", plural);
        // Returns the new row id, or -1 if the insert fails; nothing checks for an existing pair,
        // so the same favourite can be stored twice.
        return database.insert("tense_favourite", null, values);
    }
    public void deleteFavourite(String tenseType,String senType) {
        // Deletes every row that matches both values, so duplicates left by insertFavourite are
        // removed together.
        database.delete("tense_favourite","tense_type=? AND sentence_type=?",new String[]{tenseType,senType});
    }
    public String getTitle(String tenseSubtype) {
        // Filters only on tense_subtype and takes the first matching row.
        Cursor cursor4 = database.rawQuery("SELECT title FROM tense_intro where tense_subtype=? ", new String[]{String.valueOf(tenseSubtype)});
        System.out.println("type1"+tenseSubtype);
        title = null;
        if (cursor4 != null && cursor4.moveToFirst()) {
            title = cursor4.getString(cursor4.getColumnIndex("title"));
        }
        cursor4.close();
        return title;
    }

    public String getIntro(String type,String tenseSubType) {
        Cursor cursor6 = database.rawQuery("SELECT intro FROM tense_intro WHERE tense_type =? AND tense_subtype =?",new String[]{String.valueOf(type), String.valueOf(tenseSubType)});
        Intro = null;
        // Unlike getTitle, this loop overwrites Intro on each row, so the last matching row wins;
        // the result is null when no row matches.
        cursor6.moveToFirst();
        while (!cursor6.isAfterLast()) {
            Intro=cursor6.getString(cursor6.getColumnIndex("intro"));
            cursor6.moveToNext();
        }
        cursor6.close();
        return Intro;
    }

    public String getSingular(String type,String st) {
        Cursor cursor7 = database.rawQuery("SELECT singular FROM tense where type=?  AND  subtype =?", new String[]{String.valueOf(type), String.valueOf(st)});
        System.out.println("type1"+type);
        System.out.println("type2"+st);
        singul = null;
        if (cursor7 != null && cursor7.moveToFirst()) {
            singul = cursor7.getString(cursor7.getColumnIndex("singular"));
        }
        cursor7.close();
        return singul;
    }

    public String getPlural(String type,String st) {
        Cursor cursor8 = database.rawQuery("SELECT plural FROM tense where type=?  AND  subtype =?", new String[]{String.valueOf(type), String.valueOf(st)});
        System.out.println("type1"+type);
        System.out.println("type2"+st);
        pular = null;
        if (cursor8 != null && cursor8.moveToFirst()) {
            pular = cursor8.getString(cursor8.getColumnIndex("plural"));
        }
        cursor8.close();
        return pular;
    }

    public int getTensefavCount() {
        // Counts rows through the cursor's getCount; an empty table gives 0.
        Cursor cursor9 = database.rawQuery("SELECT * FROM tense_favourite", null);
        int count=cursor9.getCount();
        cursor9.close();
        return count;
    }

    public String getEmaildata(String type) {
        // Selects every column but reads only data, and the loop keeps the last matching row.
        Cursor cursor10 = database.rawQuery("SELECT * FROM email WHERE type=?",new String[]{String.valueOf(type)});
        email_data = null;
        cursor10.moveToFirst();
        while (!cursor10.isAfterLast()) {
            email_data=cursor10.getString(cursor10.getColumnIndex("data"));
            cursor10.moveToNext();
        }
        cursor10.close();
        return email_data;
    }

    public String getVerbData(String type) {
        // Returns the data column of the first verbs row with this type, or null.
        Cursor cursor10 = database.rawQuery("SELECT data FROM verbs WHERE type= ?", new String[]{String.valueOf(type)});
        result_data = null;
        if (cursor10 != null && cursor10.moveToFirst()){
            result_data = cursor10.getString(cursor10.getColumnIndex("data"));
        }
        cursor10.close();
        return result_data;
    }

    public String getActiveVoice(String type, String subtype) {
        // First matching voice row only; getPassiveVoice runs the same lookup on the passive
        // column.
        Cursor cursor11 = database.rawQuery("SELECT active FROM voice WHERE type=? AND subtype=?",new String[]{String.valueOf(type), String.valueOf(subtype)});
        Active_voice_data = null;
        if (cursor11 != null && cursor11.moveToFirst()){
            Active_voice_data = cursor11.getString(cursor11.getColumnIndex("active"));
        }
        cursor11.close();
        return Active_voice_data;
    }

    public String getPassiveVoice(String type, String subtype) {
        Cursor cursor12 = database.rawQuery("SELECT passive FROM voice WHERE type=? AND subtype=?",new String[]{String.valueOf(type), String.valueOf(subtype)});
        Passive_voice_data = null;
        if (cursor12 != null && cursor12.moveToFirst()){
            Passive_voice_data = cursor12.getString(cursor12.getColumnIndex("passive"));
        }
        cursor12.close();
        return Passive_voice_data;
    }
    /**
     * getDirectSpeech and getIndirectSpeech run separate queries on speech for the same type, each
     * returning one entry per matching row.
     */
    public ArrayList<String> getDirectSpeech(String type) {
        ArrayList<String> list = new ArrayList<>();
        Cursor cursor13 = database.rawQuery("SELECT direct FROM speech WHERE type=?",new String[]{String.valueOf(type)});
        cursor13.moveToFirst();
        while (!cursor13.isAfterLast()) {
            direct_speech=cursor13.getString(cursor13.getColumnIndex("direct"));
            list.add(direct_speech);
            cursor13.moveToNext();
        }
        cursor13.close();
        return list;
    }
    public ArrayList<String> getIndirectSpeech(String type) {
        ArrayList<String> list = new ArrayList<>();
        Cursor cursor14 = database.rawQuery("SELECT indirect FROM speech WHERE type=?",new String[]{String.valueOf(type)});
        cursor14.moveToFirst();
        while (!cursor14.isAfterLast()) {
            indirect_speech=cursor14.getString(cursor14.getColumnIndex("indirect"));
            list.add(indirect_speech);
            cursor14.moveToNext();
        }
        cursor14.close();
        return list;
    }

    public ArrayList<String> getWordsByPriority(String type) {
        ArrayList<String> list = new ArrayList<>();
        // Returns the word column of every dictionary row with this type, in the order the query
        // yields them.
        Cursor cursor15 = database.rawQuery("SELECT word FROM dictionary WHERE type=?",new String[]{String.valueOf(type)});
        cursor15.moveToFirst();
        while (!cursor15.isAfterLast()) {
            word=cursor15.getString(cursor15.getColumnIndex("word"));
            list.add(word);
            cursor15.moveToNext();
        }
        cursor15.close();
        return list;
    }

    public ArrayList<String> getConversationData(String type){
        ArrayList<String> list =  new ArrayList<>();
        // Collects the text column of every conversations row whose type equals the key, such as
        // "bank".
        Cursor cursor16 = database.rawQuery("SELECT * FROM conversations WHERE type=?",new String[]{String.valueOf(type)});
        cursor16.moveToFirst();
        while (!cursor16.isAfterLast()){
            conversation = cursor16.getString(cursor16.getColumnIndex("text"));
            list.add(conversation);
            cursor16.moveToNext();
        }cursor16.close();
        return list;
    }

    /**
     * table and id are placed into the SQL text as is, so table must be an existing table name.
     * The second column (index 1) of the first row is returned, or null when no row matches.
     */
    public String getMovieName(String table, int id){
        String movie_name=null;
        Cursor cursor17 = database.rawQuery("SELECT * FROM "+table+" where name_index = "+id,null);
        if (cursor17.moveToFirst()) {
            movie_name=cursor17.getString(1);
        }
        cursor17.close();
        return movie_name;
    }

    public List<String> getLevelwiseNames(String table, int level){
        List<String> list =  new ArrayList<>();
        // table and level are joined into the SQL text; the result is the second column (index 1)
        // of every row at that level.
        Cursor cursor18 = database.rawQuery("SELECT * FROM "+table+" where level = "+level,null);
        cursor18.moveToFirst();
        while (!cursor18.isAfterLast()){
            list.add(cursor18.getString(1));
            cursor18.moveToNext();
        }cursor18.close();
        return list;
    }

    public int getCount(String table, int level){
        int i=0;
        // Counts by stepping through the rows, so it matches getLevelwiseNames(table,
        // level).size() for the same arguments.
        Cursor cursor18 = database.rawQuery("SELECT * FROM "+table+" where level = "+level,null);
        cursor18.moveToFirst();
        while (!cursor18.isAfterLast()){
            i++;
            cursor18.moveToNext();
        }cursor18.close();
        return i;
    }
    public ArrayList<Idioms> getPhrasesIdioms(String table){
        ArrayList<Idioms> list =  new ArrayList<>();
        Cursor cursor16= database.rawQuery("SELECT * FROM "+table,null);
        cursor16.moveToFirst();
        while (!cursor16.isAfterLast()){
            // Builds an Idioms from columns 1 and 2 of each row, so the table needs at least three
            // columns.
            list.add(new Idioms(cursor16.getString(1),cursor16.getString(2)));
            cursor16.moveToNext();
        }cursor16.close();
        return list;
    }
}
