/*
 * Runs one HTTP GET, described by a GetReqFeedParam, through an OkHttpAdapter and records the
 * outcome in a FeedResponse supplied by the caller. execute builds the OkHttp request from the URL
 * and headers and may first evict the cached entry. It then executes the request and either stores
 * the code, body and success status or lets the adapter translate an HTTP error. Network
 * exceptions are turned into FeedResponse status codes instead of being thrown. The parameters and
 * adapter are fixed in the constructor and reused by every execute call.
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
 * OkHttp GET API call handler.
 *
 */
public class OKGetFeedRequest implements FeedRequest{

    /**
     * TAG is computed when the class loads, so the FeedManager singleton must already be usable at
     * that point; the "-GET" suffix keeps these log lines apart from the POST handler's.
     */
    private static final String TAG = FeedManager.getInstance().getLoggingTag()+"-GET";

    private FeedParams.GetReqFeedParam getRequest;
    private OkHttpAdapter mAdapter;

    public OKGetFeedRequest(FeedParams.GetReqFeedParam getRequest, OkHttpAdapter adapter) {
        this.getRequest = getRequest;
        mAdapter=adapter;
    }

    @Override
    public void execute(FeedResponse feedResponse) {

        // With no request, no URL or no response holder, execute returns silently and leaves every
        // field of feedResponse unset.
        if((null == getRequest) || (TextUtils.isEmpty(getRequest.url)) ||(null == feedResponse)){
            return;
        }
        // Only surrounding whitespace is trimmed, and each inner space is encoded, so " top news "
        // becomes "top%20news".
        String url = getRequest.url.trim().replace(" ", "%20");
        Request.Builder builder=new Request.Builder()
                .url(url);

        if (getRequest.httpHeaderParams != null) {

            for(NameValuePair nameValuePair : getRequest.httpHeaderParams) {
                // Pairs with a null name or value are skipped, because OkHttp's addHeader rejects
                // nulls.
                if(null != nameValuePair && (null != nameValuePair.getName()) && (null != nameValuePair.getValue())) {
                    builder.addHeader(nameValuePair.getName(), nameValuePair.getValue());
                }
            }
        }

        // addHeader appends rather than replaces, so this fixed User-Agent is sent alongside any
        // User-Agent the caller supplied.
        builder.addHeader("User-Agent", "toiappandroid");


        Request okHttpRequest =builder.build();



        // The three specific catches are subclasses of IOException and must stay ahead of it, or
        // the code will not compile; each maps to its own FeedResponse status code.
        try {

            // A forced refresh asks the adapter to drop the cached entry for this exact request
            // before it runs, so the answer cannot come from that entry.
            if(getRequest.isToBeRefresh){
                mAdapter.removeCacheEntry(okHttpRequest);
            }
            Response okHttpResponse=mAdapter.execute(okHttpRequest);
            feedResponse.setHttpResponse(okHttpResponse);

            int responseCode = okHttpResponse.code();

            feedResponse.setHttpResponseCode(responseCode);

            // Only 200 and 201 count as success; every other code, including other 2xx codes, goes
            // to the adapter's error wrapping.
            if (responseCode == 200 || (responseCode == 201)) {

                Log.d(TAG, "OkHttp: Get Request Success Code-" + responseCode);

                // When readResponse is false the body is never read, yet the request is still
                // marked successful with RESULT_OK.
                if(getRequest.readResponse){

                    String toBeCached=mAdapter.getResponseBody(okHttpResponse);

                    if(null != toBeCached){
                        // The body is stored together with the current time in epoch milliseconds,
                        // converted to a string.
                        feedResponse.setResonseString(toBeCached,String.valueOf(new Date().getTime()));
                    }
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
            Log.e(TAG,"OkHttp: FConnection timeout for URL "+url  +" Please check your device network.");
            feedResponse.setStatusCode(FeedResponse.SERVER_TIME_OUT);

        } catch (IOException exception) {
            if(null!=exception.getStackTrace()) exception.printStackTrace();
            Log.e(TAG, "OkHttp: Unable to process request.Please check above logcat");
            feedResponse.setStatusCode(FeedResponse.UNKNOWN_ERROR);
        }
    }
}
