/*
 * Fetches collection data for one page name through the shared network client and forwards the
 * result or error to the listener passed in for that call.
 */
package com.calriro.timesrecipes.home.food;

import com.calriro.timesrecipes.common.entites.ItemListResult;
import com.calriro.timesrecipes.network.AppLib;
import com.calriro.timesrecipes.network.ErrorCode;
import com.calriro.timesrecipes.network.callback.UiCallBack;

public class FoodChildModel implements FoodChildContract.FoodModel {

    @Override
    public void getFoodData(final FoodDataListener foodDataListener, String pageName) {

        AppLib.getAppLib().getNetworkClient().getCollectionData(new UiCallBack<ItemListResult>() {
            @Override
            public void onSuccess(ItemListResult entities) {
                foodDataListener.onSuccess(entities);
            }

            @Override
            public void onError(String errorMessage, ErrorCode errorCode) {
                // The base UiCallBack error handling runs before the listener is told of the
                // failure.
                super.onError(errorMessage, errorCode);
                foodDataListener.onFailure(errorMessage, errorCode);
            }
        }, pageName);
    }


}
