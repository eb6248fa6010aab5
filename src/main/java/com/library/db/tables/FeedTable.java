/*
 * Caches feed content per URL in feed_table through DBContentProvider, one row per URL since
 * feed_url is unique and inserts replace on conflict. insertFeed and insertOfflineMapFeed write
 * rows and, when an msid is known, record it with PrefetchDbManager and store it in feed_url_id.
 * The lookup methods query by feed_url and use the first row returned. maintainCapping trims the
 * table to a limit by deleting the rows with the lowest feed_time_stamp.
 */
package com.library.db.tables;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import com.library.basemodels.BusinessObject;
import com.library.db.helper.DBContentProvider;
import com.library.db.managers.PrefetchDbManager;
import com.library.utils.Serializer;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class FeedTable implements BaseTable {

	private String mFeedId;
	
	private String mFeedUrl;
	
	private String mFeedContent;
	
	private String mTimeStamp;
	
	private String mMsid;

	private String mUserType;
	
	public void insertFeed(Context context, String urlString, String timeStamp,
                         String content, Boolean userType, String msid) {
            ContentValues values = new ContentValues();
            values.put("feed_url", urlString);
            values.put("feed_content", content);
            values.put("feed_time_stamp", timeStamp);

            // true is stored as 1 and false as 0 in feed_user_type.
            if (userType) {
              values.put("feed_user_type", 1);
            } else {
              values.put("feed_user_type", 0);
            }

            // The msid is registered as prefetched before the row is written, and is stored only
            // when one is given.
            if (msid != null) {
              PrefetchDbManager.getInstance(context).addPrefetchedItem(msid);
              values.put("feed_url_id", msid);
            }

            // CONFLICT_REPLACE replaces any existing row for the same URL instead of failing the
            // insert.
            DBContentProvider.getInstance(context).insertWithOnConflict("feed_table", null, values, SQLiteDatabase.CONFLICT_REPLACE);
          }

	/**
	 * Looks up urlString and, when a row exists, puts its content into halfUrlToFeedContent
	 * (deserialized or raw, per deserialize) and its time stamp into feedURLToTimeStamp; returns
	 * false and leaves both maps untouched when none exists.
	 */
	public Boolean getFeed(Context context, String urlString,
						   HashMap<String, Object> halfUrlToFeedContent,
						   HashMap<String, String> feedURLToTimeStamp, Boolean deserialize) {

	  String sqlStatement = "SELECT * FROM feed_table WHERE feed_url=?";
		String timeStamp;
		String content;
		String[] selectionArg = {urlString};
		ArrayList<FeedTable> tableList = (ArrayList<FeedTable>) DBContentProvider.getInstance(context).
          rawQuery("feed_table", sqlStatement, selectionArg);

		if (tableList == null || tableList.isEmpty()) {
			return Boolean.valueOf(false);
		} else {
			// feed_url is unique, so the first row is the only one.
			timeStamp = ((FeedTable)tableList.get(0)).mTimeStamp;
			content = ((FeedTable)tableList.get(0)).mFeedContent;

			if (Boolean.valueOf(deserialize)) {
				halfUrlToFeedContent.put(urlString, Serializer.deserialize(content));
			} else {
				halfUrlToFeedContent.put(urlString, content);
			}
			feedURLToTimeStamp.put(urlString, timeStamp);
		}


		return Boolean.valueOf(true);
	}

	public ArrayList<String> getArrayListofStoredUrls(Context context) {
    String URL;
    ArrayList<String> urls = new ArrayList<String>();
    String sqlStatement;
    boolean isColumnExists = DBContentProvider.getInstance(context).columnExists("feed_table", "feed_time_stamp");
    if(isColumnExists) {
      sqlStatement = "SELECT * FROM feed_table ORDER BY feed_time_stamp DESC";
    }
    else {
      sqlStatement = "SELECT * FROM feed_table";
    }
    ArrayList<FeedTable> tableList = (ArrayList<FeedTable>) DBContentProvider.getInstance(context).
          rawQuery("feed_table", sqlStatement, null);
	  if(tableList!=null && !tableList.isEmpty()) {
      FeedTable feedTable;
      for (int i = 0; i < tableList.size(); i++) {
        feedTable = (FeedTable) tableList.get(i);
        URL = feedTable.mFeedUrl;
        if (!TextUtils.isEmpty(URL)) {
          urls.add(URL);
        }
      }
    }

		return urls;
	}
	
	/**
	 * String.valueOf turns a null item into the text "null", which matches only a row stored under
	 * that literal URL.
	 */
	public void deleteFeed(Context context, String item) {
	  String whereClause = "feed_url=?";
	  String[] selectionArgs = {String.valueOf(item)};
	  DBContentProvider.getInstance(context).delete("feed_table", whereClause, selectionArgs);
	}


	public void insertOfflineMapFeed(Context context, HashMap<String, BusinessObject> urlFeedMap) {
	  ContentValues values = new ContentValues();
      for (Map.Entry<String, BusinessObject> entry : urlFeedMap.entrySet()) {
        // One ContentValues is reused, so clearing it stops a previous entry's feed_url_id from
        // leaking into a row whose msid is null.
        values.clear();
        String url = entry.getKey();
        String msid = null;
        try {
          // If getForceId throws, the exception is ignored and the row is saved without
          // feed_url_id or a prefetch record.
          msid = entry.getValue().getForceId();
        } catch (Exception e) {
          // msid stays null when it cannot be read
        }
        String content = Serializer.serialize(entry.getValue());
        values.put("feed_url", url);
        values.put("feed_content", content);
        // The time stamp is the current time in milliseconds as text, and the user type is always
        // 0 for these rows.
        values.put("feed_time_stamp", String.valueOf(new Date().getTime()));
        values.put("feed_user_type", 0);

        if (msid != null) {
          PrefetchDbManager.getInstance(context).addPrefetchedItem(msid);
          values.put("feed_url_id", msid);
        }

        DBContentProvider.getInstance(context).insertWithOnConflict("feed_table", null, values, SQLiteDatabase.CONFLICT_REPLACE);
      }
	}

	
	/**
	 * Returns the stored raw content for url, or null when no row exists.
	 */
	public String getSerializedObject(Context context, String url) {
		String serializedString = null;

    String sqlStatement = "SELECT * FROM feed_table WHERE feed_url=?";
		String[] selectionArg = {url};
		ArrayList<FeedTable> tableList = (ArrayList<FeedTable>) DBContentProvider.getInstance(context).
          rawQuery("feed_table", sqlStatement, selectionArg);
		if(tableList!=null && !tableList.isEmpty()) {
		  FeedTable feedTable = tableList.get(0);
		  if(feedTable!=null) {
        serializedString = tableList.get(0).mFeedContent;
      }
    }
		return serializedString;
	}

	/**
	 * Only records presence: puts true for urlString when a row exists, otherwise returns false
	 * and leaves the map unchanged.
	 */
	public boolean getFeedForPrefetching(Context context, String urlString, HashMap<String, Boolean> halfUrlToFeedContent) {
    String sqlStatement = "SELECT * FROM feed_table WHERE feed_url=?";
    String[] selectionArg = {urlString};
    ArrayList<FeedTable> tableList = (ArrayList<FeedTable>) DBContentProvider.getInstance(context).
          rawQuery("feed_table", sqlStatement, selectionArg);

    if (tableList == null || tableList.isEmpty()) {
      return false;
    } else {
      FeedTable feedTable = tableList.get(0);
      if(feedTable != null) {
        halfUrlToFeedContent.put(urlString, true);
      } else {
        return false;
      }
    }
    return true;
  }

  /**
   * Collects the non-empty msids of all feed rows.
   */
  public ArrayList<String> getAllPrefetchedItem(Context context) {

    String msId;
    ArrayList<String> msids = new ArrayList<>();
    String sqlStatement = "SELECT * FROM feed_table";
    ArrayList<FeedTable> tableList = (ArrayList<FeedTable>) DBContentProvider.getInstance(context).
        rawQuery("feed_table", sqlStatement, null);
    FeedTable feedTable;
    for(int i=0; i<tableList.size();i++) {
      feedTable = tableList.get(i);
      msId = feedTable.mMsid;
      if(!TextUtils.isEmpty(msId)) {
        msids.add(msId);
      }
    }

    return msids;
  }

  /**
   * For example, with 120 rows and a limit of 100, deleteLimit is 20, and the subquery picks the
   * 20 URLs with the lowest feed_time_stamp, whose rows are deleted. A limit at or above the count
   * deletes nothing.
   */
  public void maintainCapping(Context context,int limit) {
    int totalRecords = DBContentProvider.getInstance(context).countTotalRecords("feed_table");
    int deleteLimit = totalRecords - limit;
    if(deleteLimit > 0) {
        String whereClause = "feed_url in (select feed_url from feed_table order by feed_time_stamp asc limit " + deleteLimit + ")";

        int rowsDeleted = DBContentProvider.getInstance(context).delete("feed_table", whereClause,null);
        Log.i("DBHelper", "MaintainCapping called. Rows deleted : " + rowsDeleted);
    }
  }

  @Override
  public void populateData(Cursor cursor) {
	  if(cursor!=null) {
	    // Every column is read as a string, so feed_user_type comes back as "0" or "1".
	    mFeedId = cursor.getString(cursor.getColumnIndex("feed_id"));
	    mMsid = cursor.getString(cursor.getColumnIndex("feed_url_id"));
	    mFeedUrl = cursor.getString(cursor.getColumnIndex("feed_url"));
	    mFeedContent = cursor.getString(cursor.getColumnIndex("feed_content"));
	    mTimeStamp = cursor.getString(cursor.getColumnIndex("feed_time_stamp"));
      mUserType = cursor.getString(cursor.getColumnIndex("feed_user_type"));
    }
  }

  @Override
  public void clearData(Context context) {
	  // Drops feed_table and lets the helper's onCreate rebuild it empty.
	  DBContentProvider.getInstance(context).clearData("feed_table");
  }
}
