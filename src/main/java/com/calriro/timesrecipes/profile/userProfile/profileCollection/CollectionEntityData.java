/*
 * Wraps the server's collection list, read from the "data" array, and exposes it through Listable
 * as a single page: getPage and getTotalPages both return 1.
 */
package com.calriro.timesrecipes.profile.userProfile.profileCollection;

import com.google.gson.annotations.SerializedName;
import com.library.basemodels.BusinessObject;
import com.list.controls.data.interfaces.Listable;

import java.util.ArrayList;

/**
 * Collection list data from server, shown as a single page.
 */
public class CollectionEntityData extends BusinessObject implements Listable<CollectionEntity> {

    /**
     * Gson fills this from the "data" key; if that key is absent the field stays null, and getList
     * returns null.
     */
    @SerializedName("data")
    private ArrayList<CollectionEntity> collectionEntityArrayList;

    @Override
    public ArrayList<CollectionEntity> getList() {
        return collectionEntityArrayList;
    }

    @Override
    public void setTotalPages(int pages) {

    }
    @Override
    public int getPage() {
        return 1;
    }

    @Override
    public int getTotalPages() {
        return 1;
    }


}
