/*
 * Requests recipe info through the shared network client and hands each result to the given view
 * unchanged. A success passes its RecipeInfo through, and an error is turned into onFailure with
 * the same message and error code.
 */
package com.calriro.timesrecipes.addRecipe.recipe_info.recipeInfoList;

import com.calriro.timesrecipes.addRecipe.entity.RecipeInfo;
import com.calriro.timesrecipes.network.AppLib;
import com.calriro.timesrecipes.network.ErrorCode;
import com.calriro.timesrecipes.network.callback.UiCallBack;

public class RecipeInfoModel implements RecipeInfoContract.RecipeInfoModel {
    @Override
    public void getRecipeInfoData(final RecipeInfoContract.RecipeInfoView recipeInfoView) {
        // The reply arrives later through the callback, so the view passed in is held until then.
        AppLib.getAppLib().getNetworkClient().getRecipeInfoList(new UiCallBack<RecipeInfo>() {
            @Override
            public void onSuccess(RecipeInfo recipeInfo) {
                recipeInfoView.onSuccess(recipeInfo);
            }

            @Override
            public void onError(String message, ErrorCode errorCode) {
                recipeInfoView.onFailure(message,errorCode);
            }
        });
    }
}
