/*
 * Connects a recipe-info screen to RecipeInfoModel. The presenter gives itself to the model as the
 * view, so results pass through here and are forwarded to the screen's view unchanged. The
 * no-internet and no-item callbacks are empty, so those states never reach the screen.
 */
package com.calriro.timesrecipes.addRecipe.recipe_info.recipeInfoList;

import com.calriro.timesrecipes.addRecipe.entity.RecipeInfo;
import com.calriro.timesrecipes.network.ErrorCode;

public class RecipeInfoPresenter implements RecipeInfoContract.RecipeInfoPresent, RecipeInfoContract.RecipeInfoView {
    private RecipeInfoContract.RecipeInfoModel mRecipeInfoModel;
    private RecipeInfoContract.RecipeInfoView mRecipeInfoView;

    /**
     * Builds its own model, and every successful or failed result goes to the given view.
     */
    public RecipeInfoPresenter(RecipeInfoContract.RecipeInfoView recipeInfoView){
        mRecipeInfoView = recipeInfoView;
        mRecipeInfoModel = new RecipeInfoModel();
    }

    @Override
    public void onFailure(String message, ErrorCode errorCode) {
     mRecipeInfoView.onFailure(message,errorCode);
    }

    @Override
    public void noInterNet() {

    }

    @Override
    public void getRecipeInfoData() {
     // Passing this rather than the screen's view routes the reply through the forwarding methods
     // below.
     mRecipeInfoModel.getRecipeInfoData(this);
    }

    @Override
    public void onNoItem() {

    }

    @Override
    public void onSuccess(RecipeInfo recipeInfo) {
     mRecipeInfoView.onSuccess(recipeInfo);
    }
}
