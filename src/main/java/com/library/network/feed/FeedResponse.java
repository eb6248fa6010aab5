/*
 * Holds the outcome of one feed call: success and empty flags, a library status code, the raw HTTP
 * code and okhttp response, the body text or parsed object, a cache flag and a timestamp. Both
 * setters that take a timestamp overwrite it, so it reflects whichever of body or object was set
 * last.
 */
package com.library.network.feed;

import com.library.basemodels.BusinessObject;
import com.library.basemodels.Response;

public class FeedResponse extends Response {

    /**
     * Negative constants mark library-side failures and positive ones success kinds, and none
     * equals the -1 the constructor stores.
     */
    public static final int USER_CANCELLED = -1101;
    public static final int CALL_BACK_HANDLER = -1102;
    public static final int FEED_URL_NULL_EMPTY = -1001;
    public static final int NEWORK_UNAVAILABLE = -1002;
    public static final int SERVER_TIME_OUT = -1003;
    public static final int UNKNOWN_ERROR = -1004;
    public static final int UNKNOWN_NETWORK_ERROR = -1005;
    public static final int                           PARSING_FALIED            = -1201;
    public static final int RESULT_OK = 1;
    public static final int RESULT_CREATED = 2;
    public static final int PUT_REQ_SUCCESS = 3;
    public static final int POST_REQ_SUCCESS = 4;
    private static final long serialVersionUID = 1L;
    private int feedStatusCode;
    /**
     * Boxed flags: a setter given null makes the getter return null, which throws on unboxing in a
     * condition.
     */
    private Boolean hasSucceed;
    private Boolean isNullEmpty;
    private String responseString;
    private BusinessObject businessObj;
    private Boolean isDataFromCache;
    private int httpResponseCode;
    private okhttp3.Response httpResponse;

    private String timeStamp;

    /**
     * Starts as a failed, empty result with both codes at -1 and not from cache, so a call that
     * never sets them reads as unsuccessful.
     */
    public FeedResponse() {
        this.hasSucceed = false;
        this.isNullEmpty = true;
        this.feedStatusCode = -1;
        this.httpResponseCode = -1;
        this.isDataFromCache = false;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public Boolean hasSucceeded() {
        return hasSucceed;
    }

    public void setSucessStatus(Boolean hasSucceed) {
        this.hasSucceed = hasSucceed;
    }

    public Boolean issNullEmpty() {
        return isNullEmpty;
    }

    public void setNullEmptyStatus(Boolean isNullEmpty) {
        this.isNullEmpty = isNullEmpty;
    }

    public int getStatusCode() {
        return feedStatusCode;
    }

    public void setStatusCode(int feedStatusCode) {
        this.feedStatusCode = feedStatusCode;
    }

    public String getResonseString() {
        return responseString;
    }

    /**
     * The timestamp is replaced even when null is passed. wrapHttpError passes the current one
     * back in order to keep it.
     */
    public void setResonseString(String resonseString, String timestamp) {
        this.timeStamp = timestamp;
        this.responseString = resonseString;
    }

    public okhttp3.Response getHttpResponse() {
        return httpResponse;
    }

    public void setHttpResponse(okhttp3.Response httpResponse) {
        this.httpResponse = httpResponse;
    }

    public int getHttpResponseCode() {
        return httpResponseCode;
    }

    public void setHttpResponseCode(int httpResponseCode) {
        this.httpResponseCode = httpResponseCode;
    }

    public BusinessObject getBusinessObj() {
        return businessObj;
    }

    public void setBusinessObj(BusinessObject bo, String timeStamp) {
        this.timeStamp = timeStamp;
        this.businessObj = bo;
    }

    public Boolean isDataFromCache() {
        return isDataFromCache;
    }

    public void setDataFromCache(Boolean isDataFromCache) {
        this.isDataFromCache = isDataFromCache;
    }

}
