/*
 * Links MadeItActivity to a MadeItModel it creates in its constructor. getMadeItData sends the
 * submission with the presenter as the callback, and success and failure are relayed to the
 * wrapped view. The constructor is package-private, and the activity makes a new presenter for
 * each submission.
 */
package com.calriro.timesrecipes.madeIt;

import com.calriro.timesrecipes.network.ErrorCode;

public class MadeItPresenter implements MadeItContract.MadeItPresent, MadeItContract.MadeItView {
    private MadeItContract.MadeItView madeItView;
    private MadeItContract.MadeItModel mMadeItModel;

    MadeItPresenter(MadeItContract.MadeItView madeItView) {
        this.madeItView = madeItView;
        mMadeItModel = new MadeItModel();
    }

    @Override
    public void getMadeItData(String mImagePath, String recipeId, String description, String imageId, String mRecipeType) {
        mMadeItModel.getMadeItData(mImagePath, recipeId, description, imageId, mRecipeType, this);
    }


    @Override
    public void onSuccess(Object mData) {
        madeItView.onSuccess(mData);
    }

    @Override
    public void onFailure(String errorMessage, ErrorCode errorCode) {
        madeItView.onFailure(errorMessage, errorCode);
    }

    @Override
    public void noInterNet() {

    }

    @Override
    public void onNoItem() {

    }

}
