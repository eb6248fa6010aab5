/*
 * Fetches video details for an id through the shared network client and translates the network
 * callback into calls on the given listener.
 */
package com.calriro.timesrecipes.home.food;

import com.calriro.timesrecipes.common.entites.ItemListResult;
import com.calriro.timesrecipes.network.AppLib;
import com.calriro.timesrecipes.network.ErrorCode;
import com.calriro.timesrecipes.network.callback.UiCallBack;

public class VideoDetailsModel implements VideoDetailsContract.VideoDetailsDataModel {


    @Override
    public void getVideoDetailData(String id, final VideoDetailsContract.VideoDetailsDataView videoDetailsDataListener)
    {
        AppLib.getAppLib().getNetworkClient().getVideoDetails(id, new UiCallBack<ItemListResult>() {
            @Override
            public void onSuccess(ItemListResult result) {

                // A null result or an empty item list is reported as onNoItem rather than success;
                // a non-null result must carry a non-null item list.
                if(result != null && result.getItems().size() !=0) {
                    videoDetailsDataListener.onSuccess(result);
                }else{
                    videoDetailsDataListener.onNoItem();
                }
            }

            @Override
            public void onError(String error, ErrorCode errorCode) {
                // Network errors pass the message and error code through unchanged.
                videoDetailsDataListener.onError(error,errorCode);

            }
        });
    }
}
