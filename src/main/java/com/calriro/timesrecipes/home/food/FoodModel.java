/*
 * Requests each section of the food home screen from the shared network client and hands the
 * result back to the caller. getFoodData returns the whole feed as a list of FoodEntity, while
 * every other method returns one FoodEntity for a feed path or page name. Each method wraps its
 * caller in a UiCallBack whose onSuccess and onError simply forward to it, so the outcome is
 * reported only through that callback and nothing is returned directly. The first three methods
 * report to a FoodDataListener and the rest to a FoodPresenter.
 */
package com.calriro.timesrecipes.home.food;

import com.calriro.timesrecipes.home.food.entities.FoodEntity;
import com.calriro.timesrecipes.network.AppLib;
import com.calriro.timesrecipes.network.ErrorCode;
import com.calriro.timesrecipes.network.callback.UiCallBack;

import java.util.List;

public class FoodModel implements FoodContract.FoodModel {


    @Override
    public void getFoodData(final FoodContract.FoodModel.FoodDataListener foodDataListener) {

        // Unlike in FoodChildModel, none of these callbacks call super.onError, so in this class
        // only the caller's onFailure runs on error.
        AppLib.getAppLib().getNetworkClient().getFoodData(new UiCallBack<List<FoodEntity>>() {
            @Override
            public void onSuccess(List<FoodEntity> entities) {
                foodDataListener.onSuccess(entities);
            }

            @Override
            public void onError(String errorMessage, ErrorCode errorCode) {
                foodDataListener.onFailure(errorMessage, errorCode);
            }
        });
    }

    @Override
    public void getVideoData(final FoodDataListener foodDataListener, String feedPath) {

        // Here the network client takes the feed path before the callback, which is the reverse of
        // the argument order used in FoodChildModel.
        AppLib.getAppLib().getNetworkClient().getVideoFoodData(feedPath, new UiCallBack<FoodEntity>() {
            @Override
            public void onSuccess(FoodEntity entity) {
                foodDataListener.onSuccess(entity);
            }

            @Override
            public void onError(String errorMessage, ErrorCode errorCode) {
                foodDataListener.onFailure(errorMessage, errorCode);
            }
        });
    }

    @Override
    public void getPopularRecepiesData(final FoodContract.FoodModel.FoodDataListener foodDataListener, String feedPath) {

        // This has the same shape as getVideoData but uses the popular-recipes request. The
        // parameter is named entities, but it holds a single FoodEntity.
        AppLib.getAppLib().getNetworkClient().getPopularFoodData(feedPath, new UiCallBack<FoodEntity>() {
            @Override
            public void onSuccess(FoodEntity entities) {
                foodDataListener.onSuccess(entities);
            }

            @Override
            public void onError(String errorMessage, ErrorCode errorCode) {
                foodDataListener.onFailure(errorMessage, errorCode);
            }
        });
    }


    @Override
    public void getOccasionsPaginationData(final FoodPresenter foodPresenter, String pageName) {

        // From here on the target is a FoodPresenter, whose onSuccess(FoodEntity) and onFailure
        // forward straight to its view.
        AppLib.getAppLib().getNetworkClient().getOccasionsPaginationData(pageName, new UiCallBack<FoodEntity>() {
            @Override
            public void onSuccess(FoodEntity entities) {
                foodPresenter.onSuccess(entities);
            }

            @Override
            public void onError(String errorMessage, ErrorCode errorCode) {
                foodPresenter.onFailure(errorMessage, errorCode);
            }
        });
    }


    @Override
    public void getHealthyMealsData(final FoodPresenter foodPresenter, String feedPath) {

        // This one is keyed by feed path, unlike the neighbouring methods that pass a page name.
        // Either value is handed to the client as is.
        AppLib.getAppLib().getNetworkClient().getHealthyMealsData(feedPath, new UiCallBack<FoodEntity>() {
            @Override
            public void onSuccess(FoodEntity entities) {
                foodPresenter.onSuccess(entities);
            }

            @Override
            public void onError(String errorMessage, ErrorCode errorCode) {
                foodPresenter.onFailure(errorMessage, errorCode);
            }
        });
    }

    @Override
    public void getCollectionsData(final FoodPresenter foodPresenter, String pageName) {

        // Calls getCollectionsData (plural), which is a different client request from the
        // getCollectionData that FoodChildModel uses.
        AppLib.getAppLib().getNetworkClient().getCollectionsData(pageName, new UiCallBack<FoodEntity>() {
            @Override
            public void onSuccess(FoodEntity entities) {
                foodPresenter.onSuccess(entities);
            }

            @Override
            public void onError(String errorMessage, ErrorCode errorCode) {
                foodPresenter.onFailure(errorMessage, errorCode);
            }
        });
    }

    @Override
    public void getCoursesMealsData(final FoodPresenter foodPresenter, String pageName) {

        // Courses, cuisines and must-try below all repeat this pattern, differing only in which
        // client request receives the page name.
        AppLib.getAppLib().getNetworkClient().getCoursesMealsData(pageName, new UiCallBack<FoodEntity>() {
            @Override
            public void onSuccess(FoodEntity entities) {
                foodPresenter.onSuccess(entities);
            }

            @Override
            public void onError(String errorMessage, ErrorCode errorCode) {
                foodPresenter.onFailure(errorMessage, errorCode);
            }
        });
    }

    @Override
    public void getCuisinesRecepiesData(final FoodPresenter foodPresenter, String pageName) {

        AppLib.getAppLib().getNetworkClient().getCuisinesRecepiesData(pageName, new UiCallBack<FoodEntity>() {
            @Override
            public void onSuccess(FoodEntity entities) {
                foodPresenter.onSuccess(entities);
            }

            @Override
            public void onError(String errorMessage, ErrorCode errorCode) {
                foodPresenter.onFailure(errorMessage, errorCode);
            }
        });
    }

    @Override
    public void getMustTryRecipesData(final FoodPresenter foodPresenter, String pageName) {

        // On failure, the client's message and error code reach the view unchanged through
        // FoodPresenter.onFailure.
        AppLib.getAppLib().getNetworkClient().getMustTryRecipesData(pageName, new UiCallBack<FoodEntity>() {
            @Override
            public void onSuccess(FoodEntity entities) {
                foodPresenter.onSuccess(entities);
            }

            @Override
            public void onError(String errorMessage, ErrorCode errorCode) {
                foodPresenter.onFailure(errorMessage, errorCode);
            }
        });
    }
}
