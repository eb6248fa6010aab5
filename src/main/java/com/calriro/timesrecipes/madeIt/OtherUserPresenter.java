/*
 * Wraps an OtherUserView and an OtherUserModel that it creates itself. getOtherUserData sends the
 * recipe id to the model with the presenter as the callback, and success and failure are relayed
 * to the wrapped view. The noInterNet and onNoItem calls are not passed on.
 */
package com.calriro.timesrecipes.madeIt;

import com.calriro.timesrecipes.network.ErrorCode;

public class OtherUserPresenter implements OtherUserContract.OtherUserView, OtherUserContract.OtherUserPresent {
    private OtherUserContract.OtherUserView madeItView;
    private OtherUserContract.OtherUserModel mMadeItModel;

    public OtherUserPresenter(OtherUserContract.OtherUserView madeItView) {
        this.madeItView = madeItView;
        mMadeItModel = new OtherUserModel();
    }

    @Override
    public void noInterNet() {

    }

    @Override
    public void onNoItem() {

    }

    @Override
    public void onSuccess(OtherUserListEntity mData) {
        madeItView.onSuccess(mData);
    }

    @Override
    public void onFailure(String error, ErrorCode errorCode) {
        madeItView.onFailure(error, errorCode);
    }

    @Override
    public void getOtherUserData(String id) {
        mMadeItModel.getOtherUserData(id, this);
    }
}
