package com.obbenor.recyclerview;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Callbacks of MultiItemRecycleView and MultiItemRecycleAdapter.
 */
public class MultiListInterfaces {

    /**
     * Creates and binds the view holders of one row type. onViewRecycled is optional.
     */
    public interface OnRecycleViewHolderListner<T extends RecyclerView.ViewHolder, U> {
        T onCreateHolder(ViewGroup parent, int viewType);

        void onBindViewHolder(T holder, U data, boolean isScrolling);

        default void onViewRecycled(T holder) {
        }
    }

    public interface MultiListLoadMoreListner {
        void loadMoreData(int pageNumber);
    }

    public interface OnPullToRefreshListener {
        void onPulltoRefreshCalled();
    }

    /**
     * Carried by RecycleAdapterParams for rows that report their scroll position.
     */
    public interface OnRecycleViewScrollPositionListner {
    }
}
