package com.library.db.managers;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.library.basemodels.BusinessObject;
import com.library.db.tables.ReadTable;

import java.util.ArrayList;

/**
 * This class is use to manage all the read business object in memory. The
 * methods supported by these are,
 * <p>
 * addReadItem isRead(see if read)
 */
public class ReadManager {

    private static ReadManager mReadManager;

    private final Context mContext;

    /**
     * Loaded once at construction. After that it changes only through addReadItem and
     * clearReadItems.
     */
    private ArrayList<String> mReadItemIdList = null;

    private Boolean mEnableDebugging = true;

    /**
     * This is the private constructor. It is called in the getInstance()
     * function.
     */
    private ReadManager(Context pContext) {
        // Store application context, Avoid memoryleak....
        mContext = pContext.getApplicationContext();

        // Debuggable builds fail fast on a null id in isRead. Release builds treat such an item as
        // unread.
        if ((mContext.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            mEnableDebugging = true;
        } else {
            mEnableDebugging = false;
        }
        getAllRead();
    }

    /**
     * This is the static method which is called for retrieving the instance of
     * the class. Also note the concept of "Lazy instantiation" or "Just in Time
     * Instantiation".
     *
     * @param pContext
     * @return
     */
    public static ReadManager getInstance(Context pContext) {
        if (mReadManager == null) {
            mReadManager = new ReadManager(pContext);
        }

        return mReadManager;
    }

    /**
     * This is an important method which is called every time when an
     * Activity/Listview wants to display a new BusinessObject. As soon as the
     * method is called, it goes through the read item list and compares
     * the id. The comparison is a '1:m' comparison.
     *
     * @param pBusinessObject The pBusinessObject which is tested for whether it has been read
     * @return boolean TRUE...The pBusinessObject has been read
     * FALSE..The pBusinessObject has not been read
     */
    public boolean isRead(BusinessObject pBusinessObject) {
        String msId = pBusinessObject.getId();
        if (msId == null) {
            if (mEnableDebugging) {
                throw new NullPointerException(
                        "BusinessObject id should not be null.. businessObject.getId() "
                                + "returning null.. ");
            } else {
                return false;
            }

        }

        // Linear scan, so each check costs one comparison per read id. An empty list always yields
        // false.
        for (String string : mReadItemIdList) {
            if (msId.equals(string)) {
                return true;
            }
        }
        return false;
    }

    /**
     * This method is called every time when an item has been read. After
     * the execution of the method, the read item is added to
     * 'mReadItemIdList'.
     *
     * @param pBusinessObject The pBusinessObject which was read
     */
    public void addReadItem(BusinessObject pBusinessObject) {

        // In release builds a null id passes isRead as unread, so null is added to the list and
        // passed to ReadTable.insert.
        if (!isRead(pBusinessObject)) {
            // The cache is updated before the table. If the insert fails, the item still counts as
            // read until the instance is rebuilt.
            mReadItemIdList.add(pBusinessObject.getId());
            ReadTable feedTable = new ReadTable();
            feedTable.insert(mContext, pBusinessObject.getId());
        }
    }

    /**
     * This is a private method, which is used in the constructor to fetch all
     * the read ids.
     */
    private void getAllRead() {
        ReadTable feedTable = new ReadTable();
        mReadItemIdList = feedTable.getAllRead(mContext);
    }

    /**
     * Used to cler read items
     */
    public void clearReadItems() {
        ReadTable feedTable = new ReadTable();
        // The table is cleared first, then the cache, so both end empty.
        feedTable.clearData(mContext);
        if (null != mReadItemIdList) {
            mReadItemIdList.clear();
        }
    }
}
