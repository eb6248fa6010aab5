/*
 * Base for recycler item views that holds the context and a layout inflater for subclasses
 * building and binding holders in a multi-type list. Every callback here does nothing and
 * onCreateHolder returns null, so subclasses override the ones they need.
 */
package com.calriro.timesrecipes.aalisting.common.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.obbenor.recyclerview.MultiListInterfaces;

public class BaseItemView<T extends RecyclerView.ViewHolder, U> implements MultiListInterfaces.OnRecycleViewHolderListner<T, U>, View.OnClickListener {

    public static final int GRID_VIEW_TYPE = 1;
    protected Context mContext = null;
    protected LayoutInflater mInflater = null;

    public BaseItemView(Context context) {
        mContext = context;
        mInflater = (LayoutInflater) mContext.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public T onCreateHolder(ViewGroup parent, int viewType) {
        // A subclass that does not override this gives the list a null holder.
        return null;
    }

    @Override
    public void onBindViewHolder(T holder, U data, boolean isScrolling) {

    }

    @Override
    public void onViewRecycled(T holder) {

    }

    @Override
    public void onClick(View v) {

    }
}
