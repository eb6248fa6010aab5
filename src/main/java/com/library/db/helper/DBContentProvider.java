package com.library.db.helper;

import android.content.ContentValues;
import android.content.Context;
import android.util.Log;

import com.library.db.sqlite.SQLiteManager;
import com.library.db.tables.BaseTable;

import java.util.ArrayList;

/**
 * 
 * DBContentProvider class handles all communication between different database
 * implementations. It provide same interface to work for different database
 * implementation
 * 
 */

public final class DBContentProvider {

    private static final String TAG = "TOI_DATABASE";
    /**
     * Instance of the DBContentProvider.
     */
    private static DBContentProvider INSTANCE;
    /**
     * Handle database.
     */
    private BaseDBManager manager;

    /**
     * private constructor.
     */
    private DBContentProvider(Context pContext) {
        // The backend is chosen only here. initDB runs before the constructor returns, so every
        // instance handed out already has an initialised manager.
        manager = new SQLiteManager(pContext);
        manager.initDB();
    }

    /**
     * Provide the instance of the DBContentProvider class.
     * 
     */
    public static synchronized DBContentProvider getInstance(Context pContext) {

        // Only the first caller's context is ever used. Later calls ignore their argument and
        // return the existing instance.
        if (null == INSTANCE) {
            // Holding the application context keeps the static singleton from retaining an
            // Activity.
            INSTANCE = new DBContentProvider(pContext.getApplicationContext());
        }
        return INSTANCE;
    }

    /**
     * 
     * @return boolean
     */
    public boolean columnExists(String tableName, String columnName) {
        return manager.columnExists(tableName, columnName);
    }

    /**
     * 
     * @param tableName
     * @param nullColumnHack
     * @param values
     * @return long
     */
    public long insert(final String tableName, final String nullColumnHack,
            final ContentValues values) {
        Log.d(TAG, "insert Call start on table" + tableName);
        long successRowNumber = 0;

        successRowNumber = manager.insert(tableName, nullColumnHack, values);
        Log.d(TAG, "Insert Success in table:" + tableName + " row number:"
                + successRowNumber);
        return successRowNumber;

    }

    /**
     * 
     * @param tableName
     * @param nullColumnHack
     * @param conflictAlgorithm
     * @param values
     * @return long
     */
    public long insertWithOnConflict(final String tableName, final String
            nullColumnHack, final ContentValues values, int conflictAlgorithm) {
        Log.d(TAG, "insertWithOnConflict Call start on table" + tableName);
        long successRowNumber = 0;

        successRowNumber = manager.insertWithOnConflict(tableName,
                nullColumnHack, values, conflictAlgorithm);
        Log.d(TAG, "InsertWithOnConflict Success in table:" + tableName
                + " row number:" + successRowNumber);
        return successRowNumber;
    }

    /**
     * 
     * @param tableName
     * @return int
     */
    public int countTotalRecords(String tableName) {
        int recordCount = manager.countTotalRecords(tableName);
        Log.d(TAG, "countTotalRecords on table" + tableName + " is ="
                + recordCount);
        return recordCount;
    }

    /**
     * 
     * @param tableName
     * @param columns
     * @param selection
     * @param selectionArgs
     * @param orderBy
     * @return ArrayList<? extends BaseTable>
     */
    public ArrayList<? extends BaseTable> query(final String tableName,
            final String[] columns, final String selection,
            final String[] selectionArgs, final String orderBy) {
        Log.d(TAG, "query Call start on table" + tableName);
        // groupBy and having are always passed as null. Callers that need grouping must go through
        // rawQuery instead.
        return manager.query(tableName, columns, selection, selectionArgs,
                null, null, orderBy);

    }

    /**
     * 
     * @param tableName
     * @param sql
     * @param selectionArgs
     * @return ArrayList<? extends BaseTable>
     */

    public ArrayList<? extends BaseTable> rawQuery(final String tableName,
            final String sql, final String[] selectionArgs) {
        Log.d(TAG, "rawQuery Call start Query String=" + sql
                + " selcetionArgs=" + selectionArgs);
        // The raw SQL string is logged in full before it is executed.
        return manager.rawQuery(tableName, sql, selectionArgs);
    }

    /**
     * 
     * @param tableName
     * @param values
     * @param whereClause
     * @param whereArgs
     * @return int
     */
    public int update(final String tableName, final ContentValues values,
            final String whereClause, final String[] whereArgs) {
        Log.d(TAG, "update Call start on table" + tableName);
        int count = 0;

        count = manager.update(tableName, values, whereClause, whereArgs);
        Log.d(TAG, "Update Success in table:" + tableName
                + " No of rows affected=" + count);

        return count;
    }

    /**
     * 
     * @param tableName
     * @param whereClause
     * @param whereArgs
     * @return int
     */
    public int delete(final String tableName, final String whereClause,
            final String[] whereArgs) {
        Log.d(TAG, "delete Call start on table" + tableName);
        int count = 0;

        count = manager.delete(tableName, whereClause, whereArgs);

        Log.d(TAG, "Delete Success in table:" + tableName
                + " No of rows affected=" + count);
        return count;
    }

    /**
     * 
     * @param tableName
     */
    public void clearData(String tableName) {
        Log.d(TAG, "clearData Call start on table" + tableName);
        manager.clearData(tableName);
        Log.d(TAG, "clearData Success:" + tableName);
    }

    /**
     * closeDB leaves both INSTANCE and manager set. getInstance keeps returning this same object
     * after it has been closed.
     */
    public void closeDataBase() {
        if (null != manager) {
            manager.closeDB();
        }
    }

}
