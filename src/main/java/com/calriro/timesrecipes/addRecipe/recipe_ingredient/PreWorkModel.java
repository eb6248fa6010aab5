/*
 * Loads pre-work data through the shared network client and relays the outcome to the given view
 * unchanged. A success passes its SubCategoryEntity through, and an error becomes onFailure with
 * the same message and code.
 */
package com.calriro.timesrecipes.addRecipe.recipe_ingredient;

import com.calriro.timesrecipes.addRecipe.entity.SubCategoryEntity;
import com.calriro.timesrecipes.network.AppLib;
import com.calriro.timesrecipes.network.ErrorCode;
import com.calriro.timesrecipes.network.callback.UiCallBack;

public class PreWorkModel implements PreWorkContract.PreWorkDataModel {
    @Override
    public void getPreWorkModel(final PreWorkContract.PreWorkView preWorkView) {
        // The request is asynchronous, and the callback keeps the view until the reply arrives.
        AppLib.getAppLib().getNetworkClient().getPreWorkData(new UiCallBack<SubCategoryEntity>() {
            @Override
            public void onSuccess(SubCategoryEntity entity) {
                preWorkView.onSuccess(entity);
            }
            @Override
            public void onError(String message, ErrorCode errorCode) {
                preWorkView.onFailure(message, errorCode);
            }
        });
    }
}
