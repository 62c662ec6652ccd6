/*
 * Opens records.db and, on first use, creates the records table with an autoincrement id and a
 * name column.
 */
package com.renvovia.app.module.homesearch.search;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Search history database: table records(id, name), one row per search.
 */
public class RecordSQLiteOpenHelper extends SQLiteOpenHelper {
    private static final String NAME = "records.db";
    private static final int VERSION = 1;

    public RecordSQLiteOpenHelper(Context context) {
        super(context, NAME, null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table records(id integer primary key autoincrement, name text)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Raising VERSION runs this, which drops the table with all stored searches and recreates
        // it empty.
        db.execSQL("drop table if exists records");
        onCreate(db);
    }
}
