/*
 * Implements BaseDBManager over one DataBaseHelper for "TOI_DB" at version 29. Writes go to the
 * helper's writable handle and reads to its readable one. initDB must run first, since every
 * method except closeDB dereferences mDbHelper. query and rawQuery build a fresh BaseTable per row
 * from DbConstant.getTableInstance(tableName) and let it copy that row through populateData, so
 * the table name picks the row type. clearData drops a table and reruns the helper's onCreate to
 * rebuild it empty.
 */
package com.library.db.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.library.db.DbConstant;
import com.library.db.helper.BaseDBManager;
import com.library.db.tables.BaseTable;

import java.util.ArrayList;

/**
 * SQLite backed implementation of BaseDBManager.
 */
public class SQLiteManager implements BaseDBManager {

  private static final String TAG = "SQLiteManager";

  private DataBaseHelper mDbHelper;

  private Context mContext;

  public SQLiteManager(Context context) {
    mContext = context;
  }

  @Override
  public void initDB() {
    if (mDbHelper == null) {
      // Created once; 29 is compared with the installed schema version, so changing it makes the
      // next open drop and rebuild the feed and notification tables.
      mDbHelper = new DataBaseHelper(mContext, "TOI_DB", 29);
    }
  }

  @Override
  public String name() {
    return mDbHelper.name();
  }

  @Override
  public int version() {
    return mDbHelper.version();
  }

  @Override
  public long insert(String table, String nullColumnHack, ContentValues values) {
    return mDbHelper.getWritableDB().insert(table, nullColumnHack, values);
  }

  @Override
  public long insertWithOnConflict(String table, String nullColumnHack, ContentValues values, int conflictAlgorithm) {
    return mDbHelper.getWritableDB().insertWithOnConflict(table, nullColumnHack, values, conflictAlgorithm);
  }

  public void execSQL(String sql) {
    mDbHelper.getWritableDB().execSQL(sql);
  }

  @Override
  public ArrayList<BaseTable> query(String tableName, String[] projection, String selection, String[] selectionArgs, String groupBy, String having, String sortOrder) {
    ArrayList<BaseTable> tableList = new ArrayList<>();

    Cursor cursor = mDbHelper.getReadableDB().query(tableName, projection, selection, selectionArgs, groupBy, having, sortOrder);
    // moveToFirst is false for an empty result, so the method then returns an empty list, not
    // null.
    if (cursor != null && cursor.moveToFirst()) {
      while (!cursor.isAfterLast()) {
        // A new instance per row is needed because populateData overwrites fields; an unknown
        // table name yields null and the row is skipped while the cursor still advances.
        BaseTable table = DbConstant.getTableInstance(tableName);
        if (table != null) {
          table.populateData(cursor);
          tableList.add(table);
        }
        cursor.moveToNext();
      }
    }
    closeSafely(cursor);
    return tableList;
  }

  @Override
  public ArrayList<? extends BaseTable> rawQuery(String tableName, String sqlStatement, String[] selectionArgs) {
    ArrayList<BaseTable> tableList = null;
    Cursor cursor = null;
    try {
      tableList = new ArrayList<>();
      // The read runs inside a transaction on the readable handle. The finally block closes the
      // cursor and ends the transaction even if populateData throws, and the exception then
      // propagates.
      mDbHelper.getReadableDB().beginTransaction();
      cursor = mDbHelper.getReadableDB().rawQuery(sqlStatement, selectionArgs);
      if (cursor != null && cursor.moveToFirst()) {
        while (!cursor.isAfterLast()) {
          BaseTable table = DbConstant.getTableInstance(tableName);
          if (table != null) {
            table.populateData(cursor);
            tableList.add(table);
          }
          cursor.moveToNext();
        }
      }
      mDbHelper.getReadableDB().setTransactionSuccessful();
    } finally {
      closeSafely(cursor);
      mDbHelper.getReadableDB().endTransaction();
    }

    return tableList;
  }

  @Override
  public int countTotalRecords(String tableName) {
    // The table name is concatenated, so it must be a known table; simpleQueryForLong returns the
    // single COUNT value, narrowed to int.
    String sqlStatement = "SELECT COUNT(*) FROM " + tableName;
    SQLiteStatement statement = mDbHelper.getReadableDB().compileStatement(sqlStatement);
    return (int) statement.simpleQueryForLong();
  }

  @Override
  public boolean columnExists(String tableName, String columnName) {
    // Only the column names are needed, and getColumnIndex works without moving the cursor. For
    // example, bookmark_time_stamp exists once addBookmarksExtraColumns has run.
    String sqlStatement = "SELECT * FROM " + tableName;
    Cursor cursor = mDbHelper.getReadableDB().rawQuery(sqlStatement, null);
    if (cursor == null) {
      closeSafely(cursor);
      return false;
    }
    if (cursor.getColumnIndex(columnName) == -1) {
      closeSafely(cursor);
      return false;
    }
    closeSafely(cursor);
    // if column exists in table. return true
    return true;
  }

  @Override
  public int update(String tableName, ContentValues values, String whereClause, String[] whereArgs) {
    return mDbHelper.getWritableDB().update(tableName, values, whereClause, whereArgs);
  }

  @Override
  public int delete(String tableName, String whereClause, String[] whereArgs) {
    return mDbHelper.getWritableDB().delete(tableName, whereClause, whereArgs);
  }

  @Override
  public void clearData(String tableName) {
    // After the drop, onCreate rebuilds the dropped table empty and, through IF NOT EXISTS, leaves
    // every other table untouched; a rebuilt bookmark_table gets its extra columns again.
    mDbHelper.getWritableDB().execSQL("DROP TABLE IF EXISTS " + tableName);
    mDbHelper.onCreate(mDbHelper.getWritableDB());
  }

  @Override
  public void closeDB() {
    // Does nothing if initDB never ran.
    if (mDbHelper != null) {
      mDbHelper.closeDB();
    }
  }

  private void closeSafely(Cursor cursor) {
    if (cursor != null && !cursor.isClosed()) {
      cursor.close();
    }
  }


}
