/*
 * Adapter that holds only an item count and passes every view request to a
 * CustomHScrollView.ViewRecycleListner; each item and its id are just its position.
 */
package com.obbenor.horizontalview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

public class SimpleListAdapter extends BaseAdapter {
	private int mCount=0;
	private CustomHScrollView.ViewRecycleListner mViewRecycleListner;

	public SimpleListAdapter(int mCount){
		this.mCount=mCount;
	}
	public void setViewRecycleListner(CustomHScrollView.ViewRecycleListner mViewRecycleListner) {
		this.mViewRecycleListner = mViewRecycleListner;
	}

	@Override
	public int getCount() {
		return mCount;
	}

	/**
	 * Changing the count does not notify observers; call notifyDataSetChanged afterwards so the
	 * list lays out again.
	 */
	public void setCount(int mCount){
		this.mCount=mCount;
	}

	@Override
	public Integer getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View possiblyReusableView, ViewGroup parent) {
		// With no callback the recycled view, which may be null, is returned as is.
		if(mViewRecycleListner==null){
			return possiblyReusableView;
		}
		return mViewRecycleListner.getCompatibleView(position,possiblyReusableView,parent);
	}
}
