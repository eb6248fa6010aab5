/*
 * Fetches like data for a user and recipe through the shared network client and relays the
 * asynchronous outcome to the supplied view, passing the list on success and the error text and
 * code on failure.
 */
package com.calriro.timesrecipes.common.likeRecipe;

import com.calriro.timesrecipes.network.AppLib;
import com.calriro.timesrecipes.network.ErrorCode;
import com.calriro.timesrecipes.network.callback.UiCallBack;
import com.calriro.timesrecipes.shoppingList.entity.CreateShoppingList;

import java.util.List;

public class LikeModel implements LikeContract.LikeDataModel {

    @Override
    public void getLikeData(String userId, String recipeId, boolean apikey, final LikeContract.LikeView likeView) {
        AppLib.getAppLib().getNetworkClient().getLikeResponse(userId, recipeId, apikey, new UiCallBack<List<CreateShoppingList>>() {
            @Override
            public void onSuccess(List<CreateShoppingList> response) {
                likeView.LikeSuccess(response);
            }

            @Override
            public void onError(String error, ErrorCode errorCode) {
                // Failures go to the view's inherited onFailure, which is the only error path this
                // model uses.
                likeView.onFailure(error, errorCode);
            }
        });
    }
}
