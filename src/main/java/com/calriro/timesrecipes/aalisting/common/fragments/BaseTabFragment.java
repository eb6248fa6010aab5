/*
 * Base for tabbed screens built from a ViewPager and a CustomTabLayout; setTabs makes this
 * fragment both the page source, through CustomPagerAdatper, and the page-change listener.
 * Subclasses build pages in onGetViewCalled and pass each one through getConveredView, which tags
 * it with its position so that updateOnFront can later find the selected page and its two
 * neighbours and tell them, through OnVisibleFront, whether they are in front. The inflated root
 * is cached in mView and reused across view recreation, and the screen tracking inherited from
 * BaseFragment is switched off.
 */
package com.calriro.timesrecipes.aalisting.common.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.calriro.timesrecipes.R;
import com.calriro.timesrecipes.aalisting.common.adapters.CustomPagerAdatper;
import com.calriro.timesrecipes.aalisting.feature.home.deeplinkhome.HomeDeeplinkHelper;
import com.calriro.timesrecipes.aalisting.feature.home.views.CustomTabLayout;
import com.calriro.timesrecipes.utils.CommonUtils;

public abstract class BaseTabFragment extends BaseFragment implements CustomPagerAdatper.OnGetViewCalledListner, ViewPager.OnPageChangeListener {

    public static final String TAG = "tab_fragment";

    protected ViewPager mViewPager;
    protected CustomTabLayout mTabLayout;

    protected String mSourceDeepLink;

    protected HomeDeeplinkHelper mHomeDeeplinkHelper;


    protected abstract void afterOnCreateView();

    private final String PAGER_ITEM_TAG = "DETAIL_PAGER";

    protected int getLayoutId(){
        return R.layout.fragment_base_tab;
    };

    @Override
    public View onGetViewCalled(int position, ViewGroup container) {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view can have only one parent, so the cached root is detached from its old container
        // before being returned again; initViews and afterOnCreateView run only when no view is
        // cached yet.
        if (mView != null){
            if (mView.getParent() != null) {
                if (mView.getParent() instanceof ViewGroup){
                    ((ViewGroup) mView.getParent()).removeView(mView);
                }
            }
            return mView;
        }
        mView = inflater.inflate(getLayoutId(), container, false);
        setHasOptionsMenu(true);
        initViews(mView);
        afterOnCreateView();
        return mView;
    }

    @Override
    protected boolean isGAtobePassed() {
        return false;
    }

    protected void initViews(View view){
        if (getArguments() != null){
            mSourceDeepLink = getArguments().getString(CommonUtils.SOURCE_DEEP_LINK);
        }
        mHomeDeeplinkHelper = new HomeDeeplinkHelper(mSourceDeepLink);
        mTabLayout = view.findViewById(R.id.tab_layout);
        mViewPager = view.findViewById(R.id.view_pager);
    }

    /**
     * Needs initViews to have found both the pager and the tab layout first.
     */
    protected void setTabs(){
        mViewPager.addOnPageChangeListener(this);
        mTabLayout.setupWithViewPager(mViewPager);
        CustomPagerAdatper customPagerAdatper = new CustomPagerAdatper(this);
        mViewPager.setAdapter(customPagerAdatper);
    }

    public View getConveredView(View converedView, int position){
        if (converedView != null) {
            converedView.setTag(PAGER_ITEM_TAG + position);
        }
        // Only the first call to this method can mark a page visible, even if that call got a null
        // view, because no page-change event has flagged the initial page yet.
        if (isFirstTimePagerViewCreated && converedView != null && converedView instanceof OnVisibleFront){
            ((OnVisibleFront)converedView).OnVisibleView(true);
        }
        isFirstTimePagerViewCreated = false;
        return converedView;
    }

    @Override
    protected void onStartFirstTime() {
        //do not trigger if not overriden
    }


    private int mPosition;
    boolean isFirstTimePagerViewCreated = true;

    @Override
    public void onPageScrolled(int i, float v, int i2) {

    }

    @Override
    public void onPageSelected(int i) {
        mPosition = i;
        updateOnFront();
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-sends visibility on resume so the selected page hears it again after the screen comes
        // back.
        updateOnFront();
    }

    private void updateOnFront(){
        // With mPosition 2, the view tagged DETAIL_PAGER2 is told it is visible while
        // DETAIL_PAGER1 and DETAIL_PAGER3 are told they are not; pages further away are left
        // alone.
        View currentPage = mViewPager.findViewWithTag(PAGER_ITEM_TAG+mPosition);
        if (currentPage != null && currentPage instanceof OnVisibleFront){
            ((OnVisibleFront)currentPage).OnVisibleView(true);
        }
        View previousPage = mViewPager.findViewWithTag(PAGER_ITEM_TAG+(mPosition-1));
        if (previousPage != null && previousPage instanceof OnVisibleFront){
            ((OnVisibleFront)previousPage).OnVisibleView(false);
        }
        View nextPage = mViewPager.findViewWithTag(PAGER_ITEM_TAG+(mPosition+1));
        if (nextPage != null && nextPage instanceof OnVisibleFront){
            ((OnVisibleFront)nextPage).OnVisibleView(false);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mView != null && mView.getParent() != null) {
            ((ViewGroup) mView.getParent()).removeView(mView);

        }
    }

    public void setVisibleTabs(int visibleTabs){
        mTabLayout.setTabNumbers(visibleTabs);
    }

}
