/*
 * Fetches a list page through FeedManager, wraps every outcome in a Page and reports it to a
 * RequestListener. executeRequest rejects an empty URL at once; otherwise loadFeedData sends a GET
 * request whose callback branches on the request's load type. Some load types chain a second
 * loadFeedData call with a different originalLoadType, while request.mLoadType stays unchanged.
 * getRefreshType turns that pair into the refresh flag sent with each call, and every call is
 * tagged with this provider's hashCode.
 */
package com.list.controls.data.requests;

import android.text.TextUtils;

import com.library.basemodels.Response;
import com.library.network.feed.FeedManager;
import com.library.network.feed.FeedParams;
import com.library.network.feed.FeedResponse;
import com.list.controls.data.ListDataProvider;
import com.list.controls.data.LoadType;
import com.list.controls.data.interfaces.Listable;
import com.list.controls.data.page.Page;
import com.list.controls.presenter.ExecutionReason;
import com.list.controls.presenter.RequestListener;

import java.util.ArrayList;

public class FeedDataProvider<T extends Listable> implements ListDataProvider<T, FeedDataRequest<T>> {

    @Override
    public void executeRequest(final FeedDataRequest<T> request, final RequestListener requestListener) {

        // Checking for null or empty uRL
        if (TextUtils.isEmpty(request.getuRL())) {
            // TextUtils.isEmpty is true for null or "", and the check runs on the page-specific
            // URL from getuRL. Failure is reported with code -1001 and a Page built only from the
            // request's page number.
            requestListener.onRequestFail(maskPage(maskNull(request.getPage())), request, -1001);
            return;
        }

        loadFeedData(request, request.mLoadType, requestListener);
    }

    @Override
    public void removeCallback() {
        // Must use the same id that loadFeedData passes to setActivityTaskId, namely this object's
        // hashCode.
        FeedManager.getInstance().removeCallBacks(hashCode());
    }

    protected void loadFeedData(final FeedDataRequest<T> request, final int originalLoadType, final RequestListener requestListener) {

        //Check for whether it needs to be refreshed
        final boolean isToBeRefreshed = getRefreshType(request, originalLoadType);
        // The callback captures this call's originalLoadType, so each chained call judges its own
        // response, while the switch reads request.mLoadType, which nothing here changes.
        final FeedParams.FeedParamBuilder builder = new FeedParams.GetParamBuilder(request.getuRL(),
                new FeedManager.OnDataProcessed() {

                    @Override
                    public void onDataProcessed(Response responseObj) {

                        final FeedResponse response = (FeedResponse) responseObj;

                        // Load type values outside the four cases below produce no listener call
                        // at all.
                        switch (request.mLoadType) {
                            // FRESH and CACHE make a single attempt, and its success or failure
                            // goes straight to the listener.
                            case LoadType.FRESH:
                            case LoadType.CACHE:
                                if (response.hasSucceeded()) {
                                    final Listable businessObj = (Listable) response.getBusinessObj();
                                    requestListener.onRequestSuccess(maskPage(businessObj), request);
                                } else
                                    requestListener.onRequestFail(maskPage(maskNull(request.getPage())), request, response.getStatusCode());
                                break;

                            // On a first failure, TRY_FRESH retries once with CACHE as
                            // originalLoadType, which getRefreshType maps to true; that retry no
                            // longer matches request.mLoadType, so its failure is reported.
                            case LoadType.TRY_FRESH:
                                if (response.hasSucceeded()) {
                                    final Listable businessObj = (Listable) response.getBusinessObj();
                                    requestListener.onRequestSuccess(maskPage(businessObj), request);
                                } else if (request.mLoadType == originalLoadType) {
                                    // First attempt failed, retry with load type 3
                                    loadFeedData(request, LoadType.CACHE, requestListener);
                                } else {
                                    requestListener.onRequestFail(maskPage(maskNull(request.getPage())), request, response.getStatusCode());
                                }
                                break;

                            // CACHED_FRESH example: the first call (refresh false) succeeds from
                            // cache and the listener gets that page. A chained TRY_FRESH call
                            // (refresh true) then delivers a second success, and its failure is
                            // dropped. If the first call fails, a FRESH call follows and its
                            // failure is reported.
                            case LoadType.CACHED_FRESH:
                                if (response.hasSucceeded()) {
                                    final Listable businessObj = (Listable) response.getBusinessObj();
                                    requestListener.onRequestSuccess(maskPage(businessObj), request);

                                    if (request.mLoadType == originalLoadType && response.isDataFromCache())
                                        // Cached results were delivered, issue a refresh to get the latest data
                                        loadFeedData(request, LoadType.TRY_FRESH, requestListener);

                                } else if (request.mLoadType == originalLoadType) {
                                    // First attempt failed, issue a fresh request
                                    loadFeedData(request, LoadType.FRESH, requestListener);
                                } else if (originalLoadType != LoadType.TRY_FRESH) {
                                    requestListener.onRequestFail(maskPage(maskNull(request.getPage())), request, response.getStatusCode());
                                }
                                break;
                        }
                    }
                }).setModelClassForJson(request.getClassName())
                .setActivityTaskId(hashCode())
                .isToBeRefreshed(isToBeRefreshed);

        FeedManager.getInstance().executeRequest(builder.build());

    }

    /**
     * Builds a minimal Listable for failure reports: getPage and getTotalPages both return the
     * given page and getList returns null, so listeners get no list on failure.
     */
    private Listable maskNull(int page) {
        return new Listable() {
            @Override
            public int getPage() {
                return page;
            }

            @Override
            public int getTotalPages() {
                return page;
            }

            @Override
            public ArrayList<T> getList() {
                return null;
            }

            @Override
            public void setTotalPages(int pages) {
                // noimpl
            }
        };

    }

    /**
     * Wraps any Listable, whether from the response or from maskNull, in a Page before it reaches
     * the listener.
     */
    private Page maskPage(Listable listable) {
        return new Page<>(listable);
    }

    /**
     * Execution reasons 1 and 3 and load types 0 and 3 always refresh; type 1 refreshes when
     * request.mLoadType is 1 or 2, type 2 when it differs.
     */
    private boolean getRefreshType(FeedDataRequest<T> request, int originalLoadType) {

        // Pull-to-refresh and expiry execution reasons force a refresh whatever the load type.
        if (ExecutionReason.PULLTOREFRESH == request.getExecutionReason())
            return true;
        else if (ExecutionReason.EXPIRE == request.getExecutionReason()) {
            return true;
        }

        boolean isToBeRefreshed = false;

        if (originalLoadType == LoadType.FRESH)
            return true;

        // Load types not listed keep the false default. Example: a CACHED_FRESH request's first
        // call gets false, and its chained TRY_FRESH call gets true because request.mLoadType is
        // CACHED_FRESH.
        switch (originalLoadType) {
            case LoadType.TRY_FRESH:
                isToBeRefreshed = request.mLoadType == originalLoadType || request.mLoadType == LoadType.CACHED_FRESH;
                break;

            case LoadType.CACHED_FRESH:
                isToBeRefreshed = request.mLoadType != originalLoadType;
                break;

            case LoadType.CACHE:
                isToBeRefreshed = true;
                break;
        }


        return isToBeRefreshed;
    }

    /**
     * Left empty; the only per-provider link with FeedManager is the hashCode task id set on each
     * request.
     */
    @Override
    public void registerCallback() {
        // noimpl
    }

}
