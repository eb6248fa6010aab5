/*
 * Sits between a MadeItCountView and a MadeItCountModel that it creates itself. getMadeItData
 * hands the ids to the model with the presenter as the callback, and the presenter relays success
 * and failure to the wrapped view. The noInterNet and onNoItem calls are not passed on.
 */
package com.calriro.timesrecipes.madeIt;

import com.calriro.timesrecipes.network.ErrorCode;

import java.util.List;

public class MadeItCountPresenter implements MadeItCountContract.MadeItCountPresent, MadeItCountContract.MadeItCountView {
    private MadeItCountContract.MadeItCountModel madeItCountModel;
    private MadeItCountContract.MadeItCountView madeItCountView;

    public MadeItCountPresenter(MadeItCountContract.MadeItCountView madeItCountView) {
        this.madeItCountView = madeItCountView;
        madeItCountModel = new MadeItCountModel();
    }

    @Override
    public void MadeItSuccess(List<MadeItCount> mData) {
        madeItCountView.MadeItSuccess(mData);
    }

    @Override
    public void noInterNet() {

    }

    @Override
    public void onNoItem() {

    }

    @Override
    public void onFailure(String errorMessage, ErrorCode errorCode) {
        madeItCountView.onFailure(errorMessage, errorCode);
    }

    @Override
    public void getMadeItData(List<String> mMadeIt) {
        madeItCountModel.getMadeItData(mMadeIt, this);
    }
}
