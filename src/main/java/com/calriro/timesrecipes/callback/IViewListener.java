package com.calriro.timesrecipes.callback;

import com.calriro.timesrecipes.network.ErrorCode;

/**
 * Outcomes every view contract shares besides its own success callback.
 */
public interface IViewListener {

    void onFailure(String message, ErrorCode errorCode);

    void noInterNet();

    void onNoItem();
}
