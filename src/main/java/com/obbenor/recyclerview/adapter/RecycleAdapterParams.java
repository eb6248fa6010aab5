package com.obbenor.recyclerview.adapter;

import com.obbenor.recyclerview.MultiListInterfaces;

/**
 * One entry of MultiItemRecycleAdapter: the data object (a List is flattened into rows by
 * RecycleAdapterParamInfo) and the listener that creates and binds its view.
 */
public class RecycleAdapterParams {

    private Object mDataObject;
    private MultiListInterfaces.OnRecycleViewHolderListner mViewClassName;
    /**
     * -1 lets the adapter use the listener's class as the view type.
     */
    private int mViewType = -1;
    private int mNumOfColumn = 1;
    private boolean mCompositeViewStatus;
    private MultiListInterfaces.OnRecycleViewScrollPositionListner mScrollPositionListner;
    private Object mStickyHeaderObject;
    private boolean mItemAsFirstVisible;

    public RecycleAdapterParams(Object dataObject, MultiListInterfaces.OnRecycleViewHolderListner viewClassName) {
        mDataObject = dataObject;
        mViewClassName = viewClassName;
    }

    public Object getDataObject() {
        return mDataObject;
    }

    public MultiListInterfaces.OnRecycleViewHolderListner getViewClassName() {
        return mViewClassName;
    }

    public int getViewType() {
        return mViewType;
    }

    public int getNumOfColumn() {
        return mNumOfColumn;
    }

    public void setNumOfColumn(int numOfColumn) {
        mNumOfColumn = numOfColumn;
    }

    public boolean getCompositeViewStatus() {
        return mCompositeViewStatus;
    }

    public MultiListInterfaces.OnRecycleViewScrollPositionListner getOnMultiListItemScrollPositionListner() {
        return mScrollPositionListner;
    }

    /**
     * Setter of the listener read by getOnMultiListItemScrollPositionListner (callers use both
     * names).
     */
    public void setOnMultiListItemAtFirstPositionListner(MultiListInterfaces.OnRecycleViewScrollPositionListner listner) {
        mScrollPositionListner = listner;
    }

    public Object getStickyHeaderObject() {
        return mStickyHeaderObject;
    }

    public void setStickyHeaderObject(Object stickyHeaderObject) {
        mStickyHeaderObject = stickyHeaderObject;
    }

    public boolean isFirstLast() {
        return mItemAsFirstVisible;
    }

    public void setItemAsFirstVisible(boolean itemAsFirstVisible) {
        mItemAsFirstVisible = itemAsFirstVisible;
    }
}
