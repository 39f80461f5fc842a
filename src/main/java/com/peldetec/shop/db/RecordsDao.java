/*
 * Keeps a per-user keyword history in one SQLite table shared by every user name, so each query
 * and delete is filtered on the username given to the constructor. Adding replaces any equal
 * keyword before inserting, and reads come back newest first. Every write then calls the optional
 * listener synchronously on the calling thread.
 */
package com.peldetec.shop.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Local search history of one user name (e.g. "search"), newest first, in the SQLite database
 * "records.db". Every change calls the NotifyDataChanged listener.
 */
public class RecordsDao {
    private static final String TABLE = "records";
    private final SQLiteDatabase db;
    private final String username;
    private NotifyDataChanged notifyDataChanged;

    public RecordsDao(Context context, String username) {
        this.username = username;
        // Opens or creates the database file at version 1 on the constructing thread; the table is
        // made only when the file is first created.
        db = new SQLiteOpenHelper(context, "records.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT,"
                        + " username TEXT NOT NULL, keyword TEXT NOT NULL, time INTEGER NOT NULL)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        }.getWritableDatabase();
    }

    public interface NotifyDataChanged {
        void notifyDataChanged();
    }

    public void setNotifyDataChanged(NotifyDataChanged notifyDataChanged) {
        this.notifyDataChanged = notifyDataChanged;
    }

    public void removeNotifyDataChanged() {
        notifyDataChanged = null;
    }

    /**
     * Stores the keyword; a keyword already in the history moves to the top.
     */
    public void addRecords(String keyword) {
        // Deleting first keeps one row per keyword: adding a, b, then a again leaves b and a fresh
        // a, read back as [a, b].
        db.delete(TABLE, "username = ? AND keyword = ?", new String[]{username, keyword});
        ContentValues values = new ContentValues();
        values.put("username", username);
        values.put("keyword", keyword);
        values.put("time", System.currentTimeMillis());
        db.insert(TABLE, null, values);
        changed();
    }

    /**
     * The newest number keywords, newest first.
     */
    public List<String> getRecordsByNumber(int number) {
        List<String> list = new ArrayList<>();
        try (Cursor cursor = db.query(TABLE, new String[]{"keyword"}, "username = ?", new String[]{username},
                null, null, "time DESC, id DESC", String.valueOf(number))) {
            while (cursor.moveToNext()) {
                list.add(cursor.getString(0));
            }
        }
        return list;
    }

    public void deleteRecord(String keyword) {
        db.delete(TABLE, "username = ? AND keyword = ?", new String[]{username, keyword});
        // The listener fires even when no row matched.
        changed();
    }

    public void deleteAllRecords() {
        db.delete(TABLE, "username = ?", new String[]{username});
        changed();
    }

    public void closeDatabase() {
        // After this the database handle is closed, and further calls on this object fail.
        db.close();
    }

    private void changed() {
        if (notifyDataChanged != null) {
            notifyDataChanged.notifyDataChanged();
        }
    }
}
