/*
 * Groups the roles of the popular-search flow: the presenter is asked to fetch, the model fetches
 * and reports to a SearchView, and SearchView adds a success callback to IViewListener.
 */
package com.calriro.timesrecipes.search;

import com.calriro.timesrecipes.callback.IViewListener;
import com.calriro.timesrecipes.search.entites.ItemPopular;

import java.util.List;

public class PopularSearchContract {

    interface SearchPresent {
        void getPopularSearchData();

    }

    interface SearchView extends IViewListener {
        void onSearchSuccess(List<ItemPopular> response);
    }

    interface SearchModel {
        void getPopularSearchData(SearchView searchDataListener);
    }
}
