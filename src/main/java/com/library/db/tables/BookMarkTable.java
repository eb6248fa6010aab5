/*
 * Maps rows of bookmark_table to objects and offers static helpers that read and write that table
 * through DBContentProvider. Each row stores a BusinessObject serialized by Serializer in
 * bookmark_item, and lookups and deletes match bookmark_id against the object's id. Reads check
 * whether bookmark_time_stamp exists and sort newest first only when it does. getUnUpdatedMSID
 * finds rows whose item no longer deserializes, and updateDB writes freshly serialized objects
 * back into rows by id.
 */
package com.library.db.tables;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.library.basemodels.BusinessObject;
import com.library.db.helper.DBContentProvider;
import com.library.utils.Serializer;

import java.util.ArrayList;

public class BookMarkTable implements BaseTable {

  private String mBookMarkId;

  private String mBookMarkItem;

  private String mBookMarkString;

  private String mBookMarkTimeStamp;

  private String mBookMarkType;

  public static void insert(Context context, String nullColumnHack, ContentValues values) {
    DBContentProvider.getInstance(context).insert("bookmark_table", nullColumnHack, values);
  }

  public static ArrayList<BookMarkTable> getAllBookmarks(Context context) {
    // ORDER BY on a column the table lacks would fail, so the sort is added only when the column
    // is present.
    boolean isColumnExists = DBContentProvider.getInstance(context).columnExists("bookmark_table", "bookmark_time_stamp");
    String sqlStatement;
    if (isColumnExists) {
      sqlStatement = "SELECT * FROM bookmark_table ORDER BY bookmark_time_stamp DESC";
    } else {
      sqlStatement = "SELECT * FROM bookmark_table";
    }
    // The cast relies on the provider building BookMarkTable rows for the name "bookmark_table".
    return (ArrayList<BookMarkTable>) DBContentProvider.getInstance(context).rawQuery("bookmark_table", sqlStatement, null);
  }

  public static ArrayList<BookMarkTable> getAllBookmarks(Context context, int type) {
    boolean isColumnExists = DBContentProvider.getInstance(context).columnExists("bookmark_table", "bookmark_time_stamp");
    String sqlStatement;
    if (isColumnExists) {
      // type is an int, so concatenation needs no quoting. For example, type 2 gives "... WHERE
      // bookmark_type = 2 ORDER BY bookmark_time_stamp DESC"; rows present before the type column
      // existed hold -1.
      sqlStatement = "SELECT * FROM bookmark_table WHERE bookmark_type = "
          + type + " ORDER BY bookmark_time_stamp DESC";
    } else {
      sqlStatement = "SELECT * FROM bookmark_table WHERE bookmark_type = "
          + type;
    }
    return (ArrayList<BookMarkTable>) DBContentProvider.getInstance(context).rawQuery("bookmark_table", sqlStatement, null);
  }

  /**
   * Returns the ids of rows of the given type whose stored item fails to deserialize, newest first
   * when the time stamp column exists; rows with an empty id are left out.
   */
  public static ArrayList<String> getUnUpdatedMSID(Context context,int type) {
    ArrayList<String> items = new ArrayList<String>();
    String sqlStatement;
    boolean isColumnExists = DBContentProvider.getInstance(context).columnExists("bookmark_table", "bookmark_time_stamp");

    if (isColumnExists) {
      sqlStatement = "SELECT * FROM bookmark_table WHERE bookmark_type = "
          + type + " ORDER BY bookmark_time_stamp DESC";
    } else {
      sqlStatement = "SELECT * FROM bookmark_table WHERE bookmark_type = "
          + type;
    }
    ArrayList<BookMarkTable> tableList = (ArrayList<BookMarkTable>) DBContentProvider.getInstance(context).rawQuery("bookmark_table", sqlStatement, null);
    if (tableList != null && tableList.size() > 0) {
      for (BookMarkTable table : tableList) {
        String item = table.mBookMarkItem;
        String objId = table.mBookMarkId;
        // rows whose stored item can no longer be deserialized need a refresh
        if ((BusinessObject) Serializer.deserializeBookmark(item) == null) {
          if (!TextUtils.isEmpty(objId)) {
            items.add(objId);
          }
        }
      }
    }
    return items;
  }


  /**
   * Every element must be a BusinessObject or null, or the cast throws; null elements and ones
   * with an empty id are skipped.
   */
  public static void updateDB(Context context, ArrayList<?> dataList) {
    BusinessObject businessObject ;
    for (int i = 0; i < dataList.size(); i++) {
      businessObject = (BusinessObject) dataList.get(i);
      if (businessObject != null && !TextUtils.isEmpty(businessObject.getId())) {
        updateDBRow(context, businessObject, businessObject.getId());
      }
    }
  }

  private static void updateDBRow(Context context, BusinessObject objId, String id) {
    try {
      ContentValues values = new ContentValues();
      // Only bookmark_item is overwritten, so type, string and time stamp stay as they were. Any
      // failure is printed and swallowed so one bad object does not stop updateDB's loop.
      values.put("bookmark_item", Serializer.serialize(objId));
      DBContentProvider.getInstance(context).update("bookmark_table", values, "bookmark_id=?", new String[]{id});
    } catch (Exception e) {
      e.printStackTrace();
    }
  }


  /**
   * Returns every non-empty serialized item in table order, with no type filter and no sorting.
   */
  public static ArrayList<String> getRawBookmarks(Context context) {
    ArrayList<String> objList = new ArrayList<>();
    String sqlStatement = "SELECT * FROM bookmark_table";
    ArrayList<BookMarkTable> bookMarkList = (ArrayList<BookMarkTable>) DBContentProvider.getInstance(context).rawQuery("bookmark_table", sqlStatement, null);
    if (bookMarkList != null && bookMarkList.size() > 0) {
      for (BookMarkTable table : bookMarkList) {
        String item = table.mBookMarkItem;
        if (!TextUtils.isEmpty(item)) {
          objList.add(item);
        }
      }
    }
    return objList;
  }

  public static void delete(Context context, String businessObjectId) {
    String whereClause = "bookmark_id=?";
    String[] whereArgs = {businessObjectId};
    DBContentProvider.getInstance(context).delete("bookmark_table", whereClause, whereArgs);
  }

  public static boolean checkIfExist(Context context, BusinessObject businessObject) {
    boolean isExist = false;
    String sqlStatement = "Select * from bookmark_table where bookmark_id = ?";
    String[] selectionArgs = {String.valueOf(businessObject.getId())};
    // A bookmark counts as present when any row matches its id.
    ArrayList<BookMarkTable> bookmarkTable = (ArrayList<BookMarkTable>) DBContentProvider.getInstance(context).rawQuery("bookmark_table", sqlStatement, selectionArgs);
    if (bookmarkTable != null && bookmarkTable.size() > 0) {
      isExist = true;
    }
    return isExist;
  }

  public String getBookMarkString() {
    return mBookMarkString;
  }

  public String getBookMarkType() {
    return mBookMarkType;
  }

  public String getBookMarkId() {
    return mBookMarkId;
  }

  public String getBookMarkItem() {
    return mBookMarkItem;
  }

  @Override
  public void populateData(Cursor cursor) {
    if (cursor != null) {
      // getColumnIndex gives -1 for a missing column, and only the time stamp lookup guards
      // against that, storing null when the column is absent.
      mBookMarkId = cursor.getString(cursor.getColumnIndex("bookmark_id"));
      mBookMarkItem = cursor.getString(cursor.getColumnIndex("bookmark_item"));
      mBookMarkString = cursor.getString(cursor.getColumnIndex("bookmark_string"));
      int timeStampIndex = cursor.getColumnIndex("bookmark_time_stamp");
      mBookMarkTimeStamp = timeStampIndex >= 0 ? cursor.getString(timeStampIndex) : null;
      mBookMarkType = cursor.getString(cursor.getColumnIndex("bookmark_type"));
    }
  }

  @Override
  public void clearData(Context context) {
    // Drops bookmark_table and lets the helper's onCreate rebuild it empty with its extra columns.
    DBContentProvider.getInstance(context).clearData("bookmark_table");
  }


}
