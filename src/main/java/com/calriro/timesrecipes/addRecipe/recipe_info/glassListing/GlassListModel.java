/*
 * Fetches the glass list through the shared network client and relays each outcome straight to the
 * view it was given, without changing it. A success passes its MethodEntity through, and an error
 * becomes onFailure with the same message and code.
 */
package com.calriro.timesrecipes.addRecipe.recipe_info.glassListing;

import com.calriro.timesrecipes.addRecipe.entity.MethodEntity;
import com.calriro.timesrecipes.network.AppLib;
import com.calriro.timesrecipes.network.ErrorCode;
import com.calriro.timesrecipes.network.callback.UiCallBack;

public class GlassListModel implements GlassListContract.GlassListModel {
    @Override
    public void getGlassListViewData(final GlassListContract.GlassListView glassListView) {
        // The request is asynchronous, so the caller's view must still be valid whenever the
        // callback fires.
        AppLib.getAppLib().getNetworkClient().getGlassList(new UiCallBack<MethodEntity>() {
            @Override
            public void onSuccess(MethodEntity methodEntity) {
                glassListView.onSuccess(methodEntity);
            }

            @Override
            public void onError(String message, ErrorCode errorCode) {
                glassListView.onFailure(message, errorCode);
            }
        });
    }
}
