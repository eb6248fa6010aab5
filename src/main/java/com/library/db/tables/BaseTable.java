/*
 * Contract for row objects: populateData fills one instance from the cursor's current row, and
 * clearData empties that class's table.
 */
package com.library.db.tables;

import android.content.Context;
import android.database.Cursor;

public interface BaseTable {
  void populateData(Cursor cursor);

  void clearData(Context context);
}
