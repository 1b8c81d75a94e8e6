/*
 * Opens an SQLite file at a given path in read-only mode, and closes a handle only when it is
 * non-null and still open.
 */
package com.weltanex.edu.college.stu.utils;

import android.database.sqlite.SQLiteDatabase;

public class SQLiteUtil {
    public static SQLiteDatabase getSQLiteDB(String dburl) {
        SQLiteDatabase db = SQLiteDatabase.openDatabase(dburl, null,
                SQLiteDatabase.OPEN_READONLY);
        return db;
    }

    public static void closeSQLiteDB(SQLiteDatabase db) {
        if (db != null && db.isOpen()) {
            db.close();
        }
    }
}
