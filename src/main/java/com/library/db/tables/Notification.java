/*
 * Fills a noti_table row's id and content from the cursor's current row, and clears the table
 * through DBContentProvider.
 */
package com.library.db.tables;

import android.content.Context;
import android.database.Cursor;

import com.library.db.helper.DBContentProvider;

/**
 * Row of noti_table.
 */
public class Notification implements BaseTable {

  private String mNotiId;

  private String mNotiContent;

  @Override
  public void populateData(Cursor cursor) {
    if (cursor != null) {
      mNotiId = cursor.getString(cursor.getColumnIndex("noti_id"));
      mNotiContent = cursor.getString(cursor.getColumnIndex("noti_content"));
    }
  }

  @Override
  public void clearData(Context context) {
    // Clears by table name, so this row's own fields play no part.
    DBContentProvider.getInstance(context).clearData("noti_table");
  }
}
