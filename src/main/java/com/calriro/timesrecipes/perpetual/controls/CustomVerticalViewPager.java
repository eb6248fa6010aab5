/*
 * Wraps a vertical pager so it builds its own CustomVerticalViewPagerAdapter from a page count and
 * a callback that supplies each page view, and can turn off all touch handling. setAdapterParams
 * has to run before setAdapterCount or getPagerAdapter return anything useful, because the adapter
 * field stays null until then.
 */
package com.calriro.timesrecipes.perpetual.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.calriro.timesrecipes.perpetual.adapter.CustomVerticalViewPagerAdapter;

public class CustomVerticalViewPager extends VerticalViewPager {

    private CustomVerticalViewPagerAdapter mPagerAdpter;
    private Boolean isSwipeEnabled = true;
    private int mPageCount = -1;
    private OnGetViewCalledListner onGetViewCalledListner;

    public CustomVerticalViewPager(Context context) {
        super(context);
    }

    public CustomVerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSwipeEnabled(Boolean _isSwipeEnabled){
        this.isSwipeEnabled = _isSwipeEnabled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Boolean.TRUE.equals treats a null flag as disabled, and short-circuiting means super
        // never sees the event then.
        return Boolean.TRUE.equals(isSwipeEnabled) && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return Boolean.TRUE.equals(isSwipeEnabled) && super.onInterceptTouchEvent(ev);
    }

    public void setAdapterParams(int PageCount, OnGetViewCalledListner _onGetViewCalledListner){
        mPageCount = PageCount;
        onGetViewCalledListner = _onGetViewCalledListner;
        mPagerAdpter = new CustomVerticalViewPagerAdapter(mPageCount, _onGetViewCalledListner);
        setAdapter(mPagerAdpter);
    }

    /**
     * Calling this before setAdapterParams throws, since mPagerAdpter is still null.
     */
    public void setAdapterCount(int PageCount){
        mPageCount = PageCount;
        mPagerAdpter.setCount(mPageCount);
        // Tells the pager to query the new count and rebuild its pages.
        mPagerAdpter.notifyDataSetChanged();
    }

    public PagerAdapter getPagerAdapter(){
        return mPagerAdpter;
    }

    public void setTitleChangeListner(OnGetTitleCalledListner _titleChangeListner){
    }

    public interface OnGetViewCalledListner {
        View onGetViewCalled(int position, ViewGroup container);
    }

    public interface OnGetTitleCalledListner{
        String onGetTitleCalled(int position);
    }

}
