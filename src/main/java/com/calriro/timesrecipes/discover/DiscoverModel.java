/*
 * Fetches the discover list for a URL through the shared network client and relays the outcome to
 * the given view. The list goes to onSuccess unchanged, and an error's message and ErrorCode go to
 * onFailure.
 */
package com.calriro.timesrecipes.discover;

import com.calriro.timesrecipes.network.AppLib;
import com.calriro.timesrecipes.network.ErrorCode;
import com.calriro.timesrecipes.network.callback.UiCallBack;

import java.util.List;

public class DiscoverModel implements DiscoverContract.DiscoverModel {
    @Override
    public void DiscoverData(String url, final DiscoverContract.DiscoverView createCollectionListener) {

        AppLib.getAppLib().getNetworkClient().getDiscoverData(url, new UiCallBack<List<DiscoverDataModel>>() {
            @Override
            public void onSuccess(List<DiscoverDataModel> object) {
                createCollectionListener.onSuccess(object);
            }

            @Override
            public void onError(String result, ErrorCode errorCode) {
                createCollectionListener.onFailure(result, errorCode);
            }

        });


    }
}
