/*
 * Mediates between the food home view and a FoodModel created in the constructor. Every request
 * method forwards to the matching model call, with this presenter as the target. The model's
 * results come back through the listener methods, which pass them straight to the view. Some
 * request names map to differently named model methods; for example, getCuisinesPaginationData
 * calls getCuisinesRecepiesData.
 */
package com.calriro.timesrecipes.home.food;

import com.calriro.timesrecipes.home.food.entities.FoodEntity;
import com.calriro.timesrecipes.network.ErrorCode;

import java.util.List;

public class FoodPresenter implements FoodContract.FoodPresent, FoodContract.FoodModel.FoodDataListener {
    private FoodContract.FoodView mFoodView;
    private FoodContract.FoodModel mFoodModel;
    private String mErrorMsg;

    public FoodPresenter(FoodContract.FoodView foodView) {
        mFoodView = foodView;
        mFoodModel = new FoodModel();
    }


    @Override
    public void noInterNet() {
        mFoodView.noInterNet();
    }

    /**
     * Only getFoodData produces this list callback; every section request arrives through the
     * single-entity overload below.
     */
    @Override
    public void onSuccess(List<FoodEntity> entities) {
        mFoodView.onSuccess(entities);
    }

    @Override
    public void onSuccess(FoodEntity entity) {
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
    public void getFoodData() {
        // No path is passed, so the model fetches the whole home feed in one request.
        mFoodModel.getFoodData(this);

    }

    @Override
    public void getVideoData(String feedPath) {
        mFoodModel.getVideoData(this, feedPath);
    }

    @Override
    public void getPopularData(String feedPath) {
        mFoodModel.getPopularRecepiesData(this, feedPath);
    }

    @Override
    public void getHealthyMealsPaginationData(String feedPath) {
        mFoodModel.getHealthyMealsData(this, feedPath);
    }

    @Override
    public void getCollectionsPaginationData(String pageName) {
        mFoodModel.getCollectionsData(this, pageName);
    }

    @Override
    public void getCoursesMealsPaginationData(String pageName) {
        mFoodModel.getCoursesMealsData(this, pageName);
    }

    @Override
    public void getCuisinesPaginationData(String pageName) {
        mFoodModel.getCuisinesRecepiesData(this, pageName);
    }

    @Override
    public void getOccasionsPaginationData(String pageName) {
        mFoodModel.getOccasionsPaginationData(this, pageName);
    }

    @Override
    public void getMustTryRecipesData(String pageName) {
        mFoodModel.getMustTryRecipesData(this, pageName);
    }
}
