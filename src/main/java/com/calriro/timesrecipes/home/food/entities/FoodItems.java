/*
 * Gson fills the list from the response's "data" array, and the class hands that list to list
 * controls through the Listable contract as a single page.
 */
package com.calriro.timesrecipes.home.food.entities;

import com.google.gson.annotations.SerializedName;
import com.library.basemodels.BusinessObject;
import com.list.controls.data.interfaces.Listable;

import java.util.ArrayList;

public class FoodItems extends BusinessObject implements Listable<FoodEntity> {
    @SerializedName("data")
    private ArrayList<FoodEntity> foodEntities;

    public ArrayList<FoodEntity> getFoodEntities() {
        return foodEntities;
    }

    @Override
    public ArrayList<FoodEntity> getList() {
        return getFoodEntities();
    }

    /**
     * Paging is fixed: total pages and current page always return 1, and setTotalPages ignores its
     * argument.
     */
    @Override
    public int getTotalPages() {
        return 1;
    }

    @Override
    public void setTotalPages(int total_pages) {

    }

    @Override
    public int getPage() {
        return 1;
    }
}
