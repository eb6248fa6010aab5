package com.calriro.timesrecipes.network;

import com.melrodor.library.manager.BaseSSOManager;
import com.melrodor.library.models.SSOResponse;
import com.calriro.timesrecipes.R;
import com.calriro.timesrecipes.login.TOISSOUtils;
import com.calriro.timesrecipes.network.callback.UiCallBack;
import com.calriro.timesrecipes.utils.TimesObjectStore;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Delivers a retrofit result to a UiCallBack. A 2xx response passes its body, which may be null,
 * to onSuccess. A 401 for a logged-in user validates the login session once and then calls
 * refreshToken, which re-runs the request. Every other outcome goes to onError.
 */
public abstract class NetworkCallBack<T> implements Callback<T> {

    /**
     * Set while a 401 retry is running, so a second 401 in a row is reported instead of retried.
     */
    private static boolean isRefreshing = false;

    private final UiCallBack<T> mUiCallBack;

    public NetworkCallBack(UiCallBack<T> uiCallBack) {
        mUiCallBack = uiCallBack;
    }

    protected abstract void refreshToken();

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (response.isSuccessful()) {
            isRefreshing = false;
            mUiCallBack.onSuccess(response.body());
            return;
        }
        if (response.code() != 401) {
            isRefreshing = false;
        }
        if (response.code() == 401) {
            if (!isRefreshing && TimesObjectStore.isLoggedIn()) {
                isRefreshing = true;
                TOISSOUtils.validateLoginSession(AppLib.getContext(), new BaseSSOManager.OnSSORequest() {
                    @Override
                    public void onSuccess() {
                        refreshToken();
                    }

                    @Override
                    public void onFailure(SSOResponse ssoResponse) {
                        isRefreshing = false;
                        mUiCallBack.onError(response.message(), ErrorCode.UN_AUTHORIZED);
                    }
                });
                return;
            }
            isRefreshing = false;
            mUiCallBack.onError(response.message(), ErrorCode.UN_AUTHORIZED);
        } else if (response.code() >= 500) {
            mUiCallBack.onErrorCode(R.string.msg_server_error, ErrorCode.INTERNAL_SERVER_ERROR);
        } else if (response.code() >= 400) {
            mUiCallBack.onError(response.message(), ErrorCode.BAD_INPUT);
        } else {
            mUiCallBack.onError(response.message(), ErrorCode.INVALID_STATUS_CODE);
        }
    }

    /**
     * A failed connection (no network, server unreachable, timeout) gives NO_NETWORK, so screens
     * offer a retry; any other failure, such as an unreadable body, gives SERVER_RESPONSE.
     */
    @Override
    public void onFailure(Call<T> call, Throwable t) {
        isRefreshing = false;
        if (t instanceof IOException) {
            mUiCallBack.onErrorCode(R.string.msg_no_internet, ErrorCode.NO_NETWORK);
        } else {
            mUiCallBack.onError(t.getMessage(), ErrorCode.SERVER_RESPONSE);
        }
    }
}
