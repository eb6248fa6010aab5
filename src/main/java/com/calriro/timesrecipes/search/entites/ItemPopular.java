/*
 * Wraps the list of popular searches held in PopularSearches.
 */
package com.calriro.timesrecipes.search.entites;

import java.util.List;

public class ItemPopular {

    private List<ItemPopularSearch> PopularSearches;

    public List<ItemPopularSearch> getPopularSearches() {
        return PopularSearches;
    }
}
