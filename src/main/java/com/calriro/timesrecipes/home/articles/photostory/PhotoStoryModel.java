/*
 * Fetches a photo story by id through the shared network client and relays the outcome to the
 * given view callback. A success passes the parsed entity to onSuccess, and an error passes its
 * message and code to onFailure.
 */
package com.calriro.timesrecipes.home.articles.photostory;

import com.calriro.timesrecipes.network.AppLib;
import com.calriro.timesrecipes.network.ErrorCode;
import com.calriro.timesrecipes.network.callback.UiCallBack;

public class PhotoStoryModel implements PhotoStoryContract.PhotoStoryModel {

    @Override
    public void getPhotoStoryData(String id, final PhotoStoryContract.PhotoStoryModeView photoStoryModeView) {

        AppLib.getAppLib().getNetworkClient().getPhotoStoryList(id,new UiCallBack<PhotoStoryEntity>() {
            @Override
            public void onSuccess(PhotoStoryEntity obj) {

                photoStoryModeView.onSuccess(obj);
            }

            @Override
            public void onError(String msg, ErrorCode errorCode) {
                photoStoryModeView.onFailure(msg, errorCode);
            }
        });

    }
}
