/*
 * Holds the "pg" paging block as raw strings. Only getTotalItems converts its value, returning 0
 * and printing a stack trace when the value is null or not a number. The page getters pass strings
 * through unchanged, and NewsItems parses them.
 */
package com.calriro.timesrecipes.aalisting.feature.home;

import com.google.gson.annotations.SerializedName;
import com.library.basemodels.BusinessObject;

public class Pagination extends BusinessObject {
    private static final long serialVersionUID = 1L;
    @SerializedName("tr")
    private String totalItems;
    @SerializedName("tp")
    private String totalPages;
    @SerializedName("cp")
    private String countPage;
    @SerializedName("pp")
    private String perPage;

    public int getTotalItems() {
        try {
            return Integer.parseInt(totalItems);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public String getTotalPages() {
        return totalPages;
    }

    public String getCountPage() {
        return countPage;
    }

    public String getPerPage() {
        return perPage;
    }
}
