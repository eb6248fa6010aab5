/*
 * Connects the filter view to a FilterModel: getFilterData passes this presenter as the model's
 * listener, and the success, failure and no-connection results go on to the view unchanged.
 */
package com.calriro.timesrecipes.filter;

import com.calriro.timesrecipes.filter.entites.GrandParentEntity;
import com.calriro.timesrecipes.network.ErrorCode;

public class FilterPresenter implements FilterContract.FilterPresent,FilterContract.FilterModel.FilterDataListener {
    private FilterContract.FilterView mFilterView;
    private FilterContract.FilterModel mFilterModel;


    /**
     * Builds its own FilterModel, so each presenter starts a separate load when getFilterData is
     * called.
     */
    public FilterPresenter(FilterContract.FilterView mFilterView) {
        this.mFilterView = mFilterView;
        this.mFilterModel = new FilterModel();
    }

    @Override
    public void onNoItem() {

    }

    @Override
    public void noInterNet() {
        mFilterView.noInterNet();
    }

    @Override
    public void onSuccess(GrandParentEntity grandParentEntity) {
        mFilterView.onSuccess(grandParentEntity);
    }

    @Override
    public void onFailure(String message, ErrorCode errorCode) {
        mFilterView.onFailure(message, errorCode);
    }


    @Override
    public void getFilterData() {
        mFilterModel.getFilterData(this);
    }



}
