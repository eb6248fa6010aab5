/*
 * Declares the pre-work screen's presenter trigger, a view callback receiving a SubCategoryEntity,
 * and a model that loads that data for a view.
 */
package com.calriro.timesrecipes.addRecipe.recipe_ingredient;

import com.calriro.timesrecipes.addRecipe.entity.SubCategoryEntity;
import com.calriro.timesrecipes.callback.IViewListener;

public class PreWorkContract {
    interface PreWorkPresent {
        void getPreWorkData();
    }

    /**
     * Public so screens elsewhere can implement it; errors use the inherited IViewListener
     * methods.
     */
    public interface PreWorkView extends IViewListener {
        void onSuccess(SubCategoryEntity subCategoryEntity);
    }

    interface PreWorkDataModel {
        void getPreWorkModel(PreWorkView mPreWorkView);
    }

}
