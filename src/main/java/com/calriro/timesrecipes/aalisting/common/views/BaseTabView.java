/*
 * Tab-based screen view that inflates view_base_tab and wires its TabLayout to a container. Each
 * tab selection asks onGetViewCalled for the page at that position and makes it the container's
 * only child. Visibility reported to this view is passed on to the page currently shown, so screen
 * tracking happens for the page and not for the tab view itself.
 */
package com.calriro.timesrecipes.aalisting.common.views;

import android.view.ViewGroup;

import com.google.android.material.tabs.TabLayout;
import com.calriro.timesrecipes.R;
import com.calriro.timesrecipes.aalisting.common.adapters.CustomPagerAdatper;
import com.calriro.timesrecipes.aalisting.common.views.builders.BaseViewBuilder;
import com.calriro.timesrecipes.aalisting.feature.home.views.CustomTabLayout;

public abstract class BaseTabView<T extends BaseViewBuilder> extends BaseView<T> implements CustomPagerAdatper.OnGetViewCalledListner, TabLayout.OnTabSelectedListener {

    protected TabLayout mTabLayout;
    protected ViewGroup mListContainer;
    private BaseView mCurrentView;

    protected BaseTabView(T builder) {
        super(builder);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_base_tab;
    }

    @Override
    protected void initUI() {
        mTabLayout = (TabLayout) findViewById(R.id.tab_layout);
        mListContainer = (ViewGroup) findViewById(R.id.ll_list_container);
        mTabLayout.addOnTabSelectedListener(this);
        // Runs inside the BaseView constructor, before subclass field initializers run. A value
        // this hook stores in a field that has an initializer is overwritten afterwards.
        afterOnCreateView();
    }

    protected abstract void afterOnCreateView();

    protected void setTabs() {
        for (int position = 0; position < getCount(); position++) {
            // Only position 0 is added as selected, which fires onTabSelected and builds the first
            // page.
            mTabLayout.addTab(mTabLayout.newTab().setText(getTabTitle(position)), position == 0);
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Assigned before OnVisibleView so the visibility flag goes to the new page, not the old
        // one.
        mCurrentView = (BaseView) onGetViewCalled(tab.getPosition(), mListContainer);
        if(isViewFront){
            OnVisibleView(true);
        }
        // removeAllViews leaves the container holding only the selected page.
        mListContainer.removeAllViews();
        mListContainer.addView(mCurrentView);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void OnVisibleView(boolean isViewFront) {
        this.isViewFront = isViewFront;
        if(mCurrentView != null){
            mCurrentView.OnVisibleView(isViewFront);
        }
    }

    protected void setTabMode(int mode){
        mTabLayout.setTabMode(mode);
    }

    public void setVisibleTabs(int tabs){
        // Has an effect only when the layout in view_base_tab is a CustomTabLayout.
        if(mTabLayout instanceof CustomTabLayout){
            ((CustomTabLayout)mTabLayout).setTabNumbers(tabs);
        }
    }
}
