/*
 * Gson maps the "data" key to itemArrayList. The Listable paging is fixed at page 1 of 1,
 * setTotalPages ignores its argument, and getList returns null when "data" was absent.
 */
package com.calriro.timesrecipes.shoppingList.entity;

import com.google.gson.annotations.SerializedName;
import com.library.basemodels.BusinessObject;
import com.list.controls.data.interfaces.Listable;

import java.util.ArrayList;

public class ShoppingListDataEntityResponse extends BusinessObject implements Listable<ShoppingListDataEntity> {

    @SerializedName("data")
    private ArrayList<ShoppingListDataEntity> itemArrayList;

    @Override
    public int getPage() {
        return 1;
    }

    @Override
    public int getTotalPages() {
        return 1;
    }

    @Override
    public void setTotalPages(int totalPages) {

    }

    @Override
    public ArrayList<ShoppingListDataEntity> getList() {
        return itemArrayList;
    }
}
