/*
 * PagerAdapter for CustomVerticalViewPager that gets each page view from a listener. The page
 * count is set in the constructor or with setCount. Each view is added to the container when shown
 * and returned as its own key. On removal it is detached and its child groups are emptied. Titles
 * come from an optional second listener.
 */
package com.calriro.timesrecipes.perpetual.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.calriro.timesrecipes.perpetual.controls.CustomVerticalViewPager;

public class CustomVerticalViewPagerAdapter extends PagerAdapter {
    private int mPageCount = 0;
    private Boolean hasLayoutDimenSet = false;

    private CustomVerticalViewPager.OnGetViewCalledListner onGetViewCalledListner;
    private CustomVerticalViewPager.OnGetTitleCalledListner onGetTitleCalledListner;
    private CustomVerticalViewPager mPager;

    /**
     * The view listener is required, because instantiateItem calls it without checking for null.
     */
    public CustomVerticalViewPagerAdapter(int pageCount, CustomVerticalViewPager.OnGetViewCalledListner onGetViewCalledListner) {
        this.mPageCount = pageCount;
        this.onGetViewCalledListner = onGetViewCalledListner;
    }

    public void setOnGetTitleCalledListner(CustomVerticalViewPager.OnGetTitleCalledListner onGetTitleCalledListner) {
        this.onGetTitleCalledListner = onGetTitleCalledListner;
    }

    public void setViewPager(CustomVerticalViewPager viewPager) {
        mPager = viewPager;
    }

    @Override
    public int getCount() {
        return mPageCount;
    }

    /**
     * Only stores the count. The pager reads it only when notifyDataSetChanged runs.
     */
    public void setCount(int count) {
        this.mPageCount = count;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The listener receives the position and container and must return a view that has no
        // parent yet, or addView fails.
        View view = onGetViewCalledListner.onGetViewCalled(position, container);
        // Index 0 inserts the view before any existing children.
        container.addView(view, 0);
        // The view itself is the key, which is why isViewFromObject compares by identity.
        return view;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (onGetTitleCalledListner != null) {
            return onGetTitleCalledListner.onGetTitleCalled(position);
        }
        // Falls back to an empty title when no title listener is set.
        return "";
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        // Clears two levels. For example, for a page holding a layout with three children, those
        // three are removed first, then the layout itself.
        if (object instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) object;
            for (int i = 0; i < group.getChildCount(); i++) {
                View view = group.getChildAt(i);
                if (view instanceof ViewGroup) {
                    ViewGroup viewGroup = (ViewGroup) view;
                    viewGroup.removeAllViews();
                }
            }
            group.removeAllViews();
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
