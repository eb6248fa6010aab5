package com.calriro.timesrecipes.network;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sets the User-Agent header of every request. A null agent leaves the request unchanged.
 */
public class UserAgentInterceptor implements Interceptor {

    private final String mUserAgent;

    public UserAgentInterceptor(String userAgent) {
        mUserAgent = userAgent;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (mUserAgent == null) {
            return chain.proceed(request);
        }
        return chain.proceed(request.newBuilder().header("User-Agent", mUserAgent).build());
    }
}
