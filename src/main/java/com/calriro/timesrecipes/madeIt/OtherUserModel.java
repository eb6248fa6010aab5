/*
 * Asks the network client's getOtherUserList for the recipe id. The parsed OtherUserListEntity,
 * which may be null, goes to the view's onSuccess, and errors go to its onFailure.
 */
package com.calriro.timesrecipes.madeIt;

import com.calriro.timesrecipes.network.AppLib;
import com.calriro.timesrecipes.network.ErrorCode;
import com.calriro.timesrecipes.network.callback.UiCallBack;

public class OtherUserModel implements OtherUserContract.OtherUserModel {
    @Override
    public void getOtherUserData(String id, OtherUserContract.OtherUserView madeItView) {
        AppLib.getAppLib().getNetworkClient().getOtherUserList(id, new UiCallBack<OtherUserListEntity>() {
            @Override
            public void onSuccess(OtherUserListEntity mData) {
                madeItView.onSuccess(mData);
            }

            @Override
            public void onError(String errorMessage, ErrorCode errorCode) {
                madeItView.onFailure(errorMessage, errorCode);
            }
        });
    }
}
