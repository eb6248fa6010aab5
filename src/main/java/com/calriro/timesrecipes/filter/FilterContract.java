/*
 * Declares the view, presenter and model roles of the filter screen: the presenter asks the model
 * for filter data, and the view callbacks mirror the model listener's results one for one.
 */
package com.calriro.timesrecipes.filter;

import com.calriro.timesrecipes.filter.entites.GrandParentEntity;
import com.calriro.timesrecipes.network.ErrorCode;

public class FilterContract {

    public interface FilterView {

        void onNoItem();

        void onSuccess(GrandParentEntity grandParentEntity);

        void onFailure(String message, ErrorCode errorCode);

        void noInterNet();
    }

    interface FilterPresent {
        void getFilterData();
    }

    interface FilterModel {
        void getFilterData(FilterDataListener filterDataListener);
        interface FilterDataListener {
            void onSuccess(GrandParentEntity grandParentEntity);

            void onFailure(String message, ErrorCode errorCode);

            void onNoItem();

            void noInterNet();

        }
    }


}
