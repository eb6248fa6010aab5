/*
 * Holds the documents part of a recipe search response: the number found, whether an exact match
 * was found, an error text and the list of DocumentsBean records.
 */
package com.calriro.timesrecipes.search.entites;

import java.io.Serializable;
import java.util.List;

public class Docs implements Serializable {

    private int numfound;
    private boolean exact_search_result_found;
    private String error;
    private List<DocumentsBean> Documents;

    public int getNumfound() {
        return numfound;
    }

    public List<DocumentsBean> getDocuments() {
        return Documents;
    }

    public boolean isExact_search_result_found() {
        return exact_search_result_found;
    }

    public String getError() {
        return error;
    }

}
