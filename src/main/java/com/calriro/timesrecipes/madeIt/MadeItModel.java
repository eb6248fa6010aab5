/*
 * Submits a made-it entry through the network client's madeIt call with the image path, recipe id,
 * description, image id and recipe type. The untyped response object goes to the supplied view's
 * onSuccess, and errors go to its onFailure.
 */
package com.calriro.timesrecipes.madeIt;

import com.calriro.timesrecipes.network.AppLib;
import com.calriro.timesrecipes.network.ErrorCode;
import com.calriro.timesrecipes.network.callback.UiCallBack;

public class MadeItModel implements MadeItContract.MadeItModel {
    @Override
    public void getMadeItData(String mImagePath, String recipeId, String description, String imageId, String mRecipeType, MadeItContract.MadeItView madeItView) {
        AppLib.getAppLib().getNetworkClient().madeIt(mImagePath, recipeId, description, imageId, mRecipeType, new UiCallBack() {
            @Override
            public void onSuccess(Object mData) {
                madeItView.onSuccess(mData);
            }

            @Override
            public void onError(String errorMessage, ErrorCode errorCode) {
                madeItView.onFailure(errorMessage, errorCode);
            }
        });
    }
}
