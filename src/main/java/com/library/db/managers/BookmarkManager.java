/*
 * Keeps bookmarks in memory in two forms: the raw BookMarkTable rows and the BusinessObjects
 * deserialized from them, both rebuilt from the bookmark table by updateList. Adds, deletes and
 * updateDB write to the table first and then call updateList, so the caches follow each write.
 * isBookmarked answers only from the cached BusinessObject list, while the raw, limited,
 * un-updated-id and checkIfExist reads go to the table directly. One instance is created lazily
 * under a synchronized getInstance, and a static lock guards walking and clearing the
 * BusinessObject list.
 */
package com.library.db.managers;

import android.content.ContentValues;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.library.basemodels.BusinessObject;
import com.library.constants.FeedConstants;
import com.library.db.DbConstant;
import com.library.db.tables.BookMarkTable;
import com.library.utils.Serializer;
import com.library.utils.TimestampUtil;

import java.util.ArrayList;

/**
 * This class is use to manage all the Bookmarked business object in memory. The
 * methods supported by these are
 * 
 * @see addBookmark
 * @see deleteBookmark
 * @see getBookmarksList
 * @see isBookMarked
 * 
 **/
public class BookmarkManager {

    /**
     * The one shared instance, set on the first getInstance call and kept for the life of the
     * process.
     */
    private static BookmarkManager mBookmarkManager = null;

    private final Context mContext;

    /**
     * Static lock taken by updateList, getBookmarksList(int), isBookmarked and clearBookMark
     * around iterating, filling or clearing a BusinessObject list.
     */
    private static final Object sLock = new Object();

    /**
     * Can hold fewer entries than mBookMarkList, because rows with an empty item or one that fails
     * to deserialize are left out.
     */
    private ArrayList<BusinessObject> mBookarkedItemList = null;

    /**
     * Set to null by clearBookMark, which makes the next getBookMarkObjects reload it from the
     * table.
     */
    private ArrayList<BookMarkTable> mBookMarkList = null;

    /**
     * addBookmark stores the ordinal of these constants, e.g. VIDEO as 2, so reordering them or
     * inserting one in the middle changes what rows already stored mean.
     */
    public static enum BusinessObjectType {
        NEWS, PHOTO, VIDEO, MOVIEW_REVIEW, PHOTO_STORY;
    }

    /**
     * Loading the caches here means the first getInstance call reads the whole bookmark table.
     */
    private BookmarkManager(Context pContext) {
        // Store application context, Avoid memoryleak....
        mContext = pContext.getApplicationContext();
        updateList();
    }

    public static synchronized BookmarkManager getInstance(Context pContext) {
        if (mBookmarkManager == null) {
            mBookmarkManager = new BookmarkManager(pContext);
        }

        return mBookmarkManager;
    }

    /**
     * A new list object replaces the old one on every reload, so a list returned earlier by
     * getBookmarksList() keeps its old contents.
     */
    private void updateList() {
        BookMarkTable bookMarkTable = new BookMarkTable();
        mBookMarkList = bookMarkTable.getAllBookmarks(mContext);
        mBookarkedItemList = new ArrayList<BusinessObject>();
        if (null != mBookMarkList && mBookMarkList.size() > 0) {
            synchronized (sLock) {
                for (BookMarkTable bookMarkTables : mBookMarkList) {
                    String serializedString = bookMarkTables.getBookMarkItem();
                    if (TextUtils.isEmpty(serializedString)) {
                        continue;
                    }
                    BusinessObject businessObject = (BusinessObject) Serializer
                            .deserializeBookmark(serializedString);
                    if (null == businessObject) {
                        continue;
                    }
                    mBookarkedItemList.add(businessObject);
                }
            }
        }
    }

    public ArrayList<String> getRawBookmarkList() {
        BookMarkTable bookMarkTable = new BookMarkTable();
        return bookMarkTable.getRawBookmarks(mContext);
    }

    /**
     * Returns the cached list itself, not a copy, so a caller that changes it also changes what
     * isBookmarked sees.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public ArrayList<BusinessObject> getBookmarksList() {
        if (mBookarkedItemList == null) {
            mBookarkedItemList = new ArrayList();
        }

        return mBookarkedItemList;
    }

    public ArrayList<BookMarkTable> getBookMarkObjects() {
        if (mBookMarkList == null) {
            updateList();
        }
        return mBookMarkList;
    }

    /**
     * Filters rows the same way updateList does: empty items and items that deserialize to null
     * are skipped.
     */
    public ArrayList<BusinessObject> getBookmarksList(int queryLimit) {
        BookMarkTable bookMarkTable = new BookMarkTable();
        // Reads the limited set into a local list, leaving both caches untouched.
        ArrayList<BookMarkTable> bookMarkList = bookMarkTable.getAllBookmarks(mContext, queryLimit);
        ArrayList<BusinessObject> bookarkedItemList = new ArrayList<BusinessObject>();
        if (null != bookMarkList && bookMarkList.size() > 0) {
            synchronized (sLock) {
                for (BookMarkTable bookMarkTables : bookMarkList) {
                    String serializedString = bookMarkTables.getBookMarkItem();
                    if (TextUtils.isEmpty(serializedString)) {
                        continue;
                    }
                    BusinessObject businessObject = (BusinessObject) Serializer
                            .deserializeBookmark(serializedString);
                    if (null == businessObject) {
                        continue;
                    }
                    bookarkedItemList.add(businessObject);
                }
            }
        }
        return bookarkedItemList;
    }

    public ArrayList<String> getUnUpdatedMSID(int queryLimit) {
        BookMarkTable bookMarkTable = new BookMarkTable();
        return bookMarkTable.getUnUpdatedMSID(mContext, queryLimit);
    }

    /**
     * The caches are reloaded after the table write so isBookmarked and getBookmarksList() reflect
     * the new rows.
     */
    public void updateDB(ArrayList<?> mNewsArticlesList) {
        BookMarkTable bookMarkTable = new BookMarkTable();
        bookMarkTable.updateDB(mContext, mNewsArticlesList);
        updateList();
    }

    /**
     * Duplicates are found by id in the cached list, not in the table. This overload stores the
     * serialized item, id and timestamp but leaves the JSON and type columns unset. It returns
     * false without writing when the id is already cached, and a null id throws through
     * isBookmarked.
     */
    public boolean addBookmark(BusinessObject businessObject) {
        boolean retFlag = false;
        boolean bookmarkExistsAlready = isBookmarked(businessObject);
        if (!bookmarkExistsAlready) {
            ContentValues values = new ContentValues();
            values.put(DbConstant.COL_BMARK_ITEM,
                    Serializer.serialize(businessObject));
            values.put(DbConstant.COL_BMARK_ID, businessObject.getId());
            values.put(DbConstant.COL_BMARK_TIME_STAMP,
                    TimestampUtil.getDateTime());
            BookMarkTable bookMarkTable = new BookMarkTable();
            bookMarkTable.insert(mContext, null, values);
            updateList();
            retFlag = true;
        } else {
            if (FeedConstants.DBG_LEVEL) {
                Log.d("Test",
                        "BusinessObject is already present in Bookmarked list");
            }
            retFlag = false;
        }

        return retFlag;
    }

    /**
     * Like the other addBookmark, but it also stores a Gson JSON copy of the object and the type's
     * ordinal, e.g. PHOTO_STORY as 4.
     */
    public boolean addBookmark(BusinessObject businessObject, BusinessObjectType BUSINESS_OBJECT_TYPE) {

        boolean retFlag = false;

        boolean bookmarkExistsAlready = isBookmarked(businessObject);
        if (!bookmarkExistsAlready) {
            ContentValues values = new ContentValues();
            values.put(DbConstant.COL_BMARK_ITEM,
                    Serializer.serialize(businessObject));
            values.put(DbConstant.COL_BMARK_STRING,
                    new Gson().toJson(businessObject));
            values.put(DbConstant.COL_BMARK_ID, businessObject.getId());
            values.put(DbConstant.COL_BMARK_TYPE, BUSINESS_OBJECT_TYPE.ordinal());
            values.put(DbConstant.COL_BMARK_TIME_STAMP,
                    TimestampUtil.getDateTime());
            BookMarkTable bookMarkTable = new BookMarkTable();
            bookMarkTable.insert(mContext, null, values);
            updateList();
            retFlag = true;
        } else {
            if (FeedConstants.DBG_LEVEL) {
                Log.d("Test",
                        "BusinessObject is already present in Bookmarked list");

            }
            retFlag = false;
        }
        return retFlag;
    }

    /**
     * @param businessObject
     */
    public boolean deleteBookmark(BusinessObject businessObject) {
        // True for any non-null argument; the result does not depend on whether a row matched the
        // id.
        boolean ret = false;
        if (null != businessObject) {
            BookMarkTable bookMarkTable = new BookMarkTable();
            bookMarkTable.delete(mContext, businessObject.getId());
            updateList();
            ret = true;
        }
        return ret;
    }

    /**
     * @param msid
     */
    public boolean deleteBookmark(String msid) {
        // Same as the object overload, but it takes the id directly; a null id returns false
        // without touching the table.
        boolean ret = false;
        if (null != msid) {
            BookMarkTable bookMarkTable = new BookMarkTable();
            bookMarkTable.delete(mContext, msid);
            updateList();
            ret = true;
        }
        return ret;
    }

    /**
     * @param businessObject
     */
    public boolean isBookmarked(BusinessObject businessObject) {
        // A null businessObject throws here as well, from the getId call.
        String msId = businessObject.getId();
        if (msId == null) {
            throw new NullPointerException(
                    "BusinessObject id should not be null.. businessObject.getId() "
                            + "returning null.. ");
        }

        boolean isBookMarked = false;
        synchronized (sLock) {
            // Linear scan comparing ids by equals, so it costs one pass over every cached
            // bookmark.
            for (BusinessObject businessObject2 : mBookarkedItemList) {
                if (msId.equals(businessObject2.getId())) {
                    isBookMarked = true;
                    break;
                }
            }
        }
        return isBookMarked;
    }

    /**
     * Unlike isBookmarked, this asks the table, so it can differ from the cache until the next
     * reload.
     */
    public boolean checkIfExist(BusinessObject businessObject) {
        BookMarkTable bookMarkTable = new BookMarkTable();
        return bookMarkTable.checkIfExist(mContext, businessObject);
    }

    public void clearBookMark() {
        BookMarkTable bookMarkTable = new BookMarkTable();
        // The BusinessObject cache is cleared and mBookMarkList is reset so the next
        // getBookMarkObjects reloads from the table.
        bookMarkTable.clearData(mContext);
        mBookMarkList = null;
        if (null != mBookarkedItemList) {
            synchronized (sLock) {
                mBookarkedItemList.clear();
            }
        }
    }
}
