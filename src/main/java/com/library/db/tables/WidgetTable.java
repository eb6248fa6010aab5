/*
 * Fills a widget_table row's id and item columns from a cursor, and clears the table by name
 * through DBContentProvider.
 */
package com.library.db.tables;

import android.content.Context;
import android.database.Cursor;

import com.library.db.helper.DBContentProvider;

/**
 * Row of widget_table.
 */
public class WidgetTable implements BaseTable {

  private String mWidgetId;

  private String mWidgetItem;

  @Override
  public void populateData(Cursor cursor) {
    // A null cursor leaves both fields as they were.
    if (cursor != null) {
      mWidgetId = cursor.getString(cursor.getColumnIndex("widget_id"));
      mWidgetItem = cursor.getString(cursor.getColumnIndex("widget_item"));
    }
  }

  @Override
  public void clearData(Context context) {
    DBContentProvider.getInstance(context).clearData("widget_table");
  }
}
