/*
 * Declares the three roles of the search feature. The view receives outcomes, the presenter takes
 * a request, and the model fetches data and reports back through SearchDataListener. The
 * listener's four callbacks mirror the view's, so a presenter can forward each one unchanged.
 */
package com.calriro.timesrecipes.search;

import com.calriro.timesrecipes.common.entites.ItemListResult;
import com.calriro.timesrecipes.network.ErrorCode;

public class SearchContract {

    interface SearchView {

        void onSuccess(ItemListResult itemListResult);

        void noInterNet();

        void onFailure(String error, ErrorCode errorCode);

        void onNoItem();

    }

    interface SearchPresent {
        /**
         * The id and both page values travel as strings straight through to the model.
         */
        void getSearchData(String id, String definedPageNo, String mPage);
    }

    interface SearchModel {
        void getSearchData(String id, String definedPageNo,String mPage,SearchDataListener searchDataListener);
        interface SearchDataListener {
            void onSuccess(ItemListResult itemListResult);
            void noInterNet();

            void onFailure(String error, ErrorCode errorCode);

            void onNoItem();
        }
    }
}
