/*
 * Adapts the Gson-parsed "data" array of Item to the Listable interface as a single page: getPage
 * and getTotalPages both report 1, and setTotalPages ignores its argument.
 */
package com.calriro.timesrecipes.home.fooddetails.entities;

import com.google.gson.annotations.SerializedName;
import com.library.basemodels.BusinessObject;
import com.list.controls.data.interfaces.Listable;
import com.calriro.timesrecipes.common.entites.Item;

import java.util.ArrayList;

public class ItemListData extends BusinessObject implements Listable<Item> {

    @SerializedName("data")
    private ArrayList<Item> itemArrayList;


    @Override
    public ArrayList<Item> getList() {
        // Null when the response had no "data" key, since the field has no default.
        return itemArrayList;
    }

    @Override
    public int getPage() {
        return 1;
    }

    @Override
    public int getTotalPages() {
        return 1;
    }

    @Override
    public void setTotalPages(int i) {

    }
}
