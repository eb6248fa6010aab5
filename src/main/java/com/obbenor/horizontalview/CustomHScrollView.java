/*
 * Lets callers supply item views through a callback instead of writing an adapter.
 * setViewRecycleListner builds a SimpleListAdapter with a fixed count and installs it on the view,
 * and setCount and notifyDataSetChanged then act on that adapter. Before setViewRecycleListner
 * runs, or after clearAdapters, those two calls do nothing.
 */
package com.obbenor.horizontalview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class CustomHScrollView extends HorizontalListView {
    private SimpleListAdapter mSimpleListAdapter;

    public CustomHScrollView(Context context) {
        this(context, null);
    }

    public CustomHScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomHScrollView(Context context, AttributeSet attrs,
                             int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Each call replaces the previous adapter, so a count set earlier through setCount is lost.
     */
    public void setViewRecycleListner(int count, ViewRecycleListner viewRecycleListner) {
        mSimpleListAdapter = new SimpleListAdapter(count);
        mSimpleListAdapter.setViewRecycleListner(viewRecycleListner);
        setAdapter(mSimpleListAdapter);
    }
    public int getItemCount() {
        return getCount();
    }

    public void setCount(int dataSize) {
        if(mSimpleListAdapter!=null) {
            mSimpleListAdapter.setCount(dataSize);
        }
    }

    public void  notifyDataSetChanged(){
        if(mSimpleListAdapter!=null){
            mSimpleListAdapter.notifyDataSetChanged();
        }
    }
    /**
     * This does not call setAdapter, so the adapter already installed stays in place and, with its
     * callback gone, hands back the recycled view unchanged.
     */
    public void clearAdapters() {
        if(mSimpleListAdapter!=null) {
            mSimpleListAdapter.setViewRecycleListner(null);
        }
        mSimpleListAdapter=null;
    }

    public  interface ViewRecycleListner{
       View getCompatibleView(int position, View possiblyReusableView, ViewGroup parent);
    }

}
