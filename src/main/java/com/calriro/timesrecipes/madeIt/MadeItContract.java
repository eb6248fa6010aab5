/*
 * Groups the view, presenter and model interfaces for submitting a made-it entry: the presenter
 * passes the five submission values to the model, which reports back through MadeItView.
 */
package com.calriro.timesrecipes.madeIt;

import com.calriro.timesrecipes.callback.IViewListener;

public class MadeItContract {

    interface MadeItView extends IViewListener {
        void onSuccess(Object mData);
    }

    interface MadeItPresent {
        void getMadeItData(String mImagePath, String recipeId, String description, String imageId, String mRecipeType);
    }

    interface MadeItModel {
        void getMadeItData(String mImagePath, String recipeId, String description, String imageId, String mRecipeType, MadeItView madeItView);
    }
}
