/*
 * Requests flavour data from the app's shared network client and forwards the result to the given
 * FlavourView: the FlavourEntity goes to onSuccess, and the error message and code go to
 * onFailure, both unchanged. The listener is captured by the callback, so it must stay usable
 * until the client calls back.
 */
package com.calriro.timesrecipes.addRecipe.recipe_info.flavourList;

import com.calriro.timesrecipes.addRecipe.entity.FlavourEntity;
import com.calriro.timesrecipes.network.AppLib;
import com.calriro.timesrecipes.network.ErrorCode;
import com.calriro.timesrecipes.network.callback.UiCallBack;

public class FlavourModel implements FlavourContract.FlavourListModel {

    @Override
    public void getFlavourData(final FlavourContract.FlavourView listener) {
        AppLib.getAppLib().getNetworkClient().getFlavourData(new UiCallBack<FlavourEntity>() {
            @Override
            public void onSuccess(FlavourEntity res) {
                listener.onSuccess(res);
            }

            @Override
            public void onError(String errMsg, ErrorCode errCode) {
                listener.onFailure(errMsg, errCode);
            }
        });
    }
}
