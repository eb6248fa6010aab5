/*
 * Gson reads the made-it counts from the response's "data" array, and the class serves them to
 * list code through Listable as one fixed page.
 */
package com.calriro.timesrecipes.home.food.entities;

import com.google.gson.annotations.SerializedName;
import com.library.basemodels.BusinessObject;
import com.list.controls.data.interfaces.Listable;
import com.calriro.timesrecipes.madeIt.MadeItCount;

import java.util.ArrayList;

public class  MadeItCountData extends BusinessObject implements Listable<MadeItCount> {

  @SerializedName("data")
  private ArrayList<MadeItCount> madeItCounts;

  public ArrayList<MadeItCount> getList() {
    return madeItCounts;
  }

  /**
   * Both page queries return 1 and setTotalPages discards its value, so callers always see a
   * complete single page.
   */
  @Override public int getTotalPages() {
    return 1;
  }

  @Override public void setTotalPages(int total_pages) {

  }

  @Override public int getPage() {
    return 1;
  }



}
