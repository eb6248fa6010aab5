/*
 * Sends one HTTP POST, described by a PostReqFeedParam, through an OkHttpAdapter and writes the
 * result into a FeedResponse. execute builds the request from the URL and headers, with a body the
 * adapter creates from the parameters. It then either stores the response body and success status
 * or hands a non-success response to the adapter's error wrapper. Network exceptions become
 * FeedResponse status codes instead of being thrown. The parameters and adapter are set once in
 * the constructor and used by every execute call.
 */
package com.library.network.okhttp.request;

import android.text.TextUtils;
import android.util.Log;

import com.library.helpers.NameValuePair;
import com.library.network.feed.FeedManager;
import com.library.network.feed.FeedParams;
import com.library.network.feed.FeedRequest;
import com.library.network.feed.FeedResponse;
import com.library.network.okhttp.OkHttpAdapter;

import java.io.IOException;
import java.net.ProtocolException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Date;

import okhttp3.Request;
import okhttp3.Response;

/**
 * OkHttp POST API call handler.
 *
 */
public class OKPostFeedRequest implements FeedRequest {

    /**
     * TAG is built when the class loads, so the FeedManager singleton must be ready by then; the
     * "-POST" suffix separates these logs from the GET handler's.
     */
    private static final String TAG = FeedManager.getInstance().getLoggingTag()+"-POST";

    private OkHttpAdapter mAdapter;

    private FeedParams.PostReqFeedParam postRequestParam;

    public OKPostFeedRequest(FeedParams.PostReqFeedParam postRequestParam, OkHttpAdapter adapter) {

        this.postRequestParam = postRequestParam;

        mAdapter=adapter;

    }

    @Override
    public void execute(FeedResponse feedResponse) {

        // A missing parameter object, an empty URL or no response holder makes execute return
        // without setting anything on feedResponse.
        if((null == postRequestParam) || (TextUtils.isEmpty(postRequestParam.url)) ||(null == feedResponse)){
            return;
        }

        // Whitespace at the ends is trimmed and inner spaces become %20, so "a b" is sent as
        // "a%20b".
        String url = postRequestParam.url.trim().replace(" ", "%20");
        Request.Builder builder=new Request.Builder()
                .url(url);

        if (postRequestParam.httpHeaderParams != null) {

            for(NameValuePair nameValuePair : postRequestParam.httpHeaderParams) {
                // Null pairs, names or values are skipped, because OkHttp's addHeader throws on
                // nulls.
                if(null != nameValuePair && (null != nameValuePair.getName()) && (null != nameValuePair.getValue())) {
                    builder.addHeader(nameValuePair.getName(), nameValuePair.getValue());
                }
            }
        }

        // The fixed User-Agent is appended after the caller's headers, so a caller-supplied
        // User-Agent would be sent as well.
        builder.addHeader("User-Agent", "toiappandroid");

        // The adapter turns postRequestParam into the request body, and calling post also sets the
        // method to POST.
        builder.post(mAdapter.getPostRequestBodyUsingMimeType(postRequestParam));



        Request okHttpRequest =builder.build();

        // The specific exception catches are subclasses of IOException and must precede it; each
        // one sets a different status code on feedResponse.
        try {

            // No cache entry is removed first; eviction happens only in the GET handler.
            Response okHttpResponse=mAdapter.execute(okHttpRequest);

            feedResponse.setHttpResponse(okHttpResponse);

            int responseCode = okHttpResponse.code();

            // Only 200 and 201 are treated as success; any other code goes to wrapHttpError.
            if (responseCode == 200 || (responseCode == 201)) {

                Log.d(TAG, "OkHttp: OkHttpManager Post Request Success Code-" + responseCode);

                // Unlike the GET handler, the body is always read on success, whatever the
                // parameters say.
                String toBeCached=mAdapter.getResponseBody(okHttpResponse);

                if(null != toBeCached){
                    // The body is stored with the current epoch time in milliseconds, given as a
                    // string.
                    feedResponse.setResonseString(toBeCached,String.valueOf(new Date().getTime()));

                }

                feedResponse.setSucessStatus(true);

                feedResponse.setStatusCode(FeedResponse.RESULT_OK);

            }else{

                mAdapter.wrapHttpError(okHttpResponse, feedResponse);

            }

        }catch(UnknownHostException exception) {

            Log.e(TAG, "OkHttp: Unable to communicate to server.Is your network available?Sometimes android devices shows false netowrk status");
            feedResponse.setStatusCode(FeedResponse.NEWORK_UNAVAILABLE);

        }catch (ProtocolException exception) {
            if(null!=exception.getStackTrace()) exception.printStackTrace();
            Log.e(TAG, "OkHttp: Unable to process request.Please check above logcat");
            feedResponse.setStatusCode(FeedResponse.UNKNOWN_NETWORK_ERROR);

        }catch (SocketTimeoutException exception) {
            if(null!=exception.getStackTrace()) exception.printStackTrace();
            Log.e(TAG,"OkHttp: Connection timeout for URL "+url  +" Please check your device network.");
            feedResponse.setStatusCode(FeedResponse.SERVER_TIME_OUT);

        } catch (IOException exception) {
            if(null!=exception.getStackTrace()) exception.printStackTrace();
            Log.e(TAG, "OkHttp: Unable to process request.Please check above logcat");
            feedResponse.setStatusCode(FeedResponse.UNKNOWN_ERROR);
        }

    }
}
