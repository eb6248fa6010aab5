/*
 * Interfaces for the single-page food feed. The view receives a result or an error, and the
 * presenter takes a page name. The package-private model reports back through its own listener,
 * which has the same four callbacks as the view.
 */
package com.calriro.timesrecipes.home.food;

import com.calriro.timesrecipes.common.entites.ItemListResult;
import com.calriro.timesrecipes.network.ErrorCode;

public class FoodChildContract {

    public interface FoodView {
        void onSuccess(ItemListResult entity);

        void onNoItem();

        void onFailure(String errorMsg, ErrorCode mCode);

        void noInterNet();

    }


    public interface FoodPresent {
        void getFoodData(String pageName);
    }


    interface FoodModel {
        void getFoodData(FoodDataListener foodDataListener, String pageName);

        interface FoodDataListener {
            void onSuccess(ItemListResult entities);

            void onNoItem();

            void onFailure(String errorMsg, ErrorCode mCode);

            void noInterNet();

        }

    }
}
