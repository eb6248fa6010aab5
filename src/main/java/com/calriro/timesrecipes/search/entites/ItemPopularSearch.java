package com.calriro.timesrecipes.search.entites;

/**
 * One popular search. The key is capitalised like ItemPopular's "PopularSearches".
 */
public class ItemPopularSearch {

    private String SearchText;

    public String getSearchText() {
        return SearchText;
    }
}
