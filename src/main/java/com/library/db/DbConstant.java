/*
 * Holds the database name, schema version, and the table and column names as string constants, and
 * maps a table name to a new table object. getTableInstance matches its argument against the five
 * table-name constants and builds a fresh instance on each call, so callers never share a table
 * object through it. Any other name yields null.
 */
package com.library.db;

import com.library.db.tables.BaseTable;
import com.library.db.tables.BookMarkTable;
import com.library.db.tables.FeedTable;
import com.library.db.tables.Notification;
import com.library.db.tables.ReadTable;
import com.library.db.tables.WidgetTable;

/**
 * Database Constants
 */
public class DbConstant {

	/**
	 * do not instantiate.
	 */
	private DbConstant() {
		
	}

	public static final String DB_NAME = "TOI_DB";

	public static final int DB_VERSION = 29;

	/**
	 * getTableInstance switches on these table-name values, so renaming one changes which strings
	 * it accepts.
	 */
	public static final String READ_TABLE_NAME = "read_table";
	public static final String FEED_TABLE_NAME = "feed_table";
	public static final String NOTI_TABLE_NAME = "noti_table";
	public static final String WIDGET_TABLE_NAME = "widget_table";

	public static final String BOOKMARK_TABLE_NAME = "bookmark_table";

	// Feed Table
	public static final String COL_FEED_ID = "feed_id";
	public static final String COL_FEED_URL = "feed_url";
	public static final String COL_FEED_TIME_STAMP = "feed_time_stamp";
	public static final String COL_FEED_CONTENT = "feed_content";
	public static final String COL_MSID  = "feed_url_id";
	public static final String COL_USER_TYPE = "feed_user_type";


	// Read Table
	public static final String COL_READ_ID = "read_id";

	// Notification Table
	public static final String COL_NOTI_ID = "noti_id";
	public static final String COL_NOTI_CONTENT = "noti_content";
	public static final String COL_NOTI_TIME_STAMP = "noti_time_stamp";
	public static final String COL_NOTI_IS_READ = "noti_is_read";
	public static final String COL_NOTI_DEEP_LINK = "noti_deep_link";
	public static final String COL_NOTI_CAN_DELETE = "noti_can_delete";
	public static final String COL_NOTI_TEMPLATE = "noti_template";
	public static final String COL_NOTI_UA_ID = "noti_ua_id";
	public static final String COL_NOTI_SHARE_URL ="noti_share_url";
	public static final String COL_NOTI_SHARE_NOTIFICATION = "noti_share_notification";

	// Bookmark Table
	public static final String COL_BMARK_ID = "bookmark_id";
	public static final String COL_BMARK_ITEM = "bookmark_item";
	public static final String COL_BMARK_STRING = "bookmark_string";
	public static final String COL_BMARK_TYPE = "bookmark_type";
	public static final String COL_BMARK_TIME_STAMP = "bookmark_time_stamp";
	
	
	//WIDGET Table
	public static final String COL_WIDGET_ID = "widget_id";
	public static final String COL_WIDGET_ITEM="widget_item";
	public static final String COL_WIDGET_TIME_STAMP = "widget_time_stamp";

	/**
	 * get a table instance for the given table name
	 * 
	 * @param tableName
	 * @return the table, or null for an unknown name
	 */
	public static BaseTable getTableInstance(String tableName) {
		// Starts as null so a name matching no case falls through to the final return and yields
		// null.
		BaseTable table = null;
		// A String switch compares with equals, so the match is case-sensitive: "READ_TABLE" finds
		// nothing and returns null. A null tableName throws NullPointerException here instead of
		// returning null.
		switch (tableName) {
		case READ_TABLE_NAME:
			table = new ReadTable();
			break;
		case FEED_TABLE_NAME:
			table = new FeedTable();
			break;
		case BOOKMARK_TABLE_NAME:
			table = new BookMarkTable();
			break;
		case NOTI_TABLE_NAME:
			// The notification table name maps to the Notification class, whose name lacks the
			// Table suffix the other four cases use.
			table =  new Notification();
			break;
		case WIDGET_TABLE_NAME:
			table = new WidgetTable();
			break;	
		}

		// A new object is returned on every call, so two calls with "read_table" give two distinct
		// ReadTable instances.
		return table;
	}
}
