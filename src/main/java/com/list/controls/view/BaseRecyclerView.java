/*
 * No-op base for the multi-item list's holder callbacks. It keeps the context and a layout
 * inflater taken from it for subclasses. Every callback does nothing and onCreateHolder returns
 * null, so subclasses override only what they use.
 */
package com.list.controls.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.obbenor.recyclerview.MultiListInterfaces;

public class BaseRecyclerView<T extends RecyclerView.ViewHolder, U> implements View.OnClickListener, MultiListInterfaces.OnRecycleViewHolderListner<T, U> {
    protected Context mContext = null;
    protected LayoutInflater mInflater = null;

    public BaseRecyclerView(Context context) {
        mContext = context;
        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    @Override
    public void onClick(View view) {

    }

    @Override
    public void onViewRecycled(T holder) {

    }

    @Override
    public T onCreateHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(T holder, U adapterListItem, final boolean isScrolling) {

    }
}
