/*
 * Connects a FoodChildContract view to a FoodChildModel that it creates itself. It passes itself
 * to the model as the listener, so successes, failures and no-connection calls reach the view
 * unchanged.
 */
package com.calriro.timesrecipes.home.food;

import com.calriro.timesrecipes.common.entites.ItemListResult;
import com.calriro.timesrecipes.network.ErrorCode;

public class FoodChildPresenter implements FoodChildContract.FoodPresent, FoodChildContract.FoodModel.FoodDataListener {
    FoodChildContract.FoodView mFoodView;
    private FoodChildModel mFoodModel;

    public FoodChildPresenter(FoodChildContract.FoodView foodView) {
        mFoodView = foodView;
        mFoodModel = new FoodChildModel();
    }


    @Override
    public void noInterNet() {
        mFoodView.noInterNet();
    }

    @Override
    public void onSuccess(ItemListResult entity) {
        mFoodView.onSuccess(entity);
    }

    @Override
    public void onNoItem() {

    }

    @Override
    public void onFailure(String errorMsg, ErrorCode mCode) {
        mFoodView.onFailure(errorMsg, mCode);
    }

    @Override
    public void getFoodData(String pageName) {
        // Each call starts a new fetch, and the outcome comes back through this presenter's
        // onSuccess or onFailure.
        mFoodModel.getFoodData(this, pageName);
    }
}
