/*
 * Presenter for the adaptive filter flow. It builds its own FilterModel and passes the caller's
 * arguments to it with itself as the callback. Success lists and failures are relayed unchanged to
 * the view given at construction.
 */
package com.calriro.timesrecipes.filter.filters;

import com.calriro.timesrecipes.filter.entites.FilterEntity;
import com.calriro.timesrecipes.network.ErrorCode;

import java.util.List;
import java.util.Map;

public class FilterPresenter implements FilterContract.FilterContractView, FilterContract.FilterContractPresent {
    private FilterContract.FilterContractModel mModel;
    private FilterContract.FilterContractView mFilterContractView;

    public FilterPresenter(FilterContract.FilterContractView mFilterContractView) {
        this.mFilterContractView = mFilterContractView;
        mModel = new FilterModel();
    }

    @Override
    public void getAddCollectionData(int motchRequest, String filterType, Map<String, String> queParamter) {
        mModel.FilterContractData(motchRequest, filterType, queParamter, this);
    }

    @Override
    public void onSuccess(List<FilterEntity> list) {
        mFilterContractView.onSuccess(list);
    }

    @Override
    public void onFailure(String s, ErrorCode errorCode) {
        mFilterContractView.onFailure(s, errorCode);
    }
    /**
     * FilterModel only reports onSuccess and onFailure, so these two stay empty and nothing
     * reaches the view through them.
     */
    @Override
    public void onNoItem() {
    }

    @Override
    public void noInterNet() {
    }
}
