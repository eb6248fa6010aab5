/*
 * Sits between a caller's view and the like model: requests go to a LikeModel created in the
 * constructor, and the presenter passes itself as the model's view, so each result or failure is
 * forwarded to the wrapped view.
 */
package com.calriro.timesrecipes.common.likeRecipe;

import com.calriro.timesrecipes.network.ErrorCode;
import com.calriro.timesrecipes.shoppingList.entity.CreateShoppingList;

import java.util.List;

public class LikePresenter implements LikeContract.LikePresent, LikeContract.LikeView {


    private LikeContract.LikeView mLikeView;
    private LikeContract.LikeDataModel mLikeDataModel;


    public LikePresenter(LikeContract.LikeView likeView) {
        mLikeView = likeView;
        mLikeDataModel = new LikeModel();
    }


    @Override
    public void LikeSuccess(List<CreateShoppingList> mFeedResponses) {
        mLikeView.LikeSuccess(mFeedResponses);
    }

    @Override
    public void onFailure(String errorString, ErrorCode errorCode) {
        mLikeView.onFailure(errorString, errorCode);
    }

    /**
     * No-network and empty-item notices stop here and never reach the wrapped view.
     */
    @Override
    public void noInterNet() {

    }

    @Override
    public void onNoItem() {

    }

    @Override
    public void getLikeData(String userId, String recipeId, boolean apikey) {
        mLikeDataModel.getLikeData(userId, recipeId, apikey, this);
    }
}
