/*
 * Holds the list of search sections; Gson's SerializedName maps the JSON key items onto
 * searchResultItemslist, and each entry becomes one SearchResultItem.
 */
package com.calriro.timesrecipes.search.entites;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class SearchListResult implements Serializable {
    @SerializedName("items")
    private ArrayList<SearchResultItem> searchResultItemslist;

    public ArrayList<SearchResultItem> getSearchResultItemslist() {
        return searchResultItemslist;
    }
}
