/*
 * Sends the id list to the network client's getMadeItCount. The callback passes the returned list
 * to the given view's MadeItSuccess, and the error message and code to its onFailure, with no
 * change to either.
 */
package com.calriro.timesrecipes.madeIt;

import com.calriro.timesrecipes.network.AppLib;
import com.calriro.timesrecipes.network.ErrorCode;
import com.calriro.timesrecipes.network.callback.UiCallBack;

import java.util.List;

public class MadeItCountModel implements MadeItCountContract.MadeItCountModel {
    @Override
    public void getMadeItData(List<String> mMadeIt, MadeItCountContract.MadeItCountView madeItView) {
        AppLib.getAppLib().getNetworkClient().getMadeItCount(mMadeIt, new UiCallBack<List<MadeItCount>>() {
            @Override
            public void onSuccess(List<MadeItCount> mDataList) {
                madeItView.MadeItSuccess(mDataList);
            }

            @Override
            public void onError(String errorMessage, ErrorCode errorCode) {
                madeItView.onFailure(errorMessage, errorCode);
            }
        });
    }
}
