/*
 * Declares the flavour screen's roles: a model that fetches flavour data into a FlavourView, that
 * view's success callback on top of IViewListener, and the presenter's fetch trigger.
 */
package com.calriro.timesrecipes.addRecipe.recipe_info.flavourList;

import com.calriro.timesrecipes.addRecipe.entity.FlavourEntity;
import com.calriro.timesrecipes.callback.IViewListener;

public class FlavourContract {
     interface FlavourListModel {
         void getFlavourData(FlavourView listener);
    }

    public interface FlavourView extends IViewListener {
        void onSuccess(FlavourEntity flavourEntity);
    }

     interface FilterPresent {
         void getFlavourData();
    }
}
