package com.library.network.feed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;
import android.util.Log;

import com.library.asynctask.TaskManager;
import com.library.asynctask.TaskURLMap;
import com.library.basemodels.BusinessObject;
import com.library.basemodels.Response;
import com.library.db.helper.DBContentProvider;
import com.library.db.tables.FeedTable;
import com.library.network.HttpManager;
import com.library.parsers.JSONParserAdapter;
import com.library.utils.Serializer;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

/**
 * Features
 * 1.Time based and local cache
 * 2.Detach callbacks of a task on demand
 * 3.Support both model based and string based responses
 * 4.Support persistent DB and local Memory cache
 * 5.Supports GET and POST requests
 * 6.Prefetching data to store in DB, support model based prefetching
 */
public class FeedManager {
    private static final Object lock = new Object();
    private static FeedManager mInstance = null;
    private Context mContext;
    private AppErrorListner mErrorListner;
    private Boolean mEnableDebugging = true;
    private String mDebugTag = "FeedManager";
    /**
     * Keyed by url. Each value is either a BusinessObject (model requests) or a String (string
     * requests). Readers cast according to the request's modelClassName, so one url must always be
     * fetched in the same mode.
     */
    private static HashMap<String, Object> hmpCache = new HashMap<>();
    /**
     * Values must be epoch-millisecond strings, since expiry parses them with Long.parseLong and
     * compares them with Date.getTime().
     */
    private static HashMap<String, String> hmpUrlTimeStamp = new HashMap<>();
    private static HashMap<String, Boolean> hmpOfflineCache = new HashMap<>();
    private ArrayList<TaskURLMap> arrListTaskUrlMap = new ArrayList<>();
    /**
     * Default expiry is 4 * 60 = 240 minutes, i.e. 14400 seconds. A request's positive
     * cacheTimeInMins overrides it.
     */
    private int FEED_CACHED_TIME_THRESHOLD_MINS = 4 * 60;//Default(CacheTime for every URl)
    private int MAX_URL_CACHE_COUNT = 150;//Default
    private boolean IS_MAX_URL_CACHE_REQUIRED = true;//Default
    private ArrayList<String> urlListForMaximumCapping;
    private boolean hasInitialized=false;

    private FeedManager() {
        // to prevent instantiation by other classes
    }


    public String getLoggingTag() {
        return mDebugTag == null ? "FeedManager" : mDebugTag;
    }

    public Context getContext() {
        if (mContext == null)
            throw new IllegalStateException("FeedLib not initialised, Can't proceed futher");
        return mContext;
    }

    /**
     * Gives instance of Feed manager to use universally
     *
     * @return object of FeedManager
     */
    public static FeedManager getInstance() {
        synchronized (lock) {
            if (mInstance == null) {
                //initialise new instance
                mInstance = new FeedManager();
            }
        }
        return mInstance;
    }

    /**
     * Provide details for maximum cache count and configurtion for same
     *
     * @param context             - activity context to initialise
     * @param maxUrlCacheCount    - Max number of entries will be store at any time
     * @param isMaxUrlCacheNeeded -- To activate the functionality of maximum values!
     */
    public void checkSetCache(Context context, int maxUrlCacheCount, boolean isMaxUrlCacheNeeded) {
        //Store Url Cache Count
        MAX_URL_CACHE_COUNT = maxUrlCacheCount;

        IS_MAX_URL_CACHE_REQUIRED = isMaxUrlCacheNeeded;

        // The max-count settings above are stored on every call. If initDBHelper ran first,
        // hasInitialized is already true and the debuggable-flag detection below is skipped.
        if (!hasInitialized) {
            // if in debug mode, enable debugging
            mEnableDebugging = (0 !=
                    (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE));

            // Called while hasInitialized is still false, so its own guard lets it run.
            initDBHelper(context);
            hasInitialized=true;
        }

    }

    /**
     * Set Default Feed Cache Threshold time for the feed manager, also call init of feed
     * library so the DB operation of same can be performed
     *
     * @param defaultFeedCachedThresholdMinutes
     * @param context
     * @param maxUrlCacheCount    - Max number of entries will be store at any time
     * @param isMaxUrlCacheNeeded -- To activate the functionality of maximum values
     */
    public void checkSetCache(Context context, int defaultFeedCachedThresholdMinutes, int maxUrlCacheCount, boolean isMaxUrlCacheNeeded) {
        FEED_CACHED_TIME_THRESHOLD_MINS = defaultFeedCachedThresholdMinutes;
        checkSetCache(context, maxUrlCacheCount, isMaxUrlCacheNeeded);
    }


    public void initDBHelper(Context context) {
        if(!hasInitialized) {
            // Holds the application context rather than the passed one, so the long-lived
            // singleton does not keep an activity alive.
            mContext = context.getApplicationContext();
            DBContentProvider.getInstance(context);
            hasInitialized=true;
        }
    }

    public void initDBHelper(Context context, AppErrorListner errorListner) {
        // The listener is replaced on every call, even after initialisation has happened.
        this.mErrorListner = errorListner;
        initDBHelper(context);
    }

    public void clearFeedManager(){
        new FeedTable().clearData(mContext);
        arrListTaskUrlMap.clear();
        synchronized (lock) {
            hmpCache.clear();
            hmpUrlTimeStamp.clear();
            hmpOfflineCache.clear();
        }

        // Lets a later checkSetCache or initDBHelper run initialisation again. mContext is kept.
        hasInitialized=false;

    }

    public void setDebugingEnable(Boolean enable, String tag) {
        mEnableDebugging = enable;
        mDebugTag = tag;
    }

    public void insertPrefetchedDataInFeedDB(final HashMap<String, BusinessObject> hmpOfflineCache) {

        // Runs on the TaskManager queue. The parameter hmpOfflineCache shadows the static field of
        // the same name, which is not updated here. A missing context throws on the background
        // thread, not at the call site.
        TaskManager.getInstanse().queueJob(new TaskManager.TaskListner() {
            @Override
            public Object doBackGroundTask() {

                if (mContext == null)
                    throw new NullPointerException("Please initialize DB helper first. Please call initDBHelper from Your splash screen or Home.");

                if (hmpOfflineCache != null) {
                    new FeedTable().insertOfflineMapFeed(mContext, hmpOfflineCache);
                }


                return null;
            }

            @Override
            public void onBackGroundTaskCompleted(Object object) {

            }
        });

    }


    /**
     * Api to execute get or post or put request
     *
     * @param abstractFeedParam
     * @param context
     */
    public void executeRequest(FeedParams.FeedParam abstractFeedParam, Context context) {
        // An unrecognised param type does nothing, and no callback fires.
        if (abstractFeedParam instanceof FeedParams.GetReqFeedParam) {
            executeGetRequest((FeedParams.GetReqFeedParam) abstractFeedParam, context);
        } else if (abstractFeedParam instanceof FeedParams.PostReqFeedParam) {
            executePostRequest((FeedParams.PostReqFeedParam) abstractFeedParam, context);
        } else if (abstractFeedParam instanceof FeedParams.PutReqFeedParam) {
            executePutRequest((FeedParams.PutReqFeedParam) abstractFeedParam, context);
        }
    }

    /**
     * Api to execute get or post or put request
     *
     * @param abstractFeedParam
     */
    public void executeRequest(FeedParams.FeedParam abstractFeedParam) {
        // The null context reaches HttpManager.getInstance, which uses a context only on its first
        // call.
        executeRequest(abstractFeedParam, null);
    }

    /**
     * Stop the request by detaching all callbacks
     * Note: TaskId is activitiId here
     *
     * @param activityId its activityId
     */
    public void removeCallBacks(int activityId) {

        // addTaskUrlMapping keeps one entry per task id, so at most one entry matches. Removing it
        // makes hasCallbackRemoved report true for every pending request of that id, until a later
        // request re-adds the mapping.
        int index = -1;
        for (TaskURLMap taskURLMap : arrListTaskUrlMap) {

            if (taskURLMap.getTaskId() == activityId) {
                index = arrListTaskUrlMap.indexOf(taskURLMap);
            }

        }

        if (index != -1)
            arrListTaskUrlMap.remove(index);
    }

    /**
     * @param getFeedParam the GetReqFeedParam which would be used for making the Get requests
     * @param context
     */
    protected void executeGetRequest(FeedParams.GetReqFeedParam getFeedParam, final Context context) {

        // check for mandatory parameters
        checkForMendatoryParams(getFeedParam);

        final String url = getFeedParam.url;
        final FeedResponse feedResponse = new FeedResponse();
        // check for refresh all false
        if (!getFeedParam.isToBeRefresh) {

            // check if caching time is expired
            if (!hasCachingTimeExpired(getFeedParam)) {

                // if check is true, then check if data present locally
                if (hasDataFoundInLocalCache(url, feedResponse, getFeedParam.modelClassName == null ? false : true)) {
                    if (mEnableDebugging)
                        Log.i(mDebugTag, url + " CACHE : Refresh false,caching time not expired,from cache.");
                    getFeedParam.onDataProcessed.onDataProcessed(feedResponse);
                    return;
                }
            }
        }


        final int activtyTaskId = getFeedParam.activityTaskId;
        // Must be registered before queuing, or hasCallbackRemoved would treat the task as already
        // detached.
        addTaskUrlMapping(activtyTaskId, url);// track url against the task
        TaskManager.getInstanse().queueJob(new TaskManager.TaskListner() {
            @Override
            public void onBackGroundTaskCompleted(Object object) {

                // For a detached task the result is dropped silently, and the error listener is
                // not called either.
                if (hasCallbackRemoved(activtyTaskId)) {
                    return;
                }
                // On server failure without refresh, fall back to the in-memory cache
                if (!feedResponse.hasSucceeded() && getFeedParam.isToBeRefresh == false && hasDataFoundInLocalCache(url, feedResponse, getFeedParam.modelClassName == null ? false : true)) {
                    if (mEnableDebugging)
                        Log.i(mDebugTag, url + " Refresh false,caching time expired,server failed,from cache.");
                    getFeedParam.onDataProcessed.onDataProcessed(feedResponse);
                    return;
                }

                if (!feedResponse.hasSucceeded()) {
                    if (mErrorListner != null)
                        mErrorListner.onErrorListner(feedResponse);
                    if (mEnableDebugging)
                        Log.i(mDebugTag, url + " FAILURE.");
                }
                // The callback fires for success and failure alike. Failures reach the error
                // listener first.
                getFeedParam.onDataProcessed.onDataProcessed(feedResponse);
            }

            @Override
            public Object doBackGroundTask() {

                // Runs before the lookup, even when the answer ends up coming from the DB.
                HttpManager.getInstance(context).clearCookies(getFeedParam.isToClearCookies);
                // check if refresh all is false and the data present in db and the caching time if not expired
                if (!getFeedParam.isToBeRefresh && hasDataFoundInDB(url, feedResponse, getFeedParam.modelClassName == null ? false : true) && !hasCachingTimeExpired(getFeedParam)) {

                    if (mEnableDebugging)
                        Log.i(mDebugTag, url + " From DB");

                } else {
                    // make http request from network
                    HttpManager.getInstance(context).executeGetRequest(getFeedParam, feedResponse);
                    // By default it shows that content is served from server so mark dataFromCache false
                    feedResponse.setDataFromCache(false);
                    if (feedResponse.hasSucceeded()) {
                        if (mEnableDebugging)
                            Log.i(mDebugTag, url + " From Server");
                        if (getFeedParam.modelClassName != null) {

                            BusinessObject businessObject = JSONParserAdapter.getBusinessObject(getFeedParam, feedResponse);
                            // The status -1201 marks a parse or empty-body failure, so the
                            // completion callback takes the failure path.
                            if (businessObject == null) {
                                if (mEnableDebugging)
                                    Log.e(mDebugTag, url + " PARSING :  failed for Url : ");
                                feedResponse.setSucessStatus(false);
                                feedResponse.setStatusCode(FeedResponse.PARSING_FALIED);

                            } else {

                                // The timestamp is stored even when isToBeCached is false, so
                                // expiry also governs the in-memory copy.
                                synchronized (lock) {
                                    hmpUrlTimeStamp.put(url, feedResponse.getTimeStamp());
                                }
                                String strObject = Serializer.serialize(businessObject);
                                if (getFeedParam.isToBeCached) {
                                    // insert in Feed Table
                                    if (mContext == null)
                                        throw new NullPointerException("Please initialize DB helper first. Please call initDBHelper from Your splash screen or Home.");
                                    if (strObject != null) {
                                        String urlId = null;
                                        // An empty urlId is passed to the DB as null.
                                        if (!TextUtils.isEmpty(getFeedParam.urlId))
                                            urlId = getFeedParam.urlId;

                                        insertInFeedDB(url, feedResponse.getTimeStamp(), Serializer.serialize(businessObject), false, urlId);
                                    }
                                }

                                // hmpCache is filled regardless of isToBeCached. That flag only
                                // decides the DB write.
                                synchronized (lock) {
                                    feedResponse.setBusinessObj(businessObject, hmpUrlTimeStamp.get(url));
                                    hmpCache.put(url, businessObject);
                                }
                            }

                        } else {
                            String strResponse = feedResponse.getResonseString();
                            // An empty body with no model is marked failed and returns before
                            // anything reaches hmpCache or hmpUrlTimeStamp.
                            if (TextUtils.isEmpty(strResponse)) {
                                if (mEnableDebugging)
                                    Log.e(mDebugTag, url + " MODEL NAME Not Passed: failed for Url : ");
                                feedResponse.setSucessStatus(false);
                                feedResponse.setStatusCode(FeedResponse.PARSING_FALIED);
                                return null;

                            } else {
                                synchronized (lock) {
                                    hmpUrlTimeStamp.put(url, feedResponse.getTimeStamp());
                                }
                                if (getFeedParam.isToBeCached) {
                                    // insert in Feed Table
                                    if (mContext == null)
                                        throw new NullPointerException("Please initialize DB helper first. Please call initDBHelper from Your splash screen or Home.");
                                    insertInFeedDB(url, feedResponse.getTimeStamp(), strResponse, false, null);
                                }
                            }
                            synchronized (lock) {
                                hmpCache.put(url, strResponse);
                            }
                        }
                    }
                }
                return null;
            }
        });
    }

    /**
     * @param postFeedParam the PostReqFeedParam which would be used for making the POST requests
     * @param context
     */
    protected void executePostRequest(FeedParams.PostReqFeedParam postFeedParam, final Context context) {
        // check for mandatory parameters
        checkForMendatoryParams(postFeedParam);

        // POST requests skip every cache and are never stored. Only the task mapping is shared
        // with GET.
        final String url = postFeedParam.url;
        final FeedResponse feedResponse = new FeedResponse();
        final int activtyTaskId = postFeedParam.activityTaskId;
        addTaskUrlMapping(activtyTaskId, url);// track url against the task
        TaskManager.getInstanse().queueJob(new TaskManager.TaskListner() {

            @Override
            public void onBackGroundTaskCompleted(Object object) {
                if (hasCallbackRemoved(activtyTaskId)) {
                    return;
                }
                if (feedResponse.hasSucceeded()) {
                    if (mEnableDebugging)
                        Log.i(mDebugTag, url + " SERVER: success.");
                } else {
                    if (mErrorListner != null)
                        mErrorListner.onErrorListner(feedResponse);
                    if (mEnableDebugging)
                        Log.i(mDebugTag, url + " FAILURE.");
                }
                postFeedParam.onDataProcessed.onDataProcessed(feedResponse);
            }

            @Override
            public Object doBackGroundTask() {
                if (mEnableDebugging)
                    Log.i(mDebugTag, url + " SERVER call");
                // make http request from network
                HttpManager.getInstance(context).clearCookies(postFeedParam.isToClearCookies);
                HttpManager.getInstance(context).executePostRequest(postFeedParam, feedResponse);

                if (feedResponse.hasSucceeded()) {
                    if (postFeedParam.modelClassName != null) {
                        BusinessObject businessObject = JSONParserAdapter.getBusinessObject(postFeedParam, feedResponse);
                        if (businessObject == null) {
                            if (mEnableDebugging)
                                Log.e(mDebugTag, url + " PARSING :  failed for Url : ");
                            feedResponse.setSucessStatus(false);
                            feedResponse.setStatusCode(FeedResponse.PARSING_FALIED);
                            // Returning here leaves the business object unset. The failure is
                            // carried by the -1201 status.
                            return null;
                        }
                        // No timestamp is attached, since POST results are not cached.
                        feedResponse.setBusinessObj(businessObject, null);
                    } else {
                        String strResponse = feedResponse.getResonseString();
                        if (TextUtils.isEmpty(strResponse)) {
                            if (mEnableDebugging)
                                Log.e(mDebugTag, url + " MODEL NAME Not Passed: failed for Url : ");
                            feedResponse.setSucessStatus(false);
                            feedResponse.setStatusCode(FeedResponse.PARSING_FALIED);
                        }
                    }
                }
                return null;
            }
        });
    }

    /**
     * @param putFeedParam the PutReqFeedParam which would be used for making the Put requests
     * @param context
     */
    protected void executePutRequest(FeedParams.PutReqFeedParam putFeedParam, final Context context) {

    }

    /**
     * Check for mendatory parameters To make the request
     *
     * @param feedParam the FeedParam which would be used for either GET/POST/PUT requests
     */
    private void checkForMendatoryParams(FeedParams.FeedParam feedParam) {
        String url = feedParam.url;
        OnDataProcessed callbackHandler = feedParam.onDataProcessed;

        // Both checks throw only while debugging is enabled. Otherwise an empty url or a null
        // callback is let through.
        if (url == null || url.length() == 0)
            if (mEnableDebugging)
                throw new NullPointerException("URL is null or url length is 0.");

        if (callbackHandler == null && mEnableDebugging)
            throw new NullPointerException("Callbackhandler can't be null.");

        return;
    }

    /**
     * To Detach any destroyed task
     *
     * @param activityTaskId
     */
    private Boolean hasCallbackRemoved(int activityTaskId) {
        Boolean hasRemoved;

        // An id of -1 means untracked, and such requests are never detached.
        if (activityTaskId == -1) {
            return false;
        }
        hasRemoved = false;
        for (TaskURLMap taskURLMap : arrListTaskUrlMap) {
            if (taskURLMap.getTaskId() == activityTaskId) {
                hasRemoved = true;
            }
        }

        // Detached means no mapping is left for the id, i.e. removeCallBacks has run since
        // addTaskUrlMapping.
        return !hasRemoved;
    }

    /**
     * Map all templates urls to taskId to track the task and its url
     *
     * @param mActivityTaskId id of the activity/fragment task, -1 skips the mapping
     * @param strUrl          feed urls that was executed in the corresponding activity/fragment
     */
    private void addTaskUrlMapping(int mActivityTaskId, String strUrl) {

        // An id of -1 opts out of tracking, and hasCallbackRemoved treats it the same way.
        if (mActivityTaskId == -1) {
            return;
        }

        Boolean hasUrlMapped = false;

        TaskURLMap taskUrlMap = null;
        // There is one TaskURLMap per task id. Further urls for that id are appended, duplicates
        // included.
        for (TaskURLMap temp : arrListTaskUrlMap) {
            if (temp.getTaskId() == mActivityTaskId) {
                taskUrlMap = temp;
                hasUrlMapped = true;
                break;
            }
        }
        if (!hasUrlMapped) {
            taskUrlMap = new TaskURLMap();
            taskUrlMap.setTaskId(mActivityTaskId);
            taskUrlMap.getArrLstUrl().add(strUrl);
            arrListTaskUrlMap.add(taskUrlMap);
        } else {
            if (taskUrlMap != null)
                taskUrlMap.getArrLstUrl().add(strUrl);
        }
    }

    /**
     * isModelClassPresent must match how the url was cached. A String read as a model throws
     * ClassCastException, and a BusinessObject read as a string goes through toString.
     */
    private Boolean hasDataFoundInLocalCache(String url, FeedResponse feedResponse, Boolean isModelClassPresent) {

        synchronized (lock) {
            if (hmpCache.containsKey(url)) {

                feedResponse.setSucessStatus(true);
                feedResponse.setDataFromCache(true);
                if (isModelClassPresent)
                    feedResponse.setBusinessObj((BusinessObject) hmpCache.get(url), hmpUrlTimeStamp.get(url));
                else
                    feedResponse.setResonseString((hmpCache.get(url)).toString(), hmpUrlTimeStamp.get(url));

                return true;
            } else
                return false;
        }
    }

    public Object getDataObjectFromLocalCache(String url) {
        synchronized (lock) {
            return hmpCache.get(url);
        }
    }

    private Boolean hasCachingTimeExpired(FeedParams.GetReqFeedParam feedParams) {
        String url = feedParams.url;
        // Use the request's cache time if set, else the default
        int FEED_CACHED_TIME_THRESHOLD_MINS = this.FEED_CACHED_TIME_THRESHOLD_MINS;
        if (feedParams.cacheTimeInMins > 0) {
            FEED_CACHED_TIME_THRESHOLD_MINS = feedParams.cacheTimeInMins;
        }
        // If data is found for current URL in the map then only calculate the cache time, else get the data from server
        synchronized (lock) {
            if (hmpUrlTimeStamp.containsKey(url)) {
                long lCurrentTimeStamp = new Date().getTime();
                // Example: stored 1000000 ms and now 15400000 ms gives diff = 14400 s. That is
                // not above 240 * 60 = 14400, so the data is still fresh, and one more second
                // expires it. A non-numeric stored value throws NumberFormatException.
                long lStoredTimeStamp = Long.parseLong(hmpUrlTimeStamp.get(url));
                int diff = (int) ((lCurrentTimeStamp - lStoredTimeStamp) / 1000);
                if (diff > (FEED_CACHED_TIME_THRESHOLD_MINS * 60)) {
                    if (mEnableDebugging)
                        Log.i(mDebugTag, url + "CACHE:Expired");
                    return true;
                }
                return false;
            } else {
                // No timestamp means not expired. The caller then relies on the cache lookups,
                // which fail when nothing is stored.
                return false;
            }
        }
    }

    /**
     * Get the data from DB for corresponding url
     *
     * @param url
     * @return Returns true if data is found for corresponding URL else false
     */
    private Boolean hasDataFoundInDB(String url, FeedResponse feedResponse, Boolean isModelClassPresent) {

        // getFeed is handed the in-memory maps. On success the response is built from hmpCache and
        // hmpUrlTimeStamp, so they must then hold this url.
        synchronized (lock) {
            if (new FeedTable().getFeed(mContext, url, hmpCache, hmpUrlTimeStamp, isModelClassPresent)) {

                feedResponse.setSucessStatus(true);
                feedResponse.setDataFromCache(true);

                if (isModelClassPresent)
                    feedResponse.setBusinessObj((BusinessObject) hmpCache.get(url), hmpUrlTimeStamp.get(url));
                else
                    feedResponse.setResonseString((hmpCache.get(url)).toString(), hmpUrlTimeStamp.get(url));

                return true;
            } else
                return false;
        }
    }

    public Boolean hasPrefetchedDataFoundInDB(String strURL) {

        // The in-memory map answers first. The DB lookup is handed the same map.
        synchronized (lock) {
            if (hmpOfflineCache.containsKey(strURL)) {
                return true;
            }

            return new FeedTable().getFeedForPrefetching(mContext, strURL, hmpOfflineCache);
        }

    }

    /**
     * Insert a feed in DB against corresponding url
     *
     * @param url
     * @param strTimestamp
     * @param value
     * @param isPropirity
     * @param urlId
     */
    private void insertInFeedDB(final String url, String strTimestamp, String value, Boolean isPropirity, String urlId) {
        if (mContext == null)
            throw new NullPointerException("Please initialize DB helper first. Please call initDBHelper from Your splash screen or Home.");
        // A null value writes nothing, but an empty string is still written.
        if (value != null) {
            new FeedTable().insertFeed(mContext, url, strTimestamp, value, isPropirity, urlId);
        }
    }

    public void deleteInFeedDB(String url) {
        if (mContext == null)
            throw new NullPointerException("Please initialize DB helper first. Please call initDBHelper from Your splash screen or Home.");
        if (!TextUtils.isEmpty(url)) {
            new FeedTable().deleteFeed(mContext, url);
        }
    }

    public void clearCache(String strUrl) {
        // The timestamp stays, so expiry for this url is still measured from the last fetch.
        synchronized (lock) {
            hmpCache.remove(strUrl);
        }
    }

    /**
     * Keeps the feed table within the given capping size; does nothing before initialisation
     *
     * @param maxPageSize Capping page size
     */
    public void maintainCapping(int maxPageSize) {
        if (mContext != null)
            new FeedTable().maintainCapping(mContext, maxPageSize);
    }

    public interface OnDataProcessed {
        /**
         * @param feedResponse when True then parsed object is passed
         *                     else Default callback will have the string response
         */
        void onDataProcessed(Response feedResponse);
    }

    public interface AppErrorListner {
        void onErrorListner(FeedResponse feedResponse);
    }

    /**
     * Writes the DB row and the timestamp but not hmpCache, so a later GET finds the data through
     * the DB lookup. strTimeStamp must be an epoch-millisecond string for the expiry check.
     */
    public void forceCache(String strUrl, String strTimeStamp, String strResponse) {
        insertInFeedDB(strUrl, strTimeStamp, strResponse, false, null);

        synchronized (lock) {
            hmpUrlTimeStamp.put(strUrl, strTimeStamp);
        }
    }
}
