/*
 * Adapts a ViewPager to a listener that builds each page view, reports the page count and supplies
 * tab titles. instantiateItem adds the listener's view to the container and returns that same view
 * as the page key, so isViewFromObject is an identity check and destroyItem removes the very view
 * it is handed.
 */
package com.calriro.timesrecipes.aalisting.common.adapters;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

public class CustomPagerAdatper extends PagerAdapter {

    public interface OnGetViewCalledListner {
        public View onGetViewCalled(int position, ViewGroup container);
        public int getCount();
        public String getTabTitle(int position);
    }

    private OnGetViewCalledListner mOnGetViewCalledListner;
    public CustomPagerAdatper(OnGetViewCalledListner onViewCalledListner){
        mOnGetViewCalledListner = onViewCalledListner;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = mOnGetViewCalledListner.onGetViewCalled(position, container);
        container.addView(view);
        return view;
    }

    @Override
    public int getCount() {
        return mOnGetViewCalledListner.getCount();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Without a listener the title falls back to an empty string.
        if (mOnGetViewCalledListner != null){
            return mOnGetViewCalledListner.getTabTitle(position);
        }
        return "";
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View)object);
    }

}
