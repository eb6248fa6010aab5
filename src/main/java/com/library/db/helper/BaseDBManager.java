package com.library.db.helper;

import android.content.ContentValues;

import com.library.db.tables.BaseTable;

import java.util.ArrayList;

/**
 * This is interface here which define base CURD operation. Concrete
 * implementation of this provide us to change back end of database via plug
 * replace in database.
 */
public interface BaseDBManager {

	/** Initialize base */
	void initDB();

	/** close the data base */
	void closeDB();

	/** returns version of the database */
	int version();

	/** returns the database name */
	String name();

	/**
	 * Returns the value reported by the backing implementation for the inserted row.
	 */
	long insert(final String tableName, final String nullColumnHack, final ContentValues values);

	ArrayList<? extends BaseTable> query(final String tableName, final String[] columns, final String selection,
										 final String[] selectionArgs, final String groupBy, final String having, final String orderBy);

	/**
	 * tableName is passed even with raw SQL because results come back as BaseTable objects rather
	 * than a cursor.
	 */
	ArrayList<? extends BaseTable> rawQuery(final String tableName, final String sql, final String[] selectionArgs);

	int update(final String tableName, final ContentValues values, final String whereClause, final String[] whereArgs);

	int delete(final String tableName, final String whereClause, final String[] whereArgs);

	/**
	 * conflictAlgorithm is an int code that the caller forwards unchanged.
	 */
	long insertWithOnConflict(String tableName, String nullColumnHack, ContentValues
			initialValues, int conflictAlgorithm);

	int countTotalRecords(String tableName);

	void clearData(String tableName);

	boolean columnExists(String tableName, String columnName);
}
