/*
 * Creates and versions an SQLite schema of five tables (feed, bookmark, read, notification,
 * widget) and hands out cached database handles. onCreate runs each table builder through
 * executeSQL, which skips empty statements and swallows SQLException, so one failing statement
 * does not stop the rest. A version change in either direction drops only the feed and
 * notification tables and reruns onCreate. The other tables survive because every CREATE uses IF
 * NOT EXISTS, and addBookmarksExtraColumns then adds any bookmark columns an older bookmark table
 * lacks. getReadableDB and getWritableDB keep one handle each in volatile fields and reopen it
 * when the cached handle is closed.
 */
package com.library.db.sqlite;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;
import android.util.Log;

/**
 * DataBase Helper class. This class will take care of Db create , update process
 */
class DataBaseHelper extends SQLiteOpenHelper {

  private static final String TAG = DataBaseHelper.class.getSimpleName();

  /**
   * Kept only so name() can report it; SQLiteOpenHelper holds its own copy of the name passed to
   * super.
   */
  private String mDataBaseName;

  private int mVersion;

  /**
   * Cached handle returned by getReadableDB; volatile so a handle assigned on one thread is seen
   * by others.
   */
  private volatile SQLiteDatabase readableDatabase;

  private volatile SQLiteDatabase writableDatabase;

  public DataBaseHelper(Context context, String name, int version) {
    // A null factory gives default cursors; SQLiteOpenHelper compares version with the stored one
    // to choose between onCreate, onUpgrade and onDowngrade.
    super(context, name, null, version);
    mDataBaseName = name;
    mVersion = version;
  }

  @Override
  public void onCreate(SQLiteDatabase sqLiteDatabase) {
    // Bookmark creation also patches in the extra bookmark columns, so it must run before anything
    // reads bookmark_string or bookmark_type.
    createFeedTable(sqLiteDatabase);
    createBookMarkTable(sqLiteDatabase);
    createReadTable(sqLiteDatabase);
    createNotificationTable(sqLiteDatabase);
    createWidgetTable(sqLiteDatabase);
  }

  @Override
  public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
    // Only feed_table and noti_table lose their rows on upgrade. Bookmark, read and widget rows
    // are kept because onCreate's IF NOT EXISTS leaves those tables in place.
    sqLiteDatabase.execSQL("DROP TABLE IF EXISTS feed_table");
    sqLiteDatabase.execSQL("DROP TABLE IF EXISTS noti_table");
    onCreate(sqLiteDatabase);
  }

  @Override
  public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    // Overriding this is what lets a lower version open at all; SQLiteOpenHelper's default
    // onDowngrade throws instead.
    db.execSQL("DROP TABLE IF EXISTS feed_table");
    db.execSQL("DROP TABLE IF EXISTS noti_table");
    onCreate(db);
  }

  public SQLiteDatabase getReadableDB() {
    // Reopens when the cached handle was never set or has since been closed, e.g. after closeDB.
    if (readableDatabase == null || !readableDatabase.isOpen()) {
      readableDatabase = getReadableDatabase();
    }
    return readableDatabase;
  }

  public SQLiteDatabase getWritableDB() {
    if (writableDatabase == null || !writableDatabase.isOpen()) {
      writableDatabase = getWritableDatabase();
    }
    return writableDatabase;
  }

  public String name() {
    return mDataBaseName;
  }

  public int version() {
    return mVersion;
  }

  public void closeDB() {
    if (!(readableDatabase == null || !readableDatabase.isOpen())) {
      readableDatabase.close();
    }
    writableDatabase = null;
    if (!((writableDatabase == null || !writableDatabase.isOpen()))) writableDatabase.close();
  }

  // Creating Table for feed item
  private void createFeedTable(SQLiteDatabase db) {
    // feed_url is UNIQUE ON CONFLICT REPLACE, so inserting a URL that already exists deletes the
    // old row and keeps the new one, leaving at most one row per URL; feed_url_id holds the msid
    // written by FeedTable.
    String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS feed_table (feed_id INTEGER PRIMARY KEY , feed_url_id TEXT,  feed_url TEXT UNIQUE ON CONFLICT REPLACE, feed_content TEXT, feed_time_stamp TEXT, feed_user_type INTEGER)";
    executeSQL(db, CREATE_TABLE);
    Log.d(TAG, " Feed Table Created Successfully");
  }

  // Creating Table for bookmark item
  private void createBookMarkTable(SQLiteDatabase db) {
    // bookmark_time_stamp defaults to the insert time, which the bookmark reads use to list newest
    // first.
    String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS bookmark_table (bookmark_id INTEGER PRIMARY KEY , bookmark_item TEXT , bookmark_time_stamp DATETIME DEFAULT CURRENT_TIMESTAMP )";
    executeSQL(db, CREATE_TABLE);
    Log.d(TAG, " BookMark Table Created Successfully");

    // Runs even on a fresh table so that bookmark_string and bookmark_type are always added, and
    // also patches an older table that CREATE IF NOT EXISTS skipped.
    addBookmarksExtraColumns(db);
  }

  private void createWidgetTable(SQLiteDatabase db) {
    String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS widget_table (widget_id INTEGER PRIMARY KEY , widget_item TEXT , widget_time_stamp DATETIME DEFAULT CURRENT_TIMESTAMP )";
    executeSQL(db, CREATE_TABLE);
    Log.d(TAG, " Widget Table Created Successfully");
  }

  // Creating Table for read item
  private void createReadTable(SQLiteDatabase db) {
    String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS read_table (read_id INTEGER PRIMARY KEY )";
    executeSQL(db, CREATE_TABLE);
    Log.d(TAG, " Read Table Created Successfully");
  }

  // Adds the bookmark columns that are missing from older tables
  private void addBookmarksExtraColumns(SQLiteDatabase db) {
    String addBookMarkTimeStamp = "ALTER TABLE bookmark_table ADD 'bookmark_time_stamp' DATETIME";
    String addBookMarkString = "ALTER TABLE bookmark_table ADD 'bookmark_string' TEXT";
    // NOT NULL with DEFAULT -1 lets the column be added to a table with existing rows; those rows
    // read back type -1.
    String addBookMarkType = "ALTER TABLE bookmark_table ADD 'bookmark_type' INTEGER NOT NULL DEFAULT (-1)";

    // Used only for its column names, which a cursor reports even when the table is empty, so
    // LIMIT 1 is enough.
    Cursor cursor = db.rawQuery("SELECT * FROM bookmark_table LIMIT 1", null);

    // A statement left null is skipped by executeSQL, so only the columns that are missing get
    // added.
    String executableBookmarkTsQuerry = null, executableBookMarkStringQuery = null, bookmarkTypeQuery = null;

    if (cursor.getColumnIndex("bookmark_time_stamp") == -1)
      executableBookmarkTsQuerry = addBookMarkTimeStamp;

    if (cursor.getColumnIndex("bookmark_string") == -1)
      executableBookMarkStringQuery = addBookMarkString;

    if (cursor.getColumnIndex("bookmark_type") == -1)
      bookmarkTypeQuery = addBookMarkType;


    executeSQL(db, executableBookmarkTsQuerry);
    executeSQL(db, executableBookMarkStringQuery);
    executeSQL(db, bookmarkTypeQuery);
    Log.d(TAG, " BookMark Table new rows added Successfully");

    closeSafely(cursor);
  }


    /* Method will contain all column details for notification
     * noti_id, noti_share_url, noti_deep_link, noti_content,
     * noti_time_stamp, noti_is_read, noti_share_notification,
     * noti_can_delete, noti_template, noti_ua_id
     */

  public void createNotificationTable(SQLiteDatabase db) {
    // Unlike the feed table, the notification time stamp is stored as INTEGER.
    String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + "noti_table (noti_id INTEGER PRIMARY KEY , noti_share_url TEXT , noti_deep_link TEXT , noti_content TEXT , noti_time_stamp INTEGER , noti_is_read INTEGER , noti_share_notification TEXT , noti_can_delete INTEGER , noti_template TEXT , noti_ua_id INTEGER )";
    executeSQL(db, CREATE_TABLE);
    Log.d(TAG, " Notification Table Created Successfully");
  }

  /**
   * TextUtils.isEmpty is true for both null and "", so either is silently skipped. An SQLException
   * is printed and swallowed, so callers never learn that a statement failed.
   */
  public void executeSQL(SQLiteDatabase db, String sqlStr) {
    try {
      if (!TextUtils.isEmpty(sqlStr)) {
        db.execSQL(sqlStr);
      }
    } catch (SQLException exception) {
      exception.printStackTrace();
    }
  }

  private void closeSafely(Cursor cursor) {
    if (cursor != null && !cursor.isClosed()) {
      cursor.close();
    }
  }

}
