/*
 * Describes one search section: title, type, total count, seeAllUrl, current page, plus the item
 * and blogger lists that SearchResultView reads and fills.
 */
package com.calriro.timesrecipes.search.entites;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.calriro.timesrecipes.common.entites.Item;
import com.calriro.timesrecipes.search.entites.autosuggest.BloggerSearchedItem;

import java.io.Serializable;
import java.util.ArrayList;

public class SearchResultItem implements Serializable {

    /**
     * An unset page reads as 1, so a fresh section starts on page 1 and setCurpg(2) moves it on.
     */
    public int getCurpg() {
        return curpg == 0 ? 1 : curpg;
    }

    public void setCurpg(int curpg) {
        this.curpg = curpg;
    }

    private String title;

    private int curpg;

    private String count;
    @SerializedName("items")
    ArrayList<Item> itemsList = new ArrayList<Item>();
    private String type;
    private String seeAllUrl;

    @SerializedName("bloggeritems")
    ArrayList<ArrayList<BloggerSearchedItem>> bloggerItemsListArrayofArray = new ArrayList<>();


    public SearchResultItem(String title) {
        this.title = title;
    }


    public String getTitle() {
        return title;
    }

    public int getCount() {
        // A missing or empty count reads as 0, and a non-numeric one makes Integer.valueOf throw
        // NumberFormatException.
        return TextUtils.isEmpty(count) ? 0 : Integer.valueOf(count);
    }

    public String getType() {
        return type;
    }

    public String getSeeAllUrl() {
        return seeAllUrl;
    }

    public ArrayList<Item> getItemsList() {
        return itemsList == null ? new ArrayList<Item>() : itemsList;
    }

    public ArrayList<BloggerSearchedItem> getBloggerItemsList() {
        // Returns the first inner list itself, so a caller's edits change the stored data; when
        // there is no inner list a new empty list is returned, and edits to it are not kept.
        return bloggerItemsListArrayofArray !=null && bloggerItemsListArrayofArray.size() > 0 ? bloggerItemsListArrayofArray.get(0) : new ArrayList<>();
    }
}
