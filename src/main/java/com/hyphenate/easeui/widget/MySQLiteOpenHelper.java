package com.hyphenate.easeui.widget;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Local cache of chat partners: table "user" with one row per sender id (user_id) holding the name,
 * avatar url and video-call record id taken from the sender's last message.
 */
public class MySQLiteOpenHelper extends SQLiteOpenHelper {

    /**
     * IF NOT EXISTS lets the same statement serve onCreate and onUpgrade without failing when the
     * table is already there.
     */
    private static final String CREATE_USER = "CREATE TABLE IF NOT EXISTS user ("
            + "id INTEGER PRIMARY KEY AUTOINCREMENT, "
            + "user_id TEXT, "
            + "name TEXT, "
            + "url TEXT, "
            + "record_id TEXT)";

    public MySQLiteOpenHelper(Context context, String name, int version) {
        // No CursorFactory is passed, so queries get the default SQLite cursors; the version
        // decides when onUpgrade runs.
        super(context, name, null, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_USER);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // the table has not changed between versions; make sure it exists
        db.execSQL(CREATE_USER);
    }
}
