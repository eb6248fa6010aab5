package com.library.db.managers;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.library.db.tables.FeedTable;

import java.util.ArrayList;

/**
 * In-memory set of prefetched ids, loaded once from FeedTable when first created.
 */
public class PrefetchDbManager {

    private static PrefetchDbManager mPrefetchManager;

    private final Context mContext;

    private ArrayList<String> mPrefetchItemIdList = null;

    private Boolean mEnableDebugging = true;

    /**
     * This is the private constructor. It is called in the getInstance()
     * function.
     */
    private PrefetchDbManager(Context pContext) {
        // Store application context, Avoid memoryleak....
        mContext = pContext.getApplicationContext();

        if ((mContext.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            mEnableDebugging = true;
        } else {
            mEnableDebugging = false;
        }
        // Ids are loaded at construction, so isPrefetched works right after getInstance.
        getAllPrefethed();
    }

    /**
     * This is the static method which is called for retrieving the instance of
     * the class. Also note the concept of "Lazy instantiation" or "Just in Time
     * Instantiation".
     *
     * @param pContext
     * @return
     */
    public static synchronized PrefetchDbManager getInstance(Context pContext) {
        if (mPrefetchManager == null) {
            mPrefetchManager = new PrefetchDbManager(pContext);
        }

        return mPrefetchManager;
    }

    /**
     * Goes through a copy of the pre-fetched id list and compares each id
     * with the given one.
     *
     * @param msId The id to look up
     * @return boolean TRUE...The item has been pre-fetched
     * FALSE..The item has not been pre-fetched, or the id is null
     */
    public boolean isPrefetched(String msId) {
        boolean isPrefetched = false;
        if (null == msId) {
            return isPrefetched;
        }

        // Iterating a shallow copy means an add made during the scan cannot raise
        // ConcurrentModificationException in this loop.
        @SuppressWarnings("unchecked") ArrayList<String> arrayList = (ArrayList<String>) mPrefetchItemIdList.clone();
        for (String string : arrayList) {
            if (msId.equals(string)) {
                isPrefetched = true;
                break;
            }
        }

        return isPrefetched;
    }

    /**
     * This method is called every time when an item has been pre-fetched. After
     * the execution of the method, the pre-fetched item is added to
     * 'mPrefetchItemIdList'.
     *
     * @param msId The id of the pre-fetched item
     */
    public void addPrefetchedItem(String msId) {

        // Only the in-memory list changes and nothing is written to a table. An id added here is
        // absent after the instance is rebuilt unless stored elsewhere.
        if (!isPrefetched(msId)) {
            mPrefetchItemIdList.add(msId);
        }
    }

    /**
     * This is a private method, which is used in the constructor to fetch all
     * the pre-fetched ids.
     */
    private void getAllPrefethed() {

        FeedTable feedTable = new FeedTable();
        mPrefetchItemIdList = feedTable.getAllPrefetchedItem(mContext);
    }

    /**
     * Used to clear prefetch items
     */
    public void clearPrefetchedItems() {
        // FeedTable, which the ids are loaded from, is cleared along with the in-memory list.
        FeedTable feedTable = new FeedTable();
        feedTable.clearData(mContext);
        if (null != mPrefetchItemIdList) {
            mPrefetchItemIdList.clear();
        }
    }
}
