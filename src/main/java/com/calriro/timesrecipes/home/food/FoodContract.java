/*
 * Defines the view, presenter and model roles for the food home screen. The presenter exposes one
 * request per feed section, most of them taking a feed path or a page name. The model answers
 * through FoodDataListener, whose callbacks mirror the view's.
 */
package com.calriro.timesrecipes.home.food;

import com.calriro.timesrecipes.home.food.entities.FoodEntity;
import com.calriro.timesrecipes.network.ErrorCode;

import java.util.List;

public class FoodContract {

    public interface FoodView {
        void onSuccess(List<FoodEntity> entities);

        /**
         * The list overload carries the whole home feed from getFoodData, while the single-entity
         * overload carries the result for one section.
         */
        void onSuccess(FoodEntity entity);

        void onNoItem();

        void onFailure(String errorMsg, ErrorCode mCode);

        void noInterNet();

    }


    public interface FoodPresent {
        void getFoodData();

        void getVideoData(String feedPath);

        void getPopularData(String feedPath);

        void getHealthyMealsPaginationData(String feedPath);

        void getCollectionsPaginationData(String pageName);

        void getCoursesMealsPaginationData(String pageName);

        void getCuisinesPaginationData(String pageName);

        void getOccasionsPaginationData(String pageName);

        void getMustTryRecipesData(String pageName);
    }


    interface FoodModel {
        void getFoodData(FoodDataListener foodDataListener);

        void getVideoData(FoodDataListener foodDataListener, String feedPath);

        void getPopularRecepiesData(FoodDataListener foodDataListener, String feedPath);

        /**
         * The first three model methods take the listener interface, but from here on they take
         * the concrete FoodPresenter, so only a FoodPresenter can receive these results.
         */
        void getOccasionsPaginationData(FoodPresenter foodPresenter, String pageName);

        void getHealthyMealsData(FoodPresenter foodPresenter, String feedPath);

        void getCollectionsData(FoodPresenter foodPresenter, String pageName);

        void getCoursesMealsData(FoodPresenter foodPresenter, String pageName);

        void getCuisinesRecepiesData(FoodPresenter foodPresenter, String pageName);

        void getMustTryRecipesData(FoodPresenter foodPresenter, String pageName);

        interface FoodDataListener {
            void onSuccess(List<FoodEntity> entities);

            void onSuccess(FoodEntity foodEntity);

            void onNoItem();

            void onFailure(String errorMsg, ErrorCode mCode);

            void noInterNet();

        }

    }
}
