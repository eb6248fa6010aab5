/*
 * Presenter for the advanced filter screen that sits between the view and the model by
 * implementing the view interface itself. getAddCollectionData hands the presenter to the model as
 * the callback. Results and failures are then relayed unchanged to the view given to the
 * constructor.
 */
package com.calriro.timesrecipes.filter.filters;

import com.calriro.timesrecipes.filter.entites.FilterEntity;
import com.calriro.timesrecipes.network.ErrorCode;

import java.util.List;

public class AdvancedFilterPresenter implements AdvancedFilterContract.AdvancedFilterView, AdvancedFilterContract.AdvancedFilterPresent {
    private AdvancedFilterContract.AdvancedFilterModel mAdvancedFilterModel;
    private AdvancedFilterContract.AdvancedFilterView mAdvancedFilterView;

    public AdvancedFilterPresenter(AdvancedFilterContract.AdvancedFilterView mAdvancedFilterView) {
        this.mAdvancedFilterView = mAdvancedFilterView;
        mAdvancedFilterModel = new AdvancedFilterModel();
    }

    @Override
    public void getAddCollectionData() {
        mAdvancedFilterModel.AdvancedFilterData(this);
    }

    @Override
    public void onSuccess(List<FilterEntity> list) {
        mAdvancedFilterView.onSuccess(list);
    }

    @Override
    public void onFailure(String s, ErrorCode errorCode) {
        mAdvancedFilterView.onFailure(s, errorCode);
    }

    /**
     * These two callbacks are not passed on to the view, and AdvancedFilterModel does not call
     * them.
     */
    @Override
    public void onNoItem() {
    }

    @Override
    public void noInterNet() {

    }
}
