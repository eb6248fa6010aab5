/*
 * Keeps one process-wide instance that forwards GET, POST and cookie clearing to an OkHttpAdapter
 * built on the first getInstance call.
 */
package com.library.network;

import android.content.Context;
import android.util.Log;

import com.library.network.feed.FeedParams;
import com.library.network.feed.FeedResponse;
import com.library.network.okhttp.OkHttpAdapter;

public class HttpManager {
    private static final String TAG = HttpManager.class.getSimpleName();
    private static HttpManager sInstance;
    private HttpAdapter mHttpAdapter;


    private HttpManager() {
    }


    /**
     * Synchronized so that racing first calls build a single instance and adapter; the context is
     * used only on that first call, and later contexts are ignored.
     */
    public synchronized static HttpManager getInstance(Context context) {
        if (null == sInstance) {
            sInstance = new HttpManager();
            sInstance.mHttpAdapter = new OkHttpAdapter(context);
        }
        return sInstance;
    }

    /**
     * Returns nothing; the adapter writes its status and body into the passed FeedResponse.
     */
    public void executeGetRequest(FeedParams.GetReqFeedParam feedParam, FeedResponse feedResponse) {
        Log.d(TAG, "OkHttp: executeGetRequest");
        mHttpAdapter.get(feedParam, feedResponse);
    }

    public void executePostRequest(FeedParams.PostReqFeedParam postFeedParam, FeedResponse feedResponse) {
        Log.d(TAG, "OkHttp: OkHttpManager executePostRequest");
        mHttpAdapter.post(postFeedParam, feedResponse);
    }

    public void clearCookies(boolean isToClearCookies) {
        if (mHttpAdapter == null) {
            Log.d(TAG, "OkHttp: Can't Clear Cookies,OkHttpAdapter is null");
            return;
        }
        mHttpAdapter.clearCookies(isToClearCookies);

    }

}
