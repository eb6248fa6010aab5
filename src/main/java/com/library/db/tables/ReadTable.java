/*
 * Stores read item ids, one row per insert; getAllRead takes the row objects DBContentProvider
 * returns for read_table and collects their read_id values.
 */
package com.library.db.tables;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.library.db.helper.DBContentProvider;

import java.util.ArrayList;

/**
 * Ids of the items the user has read (read_table).
 */
public class ReadTable implements BaseTable {

  private String mReadId;

  public void insert(Context context, String readId) {
    ContentValues values = new ContentValues();
    values.put("read_id", readId);
    DBContentProvider.getInstance(context).insert("read_table", null, values);
  }

  public ArrayList<String> getAllRead(Context context) {
    ArrayList<String> ids = new ArrayList<>();
    // The cast relies on rawQuery returning ReadTable objects for read_table.
    ArrayList<ReadTable> tableList = (ArrayList<ReadTable>) DBContentProvider.getInstance(context).
        rawQuery("read_table", "SELECT * FROM read_table", null);
    for (ReadTable table : tableList) {
      // Private fields of other ReadTable instances are readable here because Java access is
      // checked per class.
      ids.add(table.mReadId);
    }
    return ids;
  }

  @Override
  public void populateData(Cursor cursor) {
    if (cursor != null) {
      mReadId = cursor.getString(cursor.getColumnIndex("read_id"));
    }
  }

  @Override
  public void clearData(Context context) {
    DBContentProvider.getInstance(context).clearData("read_table");
  }
}
