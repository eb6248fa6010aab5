/*
 * Serves a list of ready-made page views to a vertical pager, one list entry per page.
 * instantiateItem puts the listed view itself into the container and isViewFromObject matches by
 * identity, so a view can sit in only one parent at a time. The page count and positions come from
 * the list, so views inserted through addView show up once the pager is told the data changed, and
 * destroyItem strips pages no longer listed. Titles come from an optional listener.
 */
package com.library.controls.custompager.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.calriro.timesrecipes.perpetual.controls.CustomVerticalViewPager;

import java.util.ArrayList;

public class CustomVerticalViewPagerAdapter extends PagerAdapter {
    private int mPageCount = 0;
    private CustomVerticalViewPager mPager;
    private Boolean hasLayoutDimenSet = false;
    private CustomVerticalViewPager.OnGetTitleCalledListner onGetTitleCalledListner;
    private CustomVerticalViewPager.OnGetViewCalledListner onGetViewCalledListner;
    ArrayList<View> views = new ArrayList<View>();

    /**
     * Starts with an empty list; pages come later through addView or addNewItems, since getCount
     * follows the list.
     */
    public CustomVerticalViewPagerAdapter(int pageCount, CustomVerticalViewPager.OnGetViewCalledListner onGetViewCalledListnsner) {
        mPageCount = pageCount;
        this.onGetViewCalledListner = onGetViewCalledListnsner;

    }

    /**
     * Keeps the caller's list object itself, so changes the caller makes to it are seen here.
     */
    public CustomVerticalViewPagerAdapter(int pageCount, ArrayList<View> pViews) {
        mPageCount = pageCount;
        views = pViews;

    }

    public void setOnGetTitleCalledListner(CustomVerticalViewPager.OnGetTitleCalledListner onGetTitleCalledListnsner) {
        this.onGetTitleCalledListner = onGetTitleCalledListnsner;
    }

    public void setViewPager(CustomVerticalViewPager pager) {
        this.mPager = pager;
    }

    @Override
    public int getCount() {
        // Counts the list, not mPageCount, so setCount does not change what the pager shows.
        return views.size();
    }

    public void setCount(int count) {
        mPageCount = count;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View v = views.get(position);
        container.addView(v);
        return v;
    }

    @Override
    public int getItemPosition(Object object) {
        // A listed page reports its current index, so inserting before it shifts it; a page not
        // found gets POSITION_NONE and the pager destroys it.
        int index = views.indexOf(object);
        if (index == -1)
            return POSITION_NONE;
        else
            return index;
    }


    @Override
    public CharSequence getPageTitle(int position) {
        if (onGetTitleCalledListner != null) {
            return onGetTitleCalledListner.onGetTitleCalled(position);
        }
        // An empty title when no listener is set.
        return "";
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // A page no longer in the list is also emptied, with its direct child groups, one level
        // deep. A page still in the list is kept whole, so if shown again it keeps its content.
        container.removeView((View) object);
        if (object instanceof ViewGroup && !views.contains(object)) {
            ViewGroup viewGroup = (ViewGroup) object;
            for (int i = 0; i <viewGroup.getChildCount(); i++) {
                View Child = viewGroup.getChildAt(i);
                if (Child instanceof ViewGroup) {
                    ((ViewGroup) Child).removeAllViews();
                }
            }
            viewGroup.removeAllViews();
        }
    }

    public int addView(View newPage) {
        return addView(newPage, views.size());
    }

    /**
     * Appends in the given order, each at the current end.
     */
    public void addNewItems(ArrayList<View> pages) {
        for (int i = 0; i < pages.size(); i++) {
            addView(pages.get(i));
        }

    }

    /**
     * position must lie between 0 and the list size or ArrayList throws IndexOutOfBoundsException;
     * pages at and after it shift up by one, and the pager is not notified here.
     */
    public int addView(View newPage, int position) {
        views.add(position, newPage);
        return position;
    }

}
