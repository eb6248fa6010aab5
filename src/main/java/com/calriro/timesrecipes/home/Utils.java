/*
 * Static list helpers. getList filters a list of business objects in place. getPagesList flattens
 * a sparse array of pages into one combined item list.
 */
package com.calriro.timesrecipes.home;

import android.text.TextUtils;
import android.util.SparseArray;

import com.library.basemodels.BusinessObject;
import com.list.controls.data.page.Page;
import com.calriro.timesrecipes.aalisting.common.model.MasterFoodObject;

import java.util.ArrayList;
import java.util.Iterator;

public class Utils {

    /**
     * Returns a new empty list for null. Otherwise it removes null entries and entries with an
     * empty id from the caller's own list and returns that same list.
     */
    public static <T extends BusinessObject> ArrayList<T> getList(ArrayList<T> list) {
        if (list == null) {
            return new ArrayList<T>();
        }
        // Removing through the iterator avoids the ConcurrentModificationException that removing
        // directly from the list while looping would cause.
        for (Iterator it = list.iterator(); it.hasNext();) {
            BusinessObject type = (BusinessObject) it.next();
            if (type == null || TextUtils.isEmpty(type.getId())) {
                it.remove();
            }
        }
        return list;
    }

    /**
     * Returns null for null input, unlike getList. It reads keys 0 through size()-1 in order, so
     * pages at keys 0 and 1 holding 3 and 0 items yield a 3-item list.
     */
    public  static ArrayList getPagesList(SparseArray<Page<MasterFoodObject>> listPageData) {
        if (listPageData == null) {
            return null;
        }
        ArrayList list = new ArrayList<>();
        for (int i = 0; i < listPageData.size(); i++) {
            Page<MasterFoodObject> masterFoodObjects = listPageData.get(i);
            // Pages whose item list is null or empty add nothing.
            if (masterFoodObjects.getListable().getList() != null && masterFoodObjects.getListable().getList().size() > 0) {
                list.addAll(masterFoodObjects.getListable().getList());
            }
        }
        return list;
    }

}
