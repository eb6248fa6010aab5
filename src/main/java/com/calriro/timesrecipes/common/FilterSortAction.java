package com.calriro.timesrecipes.common;

/**
 * Actions of the filter/sort bar above a listing.
 */
public interface FilterSortAction {

    void filterResult();

    void sortResult(SortBy sortBy);

    void changeView(ListViewState listViewState);
}
