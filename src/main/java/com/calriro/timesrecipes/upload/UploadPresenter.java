package com.calriro.timesrecipes.upload;

import com.calriro.timesrecipes.network.AppLib;
import com.calriro.timesrecipes.network.ErrorCode;
import com.calriro.timesrecipes.network.callback.UiCallBack;
import com.calriro.timesrecipes.shoppingList.entity.ShoppingListDataEntity;

/**
 * Sends the file through the shared network client as a multipart upload. source "AddRecipe"
 * uploads for a recipe and any other value for a drink; isImage picks image or video.
 */
public class UploadPresenter implements UploadContract.UploadPresent {

    private UploadContract.UploadView mUploadView;

    public UploadPresenter(UploadContract.UploadView uploadView) {
        mUploadView = uploadView;
    }

    @Override
    public void getUploadData(String path, String source, boolean isImage) {
        AppLib.getAppLib().getNetworkClient().getUploadId(path, source, isImage, new UiCallBack<ShoppingListDataEntity>() {
            @Override
            public void onSuccess(ShoppingListDataEntity entity) {
                // An empty body has no file id to hand on.
                if (entity == null) {
                    mUploadView.onNoItem();
                    return;
                }
                mUploadView.onSuccess(entity);
            }

            @Override
            public void onError(String error, ErrorCode errorCode) {
                mUploadView.onFailure(error, errorCode);
            }
        });
    }
}
