/*
 * Gathers the settings for one GET, POST or PUT feed call into public-field objects and fills them
 * through fluent builders. Each builder creates its param object in its constructor. Each setter
 * writes one field and returns the builder. build() hands back that same instance, so setters
 * called after build() still change the returned object. The base FeedParam fields (URL, callback,
 * model class, custom parser) are shared by all three request kinds, and the subclasses add
 * headers, bodies and caching flags.
 */
package com.library.network.feed;

import com.library.helpers.NameValuePair;
import com.library.parsers.Parser;
import com.library.utils.HttpUtil;

import java.util.List;

public class FeedParams {

    /**
     * Fields every request kind carries. The one-argument Get and Post builder constructors leave
     * onDataProcessed null, and modelClassName and customParser stay null unless set.
     */
    public static abstract class FeedParam {

        public String url;
        public FeedManager.OnDataProcessed onDataProcessed;
        public Class<?> modelClassName;
        public Parser customParser;
    }

    /**
     * Lets callers build any request kind through one type. Each concrete build() returns the
     * builder's own param field rather than creating a new object per call.
     */
    public static abstract class FeedParamBuilder {

        public abstract FeedParam build();
    }

    public static class GetReqFeedParam extends FeedParam {

        public List<NameValuePair> httpHeaderParams;
        public int activityTaskId = -1;
        /**
         * Boxed, so isToBeRefreshed, isToBeCached and isToClearCookies can store null, unlike the
         * primitive flags.
         */
        public Boolean isToBeRefresh;
        public boolean isForceParse = false;
        public Boolean isToClearCookies,isToBeCached;
        public boolean isFileCaching;
        public int cacheTimeInMins;
        public FeedManager.OnDataProcessed onUpdatedDataFound;
        public String urlId;
        /**
         * No builder setter exists for this flag, so it changes only by writing the field
         * directly.
         */
        public boolean readResponse;

        /**
         * Defaults for a plain GET: no refresh, keep cookies, caching on, cacheTimeInMins -1, no
         * file caching, and read the response.
         */
        public GetReqFeedParam() {
            super();
            isToBeRefresh = isToClearCookies = false;
            isToBeCached = true;
            cacheTimeInMins = -1;
            isFileCaching = false;
            readResponse = true;
        }
    }

    public static class PostReqFeedParam extends FeedParam {

        public List<NameValuePair> httpHeaderParams;
        public List<NameValuePair> httpBodyParams;
        public int activityTaskId = -1;
        public Boolean isToClearCookies = false;
        /**
         * Starts at the library default MIME type. OkHttpAdapter reads httpBodyParams for
         * URL-encoded forms and mRequestBodyString for JSON UTF-8.
         */
        public HttpUtil.MIMETYPE mMimetype = HttpUtil.DEFAULT_MIME_TYPE;
        public String mRequestBodyString;
    }

    /**
     * Beyond the base fields it has only headers and body pairs, with no task id, cookie flag or
     * MIME type.
     */
    public static class PutReqFeedParam extends FeedParam {

        public List<NameValuePair> httpHeaderParams;
        public List<NameValuePair> httpBodyParams;
    }

    public static class GetParamBuilder extends FeedParamBuilder {

        private GetReqFeedParam paramGetReq;

        public GetParamBuilder(String url, FeedManager.OnDataProcessed onDataProcessed) {

            paramGetReq = new GetReqFeedParam();
            paramGetReq.url = url;
            paramGetReq.onDataProcessed = onDataProcessed;
        }

        public GetParamBuilder(String url) {
            paramGetReq = new GetReqFeedParam();
            paramGetReq.url = url;
        }

        @Override
        public GetReqFeedParam build() {
            return paramGetReq;
        }

        /**
         * Stores the caller's list itself, so later edits to that list show up in the param.
         */
        public GetParamBuilder setHttpHeaderParams(List<NameValuePair> httpHeaderParams) {
            this.paramGetReq.httpHeaderParams = httpHeaderParams;
            return this;
        }

        public GetParamBuilder setModelClassForJson(Class<?> nameClass) {
            this.paramGetReq.modelClassName = nameClass;
            return this;
        }

        public GetParamBuilder setActivityTaskId(int activityTaskID) {
            this.paramGetReq.activityTaskId = activityTaskID;
            return this;
        }

        public GetParamBuilder isToBeRefreshed(Boolean isRefreshNeeded) {
            this.paramGetReq.isToBeRefresh = isRefreshNeeded;
            return this;
        }

        public GetParamBuilder isToBeCached(Boolean isToBeCached) {
            this.paramGetReq.isToBeCached = isToBeCached;
            return this;
        }

        public GetParamBuilder isToClearCookies(Boolean value) {
            this.paramGetReq.isToClearCookies = value;
            return this;
        }

        /**
         * No range check is made; any int replaces the -1 default.
         */
        public GetParamBuilder setCachingTimeInMins(int cachingTime) {
            this.paramGetReq.cacheTimeInMins = cachingTime;
            return this;
        }

        /**
         * A second callback, kept apart from the onDataProcessed given at construction.
         */
        public GetParamBuilder setUpdatedDataListner(FeedManager.OnDataProcessed onDataProcessed){

            paramGetReq.onUpdatedDataFound = onDataProcessed;
            return this;
        }

        public GetParamBuilder setForceParse(boolean value) {

            paramGetReq.isForceParse = value;
            return this;

        }

        /**
         * Assigning the Boolean to the primitive field unboxes it, so passing null throws a
         * NullPointerException.
         */
        public GetParamBuilder setFileCachingEnabled(Boolean value) {

            paramGetReq.isFileCaching = value;
            return this;

        }

        public GetParamBuilder setCustomParsing(Parser customParser) {
            paramGetReq.customParser = customParser;
            return this;
        }

        public GetParamBuilder setUrlId(String urlId) {
            paramGetReq.urlId = urlId;
            return this;
        }
    }

    public static class PostParamBuilder extends FeedParamBuilder {

        PostReqFeedParam paramPostReq;

        public PostParamBuilder(String url, FeedManager.OnDataProcessed onDataProcessed) {

            paramPostReq = new PostReqFeedParam();
            paramPostReq.url = url;
            paramPostReq.onDataProcessed = onDataProcessed;
        }

        public PostParamBuilder(String url) {
            paramPostReq = new PostReqFeedParam();
            paramPostReq.url = url;
        }

        @Override
        public FeedParam build() {
            return paramPostReq;
        }

        /**
         * Declared to return FeedParamBuilder, so a chain continuing after this call can reach
         * only build(), not the Post-specific setters.
         */
        public FeedParamBuilder setHttpHeaderParams(List<NameValuePair> httpHeaderParams) {
            this.paramPostReq.httpHeaderParams = httpHeaderParams;
            return this;
        }

        public FeedParamBuilder setHttpBodyParams(List<NameValuePair> httpBodyParams) {
            this.paramPostReq.httpBodyParams = httpBodyParams;
            return this;
        }

        public PostParamBuilder setModelClassForJson(Class<?> nameClass) {
            this.paramPostReq.modelClassName = nameClass;
            return this;
        }

        public PostParamBuilder setActivityTaskId(int activityTaskID) {
            this.paramPostReq.activityTaskId = activityTaskID;
            return this;
        }

        public PostParamBuilder isToClearCookies(Boolean value) {
            this.paramPostReq.isToClearCookies = value;
            return this;
        }

        public PostParamBuilder setMimeType(HttpUtil.MIMETYPE mimeType) {
            this.paramPostReq.mMimetype = mimeType;
            return this;
        }

        public PostParamBuilder setRequestBodyString(String requestBodyString) {
            this.paramPostReq.mRequestBodyString = requestBodyString;
            return this;
        }

    }

    public static class PutParamBuilder extends FeedParamBuilder {

        PutReqFeedParam paramPutReq;

        /**
         * Put has only this two-argument constructor, so a callback argument is always passed,
         * though it may be null.
         */
        public PutParamBuilder(String url, FeedManager.OnDataProcessed onDataProcessed) {

            paramPutReq = new PutReqFeedParam();
            paramPutReq.url = url;
            paramPutReq.onDataProcessed = onDataProcessed;
        }

        @Override
        public FeedParam build() {
            return paramPutReq;
        }

        public FeedParamBuilder setHttpHeaderParams(List<NameValuePair> httpHeaderParams) {
            this.paramPutReq.httpHeaderParams = httpHeaderParams;
            return this;
        }

        public FeedParamBuilder setHttpBodyParams(List<NameValuePair> httpBodyParams) {
            this.paramPutReq.httpBodyParams = httpBodyParams;
            return this;
        }
    }


}
