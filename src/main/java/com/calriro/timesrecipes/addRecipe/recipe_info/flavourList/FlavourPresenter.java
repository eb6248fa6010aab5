/*
 * Sits between the flavour view and its own FlavourModel. getFlavourData asks the model to fetch
 * and passes the presenter itself as the listener. Each result (success, failure, no internet or
 * no items) is then relayed unchanged to the view given at construction. The model is created
 * inside the constructor, so it cannot be swapped from outside.
 */
package com.calriro.timesrecipes.addRecipe.recipe_info.flavourList;

import com.calriro.timesrecipes.addRecipe.entity.FlavourEntity;
import com.calriro.timesrecipes.network.ErrorCode;

public class FlavourPresenter implements FlavourContract.FilterPresent, FlavourContract.FlavourView {
    private FlavourContract.FlavourView mFlavourView;
    private FlavourContract.FlavourListModel mFlavourListModel;

    public FlavourPresenter(FlavourContract.FlavourView flavourView) {
        mFlavourView = flavourView;
        mFlavourListModel = new FlavourModel();
    }

    @Override
    public void getFlavourData() {
        mFlavourListModel.getFlavourData(this);
    }


    @Override
    public void noInterNet() {
        mFlavourView.noInterNet();
    }

    @Override
    public void onSuccess(FlavourEntity entity) {
        mFlavourView.onSuccess(entity);
    }

    @Override
    public void onFailure(String errMsg, ErrorCode errCode) {
        mFlavourView.onFailure(errMsg, errCode);
    }

    @Override
    public void onNoItem() {
        mFlavourView.onNoItem();
    }
}
