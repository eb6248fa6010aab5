/*
 * Declares the recipe-info screen's presenter trigger, a view callback receiving a RecipeInfo, and
 * a model that fetches it for a view.
 */
package com.calriro.timesrecipes.addRecipe.recipe_info.recipeInfoList;

import com.calriro.timesrecipes.addRecipe.entity.RecipeInfo;
import com.calriro.timesrecipes.callback.IViewListener;

public class RecipeInfoContract {
    interface RecipeInfoPresent {
        void getRecipeInfoData();
    }

    /**
     * Public so outside screens can implement it; failures come through the inherited
     * IViewListener methods.
     */
    public interface RecipeInfoView extends IViewListener {
        void onSuccess(RecipeInfo recipeInfo);
    }

    interface RecipeInfoModel {
        void getRecipeInfoData(RecipeInfoView recipeInfoView);
    }
}
