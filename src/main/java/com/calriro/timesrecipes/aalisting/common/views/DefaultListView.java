/*
 * Screen view that shows a paginated feed in a list. The builder collects the feed URL, model
 * class and optional collaborators. Construction follows BaseView's order: initObjects copies the
 * builder values, and initUI finds the container and calls setListView, which builds the request
 * and list controller and sends the first request at once. A default analytics processor and error
 * binder are created when none were given. Later loads go through refreshWithLoader, which can
 * also run when the window becomes visible again.
 */
package com.calriro.timesrecipes.aalisting.common.views;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.list.controls.data.requests.FeedDataRequest;
import com.list.controls.data.requests.ListDataRequest;
import com.list.controls.data.requests.PaginationUrlListener;
import com.list.controls.error.ViewPresenterImpl;
import com.list.controls.presenter.ListController;
import com.list.controls.view.ListPageView;
import com.calriro.timesrecipes.R;
import com.calriro.timesrecipes.aalisting.common.interfaces.ErrorBindListener;
import com.calriro.timesrecipes.aalisting.common.processes.GAProcessor;
import com.calriro.timesrecipes.aalisting.common.views.builders.BaseViewBuilder;
import com.calriro.timesrecipes.aalisting.feature.profile.CustomErrorPresenter;
import com.calriro.timesrecipes.aalisting.feature.profile.view.DefaultErrorBindListener;

public class DefaultListView extends BaseView<DefaultListView.DefaultListViewBuilder> {
    protected ViewGroup mContainer;
    protected String mUrl;
    protected Class mModel;
    protected FeedDataRequest.DataRequestBuilder mDataRequestBuilder;
    /**
     * Kept apart from mDataRequestBuilder so initFeedRequest can tell whether the caller supplied
     * a builder.
     */
    private FeedDataRequest.DataRequestBuilder mSuppliedRequestBuilder;
    protected GAProcessor mDataProcessor;
    protected ListPageView.ItemViewProvider mItemViewProvider;
    protected PaginationUrlListener mPaginationUrlListener;
    private ListController mFeedDataProviderListController;
    private ListDataRequest mListDataRequest;
    private ErrorBindListener mErrorBindListener;
    private ViewPresenterImpl mViewPresenter;
    /**
     * The first window visibility change clears this, so the request sent during construction is
     * not repeated when the view first appears.
     */
    private boolean isVisibilityFirsTime = true;
    /**
     * Has no initializer, so the value copied in initObjects during the super constructor
     * survives; adding an initializer would overwrite it.
     */
    private boolean refreshOnResume;

    public DefaultListView(DefaultListViewBuilder builder) {
        super(builder);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_food_list;
    }

    @Override
    protected void initObjects(DefaultListViewBuilder builder) {
        mUrl = builder.mUrl;
        mModel = builder.mModel;
        mSuppliedRequestBuilder = builder.mDataRequestBuilder;
        mPaginationUrlListener = builder.mPaginationUrlListener;
        mDataProcessor = builder.mDataProcessor;
        mItemViewProvider = builder.mItemViewProvider;
        mErrorBindListener = builder.mErrorBindListener;
        refreshOnResume = builder.isRefreshOnResume;
    }

    /**
     * setListView reads this field when it builds the controller, and stores a new GAProcessor
     * here if none was set.
     */
    protected DefaultListView setDataProcessor(GAProcessor dataProcessor) {
        mDataProcessor = dataProcessor;
        return this;
    }

    /**
     * Unless a request builder was supplied, builds one from the current mUrl and mModel with
     * refresh type 3. The pagination listener is attached only when one was given.
     */
    protected void initFeedRequest() {
        mDataRequestBuilder = mSuppliedRequestBuilder != null ? mSuppliedRequestBuilder
                : new FeedDataRequest.DataRequestBuilder(mUrl, mModel).setRefreshType(3);

        if (mPaginationUrlListener != null) {
            // A caller-supplied builder also gets the listener attached, which changes that
            // builder object.
            mDataRequestBuilder.setPaginationUrlListener(mPaginationUrlListener);
        }
    }

    /**
     * Needs mContainer, which is why initUI finds the container first and then calls this. The
     * order matters: the controller and mListDataRequest must both exist before refreshWithLoader
     * can send anything.
     */
    protected void setListView() {
        initFeedRequest();
        ListController.ListControllerBuilder builder = new ListController.ListControllerBuilder(getContext(), mContainer);

        if (mDataProcessor == null) {
            mDataProcessor = new GAProcessor();
        }
        builder.setProcess(mDataProcessor);
        StringBuilder names = new StringBuilder();
        // The analytics source is "parent/screen", or "screen/screen" when the parent is empty,
        // for example "Veg/Veg".
        names.append(TextUtils.isEmpty(mParentScreenName) ? mScreenName : mParentScreenName);
        names.append("/").append(mScreenName);

        mDataProcessor.setGaScreenSource(names.toString());

        if(mErrorBindListener == null){
            mErrorBindListener = new DefaultErrorBindListener();
        }

        // The presenter receives this view along with the container and the error binder.
        mViewPresenter = new CustomErrorPresenter(getContext(), mContainer, mErrorBindListener, this);

        mFeedDataProviderListController = builder
                .setItemViewProvider(mItemViewProvider)
                .setViewPresenter(mViewPresenter)
                .build();

        mListDataRequest = mDataRequestBuilder.build();

        refreshWithLoader();
    }

    public void refreshWithLoader() {
        // Does nothing until setListView has built both the controller and the request. Each call
        // sends the same request object again.
        if (mFeedDataProviderListController != null && mListDataRequest != null) {
            mFeedDataProviderListController.executeRequest(mListDataRequest);
        }
    }

    @Override
    protected void initUI() {
        mContainer = (ViewGroup) findViewById(R.id.ll_container);
        setListView();
    }

    @Override
    protected String getScreenName() {
        return mScreenName;
    }

    public void setGridView(boolean isGridView, boolean isPhotoGridFeed) {
        // Relies on setListView having run, which the constructor ensures for views made by the
        // builder.
        mFeedDataProviderListController.setGrid(isGridView, isPhotoGridFeed);
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // The first visibility change of any kind only clears the first-time flag. After that,
        // becoming VISIBLE reloads when refreshOnResume is set, so GONE then VISIBLE reloads.
        // Without refreshOnResume, every call takes the else branch and nothing reloads.
        if (visibility == VISIBLE && !isVisibilityFirsTime && refreshOnResume) {
            refreshWithLoader();
        }else {
            isVisibilityFirsTime = false;
        }
    }

    /**
     * Collects the URL and model the constructor requires, plus optional collaborators, with
     * setters returning the builder for chaining. Options left null get defaults in
     * initFeedRequest or setListView.
     */
    public static class DefaultListViewBuilder extends BaseViewBuilder {
        String mUrl;
        Class mModel;
        FeedDataRequest.DataRequestBuilder mDataRequestBuilder;
        PaginationUrlListener mPaginationUrlListener;
        GAProcessor mDataProcessor;
        ListPageView.ItemViewProvider mItemViewProvider;
        ErrorBindListener mErrorBindListener;
        boolean isRefreshOnResume;

        public DefaultListViewBuilder(Context context, String url, Class model) {
            super(context);
            mUrl = url;
            mModel = model;
        }

        public DefaultListViewBuilder setDataRequestBuilder(FeedDataRequest.DataRequestBuilder dataRequestBuilder) {
            mDataRequestBuilder = dataRequestBuilder;
            return this;
        }

        public DefaultListViewBuilder setPaginationUrlListener(PaginationUrlListener paginationUrlListener) {
            mPaginationUrlListener = paginationUrlListener;
            return this;
        }

        public DefaultListViewBuilder setDataProcessor(GAProcessor dataProcessor) {
            mDataProcessor = dataProcessor;
            return this;
        }

        public DefaultListViewBuilder setCustomErrorPresenterType(ErrorBindListener listener) {
            mErrorBindListener = listener;
            return this;
        }

        public DefaultListViewBuilder setItemViewProvider(ListPageView.ItemViewProvider itemViewProvider) {
            mItemViewProvider = itemViewProvider;
            return this;
        }

        public DefaultListViewBuilder setRefreshOnResume(boolean isRefreshOnResume) {
            this.isRefreshOnResume = isRefreshOnResume;
            return this;
        }

        @Override
        public DefaultListView build() {
            // Construction builds the list and sends the first request right away.
            return new DefaultListView(this);
        }
    }
}
