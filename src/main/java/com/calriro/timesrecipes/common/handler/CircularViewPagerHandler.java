package com.calriro.timesrecipes.common.handler;

import androidx.viewpager.widget.ViewPager;

/**
 * Makes a pager wrap around: a swipe past the last page shows the first one, and a swipe before
 * the first page shows the last one.
 */
public class CircularViewPagerHandler implements ViewPager.OnPageChangeListener {

    private final ViewPager mViewPager;
    private int mCurrentPosition;
    private int mScrollState;

    public CircularViewPagerHandler(ViewPager viewPager) {
        mViewPager = viewPager;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        mCurrentPosition = position;
    }

    /**
     * A drag that ends without settling on another page means the user pulled past an edge.
     */
    @Override
    public void onPageScrollStateChanged(int state) {
        if (state == ViewPager.SCROLL_STATE_IDLE && mScrollState == ViewPager.SCROLL_STATE_DRAGGING
                && mViewPager.getAdapter() != null) {
            int lastPosition = mViewPager.getAdapter().getCount() - 1;
            if (mCurrentPosition == 0) {
                mViewPager.setCurrentItem(lastPosition, false);
            } else if (mCurrentPosition == lastPosition) {
                mViewPager.setCurrentItem(0, false);
            }
        }
        mScrollState = state;
    }
}
