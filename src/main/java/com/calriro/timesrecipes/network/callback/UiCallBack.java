/*
 * Result sink for requests: onSuccess is abstract, onErrorCode looks up errorCode as a string
 * resource, and onError does nothing unless overridden.
 */
package com.calriro.timesrecipes.network.callback;

import com.calriro.timesrecipes.network.AppLib;
import com.calriro.timesrecipes.network.ErrorCode;

public abstract class UiCallBack<T> {

    public abstract void onSuccess(T object);

    public void onErrorCode(int errorCode, ErrorCode onError) {
        onError(AppLib.getContext().getString(errorCode), onError);
    }

    public void onError(String errorMessage, ErrorCode onError) {

    }
}
