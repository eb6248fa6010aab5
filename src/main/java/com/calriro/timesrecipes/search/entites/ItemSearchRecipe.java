/*
 * Outermost wrapper of a recipe search response; its search holds a SearchBean, whose docs hold
 * the results.
 */
package com.calriro.timesrecipes.search.entites;

import java.io.Serializable;

public class ItemSearchRecipe implements Serializable {

    private SearchBean search;

    public SearchBean getSearch() {
        return search;
    }

    public void setSearch(SearchBean search) {
        this.search = search;
    }
}
