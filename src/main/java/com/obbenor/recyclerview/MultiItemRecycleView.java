/*
 * Builds a grid list with pull-to-refresh and paged loading around an inflated layout that holds a
 * SwipeRefreshLayout and a CustomRecyclerView. setAdapter creates the grid layout manager and
 * wires the refresh callback. It also installs the one scroll listener that tracks visible
 * positions, forwards events to extra listeners and asks for the next page near the end. Paging
 * state lives in loading and currentPage, and the load-more callback receives currentPage. The
 * host ends a load with removeFooterLoader on success, resetPaginationForFail on failure, or
 * resetPagination to start over.
 */
package com.obbenor.recyclerview;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obbenor.R;
import com.obbenor.recyclerview.adapter.MultiItemRecycleAdapter;

import java.util.ArrayList;

public class MultiItemRecycleView {
    private GridLayoutManager gridLayoutManager;
    protected CustomRecyclerView mRecyclerView;
    private View mView = null;
    private Context mContext;
    private SwipeRefreshLayout mSwipeRefreshLayout = null;
    /**
     * Set by the refresh gesture and cleared by pullToRefreshComplete, so the spinner is stopped
     * only for a refresh that the user started.
     */
    private Boolean isPullToRefreshCalled = false;
    protected MultiListInterfaces.MultiListLoadMoreListner onLoadMoreListner;
    private MultiListInterfaces.OnPullToRefreshListener mPullToRefreshListener = null;
    /**
     * Starts true, so no page is requested until a load-more listener is set; it is also true
     * while a page request is outstanding.
     */
    private boolean loading = true;
    private boolean firstItemVisible;
    /**
     * Page number passed to loadMoreData; it starts at 2 and resetPagination returns it there.
     */
    private int currentPage = 2;
    private ArrayList<RecyclerView.OnScrollListener> onScrollListeners;
    private MultiItemRecycleAdapter mAdapter;
    private boolean isPullToRefreshEnabled = true;
    /**
     * Lower bound for the grid's span count; setAdapter uses the larger of this and the adapter's
     * own maximum.
     */
    private int maxColoumCount;
    private int pastVisiblesItems;
    private RecyclerCrashListener crashListener;
    private int visibleItemCount, totalItemCount;
    /**
     * Kept so the next setAdapter call can remove it before adding a new one.
     */
    private RecyclerView.OnScrollListener mScrollListener;

    public MultiItemRecycleView(Context mContext) {
        this.mContext = mContext;
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mView = inflater.inflate(R.layout.view_multi_item_recycleview, null);
        mSwipeRefreshLayout = mView.findViewById(R.id.swiperefresh);
        mRecyclerView = mView.findViewById(R.id.recycleViewHome);

    }

    public void setOnCrashListener(RecyclerCrashListener crashListener) {
        this.crashListener = crashListener;
    }

    public void setRecyclerViewDecoration(RecyclerView.ItemDecoration decoration) {
        mRecyclerView.addItemDecoration(decoration);
    }

    private MultiListInterfaces.MultiListLoadMoreListner getOnLoadMoreListner() {
        return onLoadMoreListner;
    }


    /**
     * A non-null listener clears loading so paging can start; passing null leaves loading as it
     * was.
     */
    public void setOnLoadMoreListner(MultiListInterfaces.MultiListLoadMoreListner onLoadMoreListner) {
        this.onLoadMoreListner = onLoadMoreListner;
        if (onLoadMoreListner != null)
            this.loading = false;
    }

    public void setAdapter(final MultiItemRecycleAdapter adapter) {
        try {
            mAdapter = adapter;
            // A new adapter ends any pull-to-refresh in progress.
            pullToRefreshComplete();
            // Example: an adapter maximum of 3 with maxColoumCount 4 gives 4 spans, so items
            // declaring two columns each take 2 spans.
            int maxNumberOfCols = mAdapter.getMaxColumCount() > maxColoumCount ? mAdapter.getMaxColumCount() : maxColoumCount;
            gridLayoutManager = new TOIGridLayoutManager(mContext, maxNumberOfCols);
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Positions at or past the item count get span 0 and are logged instead of
                    // being read from the adapter.
                    if (position >= mAdapter.getItemCount()) {
                        Log.d("recycler", "position exceeding size : " + position + " size :" + mAdapter.getItemCount());
                        return 0;
                    } else {
                        int numOfColumn = mAdapter.getItem(position).getNumOfColumn();
                        // The division is done in floating point and rounded up: 4 spans over 3
                        // columns gives 2. A column count of 0 throws during layout,
                        // outside this try block.
                        int spanSize = (int) Math.ceil((double) maxNumberOfCols / numOfColumn);
                        return spanSize;
                    }
                }
            });

            mRecyclerView.setLayoutManager(gridLayoutManager);
            if (mRecyclerView != null) {
                mRecyclerView.setAdapter(adapter);
            }
            setPullRefreshListner();
            // Each setAdapter call replaces the listener added by the previous call.
            if (mScrollListener != null) {
                mRecyclerView.removeOnScrollListener(mScrollListener);
            }
            mScrollListener = new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    // Forwarding happens only once setScrollListner has created the list.
                    if (onScrollListeners != null) {
                        if (onScrollListeners.size() > 0) {
                            for (RecyclerView.OnScrollListener listener : onScrollListeners) {
                                listener.onScrollStateChanged(recyclerView, newState);
                            }
                        }
                    }
                    // Only a finger drag counts as scrolling; flinging and settling clear the
                    // flag.
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        mAdapter.setScrolling(true);
                    } else {
                        mAdapter.setScrolling(false);
                    }
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                    if (mRecyclerView != null && mRecyclerView.getChildCount() > 0) {
                        boolean firstItemVisibleBool = gridLayoutManager
                                .findFirstVisibleItemPosition() == 0;
                        boolean topOfFirstItemVisible = mRecyclerView.getChildAt(0)
                                .getTop() == 0;
                        topOfFirstItemVisible = mRecyclerView.getChildAt(0)
                                .getBottom() >= 0;
                        // True when position 0 is the first visible item and the first child's
                        // bottom is at or below the top edge; it keeps its old value when the list
                        // has no children.
                        firstItemVisible = firstItemVisibleBool
                                && topOfFirstItemVisible;
                    }
                    // The stored flag is re-applied on every scroll event, so a setEnabled call
                    // made directly on the layout does not last.
                    mSwipeRefreshLayout.setEnabled(
                            isPullToRefreshEnabled);
                    visibleItemCount = gridLayoutManager.getChildCount();
                    totalItemCount = gridLayoutManager.getItemCount();
                    pastVisiblesItems = gridLayoutManager
                            .findFirstVisibleItemPosition();
                    // Only movement toward later items, or none, checks for the next page;
                    // scrolling back up never triggers a load.
                    if (dy >= 0)
                        onScroll();

                    if (onScrollListeners != null) {
                        if (onScrollListeners.size() > 0) {
                            for (RecyclerView.OnScrollListener listener : onScrollListeners) {
                                listener.onScrolled(recyclerView, dx, dy);
                            }
                        }
                    }
                }
            };
            mRecyclerView.addOnScrollListener(mScrollListener);
        } catch (Exception e) {

            // Any exception while wiring the adapter, including one from a null adapter, goes to
            // the crash listener if one is set and is otherwise swallowed, leaving setup partly
            // done.
            if (crashListener != null) {
                crashListener.onCrashObserved(e);
            }
        }
    }

    public boolean isFirstItemVisible() {
        return firstItemVisible;
    }

    /**
     * Requests a page when the last loaded item is on screen: with 10 visible from position 40 and
     * 50 items in total, 10 + 40 >= 50 calls loadMoreData(currentPage) and sets loading so later
     * scroll events wait. With no load-more listener it calls removeFooterLoader, which still
     * advances currentPage.
     */
    public void onScroll() {
        if (!loading) {
            if (visibleItemCount + pastVisiblesItems >= totalItemCount) {
                if (getOnLoadMoreListner() != null) {
                    loading = true;
                    getOnLoadMoreListner().loadMoreData(currentPage);
                } else
                    removeFooterLoader();
            }
        }
    }

    public int getPastVisiblesItems() {
        return pastVisiblesItems;
    }

    /**
     * Because setOnLoadMoreListner(null) leaves loading unchanged, removeFooterLoader is what
     * clears it here, and it also advances the page counter.
     */
    public void removeLoadMoreListener() {
        setOnLoadMoreListner(null);
        removeFooterLoader();
    }

    /**
     * Listeners are only ever appended; one added twice receives every event twice. They get
     * events only through the listener that setAdapter installs.
     */
    public void setScrollListner(RecyclerView.OnScrollListener scrollListner) {
        if (onScrollListeners == null)
            onScrollListeners = new ArrayList<>();
        onScrollListeners.add(scrollListner);
    }

    /***
     * Stops the pull-to-refresh indicator if a refresh was triggered.
     */
    public void pullToRefreshComplete() {
        if (isPullToRefreshCalled) {
            isPullToRefreshCalled = false;
            mSwipeRefreshLayout.setRefreshing(false);

        }
    }

    /**
     * Stores the flag as well as applying it, because onScrolled re-applies the stored flag on
     * every scroll.
     */
    public void setTmpPullRefreshEnabled(boolean isPullRefreshEnabled) {
        this.isPullToRefreshEnabled = isPullRefreshEnabled;
        mSwipeRefreshLayout.setEnabled(isPullRefreshEnabled);
    }

    public void isPullRefrshEnabled(Boolean bool) {
        this.isPullToRefreshEnabled = bool;
        mSwipeRefreshLayout.setEnabled(isPullToRefreshEnabled);
    }

    public RecyclerView getListView() {
        return mRecyclerView;
    }

    public GridLayoutManager getLayoutManager() {
        return gridLayoutManager;
    }

    /***
     * Returns the inflated root view.
     */
    public View getPopulatedView() {
        return mView;
    }

    /**
     * Clears loading and advances the page, so a currentPage of 2 becomes 3 for the next
     * loadMoreData call.
     */
    public void removeFooterLoader() {
        loading = false;
        currentPage++;
    }

    /**
     * Clears loading without advancing, so the same page is requested again on the next scroll
     * that reaches the end.
     */
    public void resetPaginationForFail() {
        loading = false;

    }

    public void resetPagination() {
        loading = false;
        currentPage = 2;
    }

    /**
     * Replaces any earlier refresh listener; the flag it sets is what lets pullToRefreshComplete
     * stop the spinner.
     */
    private void setPullRefreshListner() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                isPullToRefreshCalled = true;
                if (mPullToRefreshListener != null) {
                    mPullToRefreshListener.onPulltoRefreshCalled();
                }
            }
        });
    }

    public void setPullToRefreshListener(
            MultiListInterfaces.OnPullToRefreshListener listner) {
        this.mPullToRefreshListener = listner;
    }

    /**
     * Removes every scroll listener on the list, including ones added elsewhere; mView and
     * mSwipeRefreshLayout are kept while the list reference, adapter and layout manager are
     * dropped.
     */
    public void removeAll() {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setOnRefreshListener(null);
        }
        onLoadMoreListner = null;
        mAdapter = null;
        gridLayoutManager = null;
        if (mRecyclerView != null) {
            mRecyclerView.clearOnScrollListeners();
        }
        mRecyclerView = null;
        mPullToRefreshListener = null;
    }

    /**
     * Lays the adapter out as one horizontal row, with no span lookup and no new scroll or paging
     * listener.
     */
    public void setHorizontalAdapter(MultiItemRecycleAdapter adapter) {
        this.mAdapter = adapter;
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Takes effect on the next setAdapter call only.
     */
    public void setMaxColoumCount(int maxColoumCount) {
        this.maxColoumCount = maxColoumCount;
    }

    /**
     * Caps how many detached views of this type the list's recycled view pool keeps.
     */
    public void setMaxRecycledViews(int ViewType, int maxViews) {
        mRecyclerView.getRecycledViewPool().setMaxRecycledViews(ViewType, maxViews);
    }

    public interface RecyclerCrashListener {
        void onCrashObserved(Exception e);
    }
}
