/*
 * Wraps one page of the discover feed. Gson fills the list from the response's "data" array, and
 * the Listable and PageNumber methods let a paging list read the items and track which page this
 * is.
 */
package com.calriro.timesrecipes.discover;

import com.google.gson.annotations.SerializedName;
import com.library.basemodels.BusinessObject;
import com.list.controls.data.interfaces.Listable;
import com.list.controls.data.interfaces.PageNumber;

import java.util.ArrayList;

public class DiscoverDataResponse extends BusinessObject implements Listable<DiscoverDataModel>, PageNumber {
    @SerializedName("data")
    private ArrayList<DiscoverDataModel> itemArrayList;

   /**
    * -1 marks that setPage was never called, so getPage reports 1. After setPage(3), it reports 3.
    */
   int CHANGED_PAGE=-1;






    @Override
    public ArrayList<DiscoverDataModel> getList() {
        return itemArrayList;
    }

    @Override
    public int getPage() {
        return (CHANGED_PAGE==-1)?1:CHANGED_PAGE;
    }

    @Override
    public void setPage(int page) {

        CHANGED_PAGE=page;
    }

    @Override
    public int getTotalPages() {
        // 100 whatever the server sends, except that an empty page ends the feed: no page follows it.
        // setTotalPages keeps nothing.
        return itemArrayList == null || itemArrayList.isEmpty() ? getPage() : 100;
    }

    @Override
    public void setTotalPages(int totalPages) {

    }


}
