/*
 * Drives one list screen. It builds a list page view into the given container, starts data
 * requests through a data provider, passes the returned pages through a chain of page processors,
 * and switches what the view presenter shows. A request sets LOADING and then waits for the
 * provider to call onRequestSuccess or onRequestFail. A success goes through ProcessController,
 * which calls back onPageProcessed, where the list size decides between LOADED and NO_DATA.
 * setFeedState then routes each outcome by execution reason. The last request and provider are
 * kept so pull-to-refresh and pagination can reuse them, so the public executeRequest must run
 * before those gestures fire.
 */
package com.list.controls.presenter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.library.basemodels.BusinessObject;
import com.list.controls.data.ListDataProvider;
import com.list.controls.data.page.Page;
import com.list.controls.data.requests.FeedDataProvider;
import com.list.controls.data.requests.ListDataRequest;
import com.list.controls.error.ViewPresenter;
import com.list.controls.error.ViewPresenterImpl;
import com.list.controls.processors.BasePageProcessor;
import com.list.controls.processors.PageProcessCallback;
import com.list.controls.processors.ProcessController;
import com.list.controls.view.BasePageView;
import com.list.controls.view.ListPageView;

import java.util.ArrayList;

public class ListController<REQUEST extends ListDataRequest, LIST_ITEM extends BusinessObject> implements RequestListener<LIST_ITEM, ListDataRequest>, ViewPresenter.ErrorActionListener, PageProcessCallback<Page> {
    /**
     * The fields copied from the builder must be set before initListView, which reads the context,
     * the container and the item view provider to build the view and attach it.
     */
    private ListController(ListControllerBuilder builder) {
        this.mContext = builder.mContext;
        this.mContainer = builder.mContainer;
        this.mErrorActionListener = builder.mErrorActionListener;
        this.mItemViewProvider = builder.mItemViewProvider;
        // A null or empty processor list gives an empty chain, so pages go straight back to
        // onPageProcessed.
        this.mProcessController = new ProcessController(builder.mBasePageProcessors);
        initListView();

        this.mViewPresenter = builder.mViewPresenter;

        // The default presenter is built only when the builder supplied none, and it wraps the
        // same container.
        if (this.mViewPresenter == null) {
            // Default view presenter
            mViewPresenter = new ViewPresenterImpl(mContext, mContainer);
        }
        // This runs after initListView so that getView returns the built list view and not null.
        mViewPresenter.setErrorListener(mErrorActionListener).setContentView(getView());

    }

    @Override
    public void onRequestSuccess(Page<LIST_ITEM> page, ListDataRequest dataRequest) {
        // The controller registers itself again on every success; since it is the same object,
        // repeating the call changes nothing.
        mProcessController.registerProcessCallback(this);
        // The execution reason travels on the request, which the private executeRequest stamped,
        // so the processed page comes back tagged with the reason that started it.
        mProcessController.executeProcess(page, dataRequest.getExecutionReason());
    }

    @Override
    public void onPageProcessed(Page page, @ExecutionReason int executionReason) {
        // A non-null list with at least one item counts as LOADED, and a null or zero-length list
        // gives NO_DATA; page.getListable() itself must not be null.
        if (page.getListable().getList() != null && page.getListable().getList().size() > 0) {
            setFeedState(executionReason, page, FeedState.LOADED, -1);
        } else {
            setFeedState(executionReason, page, FeedState.NO_DATA, -1);
        }
    }

    @Override
    public void onRequestFail(Page<LIST_ITEM> page, ListDataRequest dataRequest, int errorType) {
        // A failure keeps the request's own reason, so a failed pagination updates the list view
        // while a failed first load swaps in the error screen.
        setFeedState(dataRequest.getExecutionReason(), page, FeedState.ERROR, errorType);
    }

    /**
     * Process Page associated with the model
     *
     * @param dataRequest
     */
    public void executeRequest(REQUEST dataRequest) {
        // The public entry always counts as a first load and uses a new FeedDataProvider, so a
        // fresh request replaces any stored request and provider.
        executeRequest(dataRequest, ExecutionReason.FIRST_TIME, new FeedDataProvider());
    }

    /**
     * The provider and request from the latest call, reused by the pull-to-refresh and pagination
     * callbacks.
     */
    private ListDataProvider mListDataProvider;
    private REQUEST mREQUEST;

    private void executeRequest(REQUEST dataRequest, @ExecutionReason final int executionReason, final ListDataProvider dataProvider) {
        this.mREQUEST = dataRequest;
        this.mListDataProvider = dataProvider;
        // The reason is stored on the request itself so the provider's callbacks can read it back
        // without extra state here.
        dataRequest.setExecutionReason(executionReason);
        // LOADING carries no page; only FIRST_TIME reacts to it by showing the loader, and every
        // other reason ignores it.
        setFeedState(dataRequest.getExecutionReason(), null, FeedState.LOADING, -1);
        // The provider reports back to this controller through RequestListener.
        dataProvider.executeRequest(mREQUEST, this);
    }

    /*
        Initializes List View
     */
    private void initListView() {
        ListPageView.ListPageViewBuilder listPageViewBuilder = new ListPageView.ListPageViewBuilder(mContext);
        ListPageView.ListPageListener listPageListener = new ListPageView.ListPageListener() {
            @Override
            public void onPullToRefresh() {
                // A refresh rewinds to page 1 and reuses the stored request and provider; this
                // relies on an earlier executeRequest having set both.
                mREQUEST.setPage(1);
                executeRequest(mREQUEST, ExecutionReason.PULLTOREFRESH, mListDataProvider);

            }

            @Override
            public void onPagination(int pageNo) {
                // The page number comes from the view, and the same request object is changed in
                // place and sent again.
                mREQUEST.setPage(pageNo);
                executeRequest(mREQUEST, ExecutionReason.PAGINATION, mListDataProvider);
            }
        };
        // The view is built with the listener above, so its gestures call back into this
        // controller.
        mBasePageView = listPageViewBuilder.setListPageListener(listPageListener).setItemViewProvider(mItemViewProvider).build();
        // The view is attached to the container as it is built, before any presenter exists.
        this.mContainer.addView(getView());
    }

    /*
       returns view to be added to the container
     */
    public View getView() {
        // Returns null only if the page view has not been built yet.
        return mBasePageView == null ? null : mBasePageView.getView();
    }

    public void setGrid(boolean isGrid, boolean isUniForm) {

        // The call only takes effect when the page view is a ListPageView; any other view ignores
        // it.
        if (mBasePageView != null && mBasePageView instanceof ListPageView) {
            ((ListPageView) mBasePageView).setGrid(isGrid, isUniForm);
        }
    }


    /**
     * Routes an outcome by reason: only FIRST_TIME changes the presenter's screen, and every other
     * reason pushes data into the page view. For example, a failed FIRST_TIME shows
     * ERROR_FEED_FAIL, while a failed PAGINATION calls setData(page, PAGINATION, ERROR) and leaves
     * the screen alone.
     */
    private void setFeedState(@ExecutionReason int executionReason, Page<LIST_ITEM> page, @FeedState int feedState, int errorType) {

        switch (executionReason) {
            case ExecutionReason.FIRST_TIME: {
                if (feedState == FeedState.LOADING) {
                    // loading view
                    mViewPresenter.showView(ViewPresenter.VIEW_TYPE.LOADER);
                }
                if (feedState == FeedState.LOADED) {
                    // The data is set before the content view is shown, so the first visible frame
                    // already holds items.
                    mBasePageView.setData(page, executionReason, feedState);
                    // content view
                    mViewPresenter.showView(ViewPresenter.VIEW_TYPE.CONTENT);
                }
                if (feedState == FeedState.NO_DATA) {
                    // empty view
                    mViewPresenter.showView(ViewPresenter.VIEW_TYPE.ERROR_NO_DATA);

                }
                if (feedState == FeedState.ERROR) {
                    // error view
                    mViewPresenter.showView(ViewPresenter.VIEW_TYPE.ERROR_FEED_FAIL);
                }
                break;
            }
            // A refresh shows no loader, and all three outcomes, including an error, go to the
            // page view to handle.
            case ExecutionReason.PULLTOREFRESH: {

                if (feedState == FeedState.LOADED) {
                    mBasePageView.setData(page, executionReason, feedState);
                }
                if (feedState == FeedState.NO_DATA) {
                    mBasePageView.setData(page, executionReason, feedState);
                }
                if (feedState == FeedState.ERROR) {
                    mBasePageView.setData(page, executionReason, feedState);
                }
                break;

            }
            case ExecutionReason.PAGINATION: {

                if (feedState == FeedState.LOADED) {
                    mBasePageView.setData(page, executionReason, feedState);
                }
                if (feedState == FeedState.NO_DATA) {
                    mBasePageView.setData(page, executionReason, feedState);
                }
                if (feedState == FeedState.ERROR) {
                    mBasePageView.setData(page, executionReason, feedState);
                }
                break;
            }
            // An EXPIRE outcome with NO_DATA changes nothing, so the current items stay on screen.
            case ExecutionReason.EXPIRE: {

                if (feedState == FeedState.LOADED) {
                    mBasePageView.setData(page, executionReason, feedState);
                }
                if (feedState == FeedState.ERROR) {
                    mBasePageView.setData(page, executionReason, feedState);
                }
                break;
            }
            // On NETWORK_CHANGE only a successful reload is shown; empty or failed results are
            // dropped.
            case ExecutionReason.NETWORK_CHANGE:
                if (feedState == FeedState.LOADED) {
                    mBasePageView.setData(page, executionReason, feedState);
                }
                break;
            // This is the last case, so falling out of the block ends the switch just as a break
            // would.
            case ExecutionReason.FORCE_UPDATE: {
                if (feedState == FeedState.LOADED) {
                    mBasePageView.setData(page, executionReason, feedState);
                }
            }

        }


    }


    /**
     * The fields are package-private so the controller constructor reads them directly; the
     * context and container are required, and everything else may stay null.
     */
    public static class ListControllerBuilder {
        ArrayList<BasePageProcessor> mBasePageProcessors;
        ListPageView.ItemViewProvider mItemViewProvider;
        Context mContext;
        ViewGroup mContainer;
        ViewPresenter.ErrorActionListener mErrorActionListener;
        ViewPresenterImpl mViewPresenter;

        public ListControllerBuilder(Context context, ViewGroup container) {
            this.mContext = context;
            this.mContainer = container;
        }


        public ListControllerBuilder setItemViewProvider(ListPageView.ItemViewProvider itemViewProvider) {
            this.mItemViewProvider = itemViewProvider;
            return this;
        }


        /**
         * The given list is stored as is, not copied.
         */
        public ListControllerBuilder setProcess(ArrayList<BasePageProcessor> processors) {
            this.mBasePageProcessors = processors;
            return this;
        }

        /**
         * The varargs are copied into a new list in the given order, and that order becomes the
         * processing chain order.
         */
        public ListControllerBuilder setProcess(BasePageProcessor... processors) {
            this.mBasePageProcessors = new ArrayList<>();
            for (int i = 0; i < processors.length; i++) {
                this.mBasePageProcessors.add(processors[i]);
            }
            return this;
        }

        public ListControllerBuilder setViewPresenter(ViewPresenterImpl viewPresenter) {
            this.mViewPresenter = viewPresenter;
            return this;
        }

        public ListControllerBuilder setErrorActoinListener(ViewPresenter.ErrorActionListener errorActionListener) {
            this.mErrorActionListener = errorActionListener;
            return this;
        }

        /**
         * Building creates the page view and adds it to the container right away.
         */
        public ListController build() {
            return new ListController(this);
        }
    }

    @Override
    public void onErrorAction(int positiveButton) {

    }

    private BasePageView mBasePageView;
    private Context mContext;
    private ViewGroup mContainer;
    private ProcessController<BasePageProcessor, Page> mProcessController;

    private ListPageView.ItemViewProvider mItemViewProvider;
    private ViewPresenterImpl mViewPresenter;
    private ViewPresenter.ErrorActionListener mErrorActionListener;


}
