/*
 * Creates a single SQLiteOpenHelper for im.db at schema version 1 the first time getInstance runs.
 * It uses the Application context, so getInstance must not run before ImApplication.onCreate.
 * onCreate builds two tables. The friend table is keyed by owner and user, so each account keeps
 * its own contacts. The message table gets an autoincrement id.
 */
package com.nornenix.im.db;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.nornenix.im.ImApplication;

/** The app's local store: each account's friends (rooms among them) and chat messages. */
public class DatabaseHelper extends SQLiteOpenHelper {
    private static DatabaseHelper instance;

    private DatabaseHelper() {
        super(ImApplication.getContext(), "im.db", null, 1);
    }

    /**
     * synchronized so that two threads calling at the same moment still end up with one helper and
     * one open database.
     */
    public static synchronized DatabaseHelper getInstance() {
        if (instance == null) {
            instance = new DatabaseHelper();
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE friend (owner_id TEXT NOT NULL, user_id TEXT NOT NULL, nick_name TEXT,"
                + " room_flag INTEGER NOT NULL DEFAULT 0, room_talk_time INTEGER NOT NULL DEFAULT 0,"
                + " group_status INTEGER NOT NULL DEFAULT 0, PRIMARY KEY (owner_id, user_id))");
        db.execSQL("CREATE TABLE message (id INTEGER PRIMARY KEY AUTOINCREMENT, owner_id TEXT NOT NULL,"
                + " friend_id TEXT NOT NULL, packet_id TEXT, type INTEGER, from_user_id TEXT, from_user_name TEXT,"
                + " to_user_id TEXT, content TEXT, object_id TEXT, file_path TEXT, file_size INTEGER,"
                + " time_send INTEGER, upload INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
