/*
 * Shows a three-page pager of food listings, beverages and articles, and picks the visible page
 * from the deep-link source held by the base class. The page is chosen after the tabs are set up.
 * It is chosen again whenever HomeActivity passes in a new link through updateDeeplinkManager. The
 * beverages page is built once and kept, so a later link is forwarded to that same view. The other
 * pages are built afresh each time the pager asks for them.
 */
package com.calriro.timesrecipes.aalisting.feature.home;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.tabs.TabLayout;
import com.calriro.timesrecipes.R;
import com.calriro.timesrecipes.aalisting.common.activities.ToolBarActivity;
import com.calriro.timesrecipes.aalisting.common.fragments.BaseTabFragment;
import com.calriro.timesrecipes.aalisting.common.processes.APIGetFoodProcessor;
import com.calriro.timesrecipes.aalisting.common.views.BaseView;
import com.calriro.timesrecipes.aalisting.common.views.DefaultListView;
import com.calriro.timesrecipes.aalisting.feature.home.deeplinkhome.HomeDeeplinkHelper;
import com.calriro.timesrecipes.aalisting.feature.home.views.HomeBeveragesView;
import com.calriro.timesrecipes.aalisting.feature.home.views.article.HomeArticlesView;
import com.calriro.timesrecipes.home.food.entities.FoodItems;
import com.calriro.timesrecipes.utils.MasterFeedConstants;

/**
 * Home screen with three tabs: food, beverages and articles.
 */
public class HomeFragment extends BaseTabFragment {
    public static final String TAG = "home_fragment";
    /**
     * Cached beverages page, which stays null until the pager first asks for position 1.
     */
    private HomeBeveragesView mHomeBeveragesView;

    @Override
    protected void afterOnCreateView() {
        setTabs();
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);


        // Runs after setTabs, so the chosen page index refers to tabs that are already set up.
        setPagerPosition();
    }

    /**
     * Replaces the stored link and helper, then moves to the matching tab. HomeActivity uses it
     * when this fragment is already on the back stack.
     */
    public void updateDeeplinkManager(String sourceDeepLink) {
        mSourceDeepLink = sourceDeepLink;
        mHomeDeeplinkHelper = new HomeDeeplinkHelper(mSourceDeepLink);
        setPagerPosition();
    }

    private void setPagerPosition() {
        // Food maps to page 0, beverages to page 1 and articles to page 2; any other source type
        // falls back to page 0.
        int tab = mHomeDeeplinkHelper.getSourceType(1);
        switch (tab) {
            case HomeDeeplinkHelper.VIEW_SOURCE.HOME_FOOD:
                mViewPager.setCurrentItem(0);
                break;

            case HomeDeeplinkHelper.VIEW_SOURCE.HOME_BEVERAGE:
                mViewPager.setCurrentItem(1);
                break;
            default:
                if (tab == HomeDeeplinkHelper.VIEW_SOURCE.HOME_ARTICLE) {
                    mViewPager.setCurrentItem(2);
                } else {
                    mViewPager.setCurrentItem(0);
                }
        }

        // Only a beverages page that already exists receives the new link; one built later gets
        // mSourceDeepLink from its builder.
        if (mHomeBeveragesView != null) {
            mHomeBeveragesView.updateDeeplinkManager(mSourceDeepLink);
        }
    }

    @Override
    protected void setActionBar() {
        super.setActionBar();
        ((ToolBarActivity) getActivity()).setToolbarTitle(getString(R.string.app_name));

    }

    @Override
    protected void setBottomNavigation(int navId) {
        // Ignores navId and always highlights the home tab.
        super.setBottomNavigation(HomeActivity.BOTTOM_HOME);
    }

    /**
     * Position 0 builds a food list from the food API using APIGetFoodProcessor, and position 2
     * builds the articles view. Any other position passes null to getConveredView.
     */
    @Override
    public View onGetViewCalled(int position, ViewGroup container) {
        BaseView view = null;
        String apiFoodUrl = MasterFeedConstants.API_GET_FOOD;
        switch (position) {
            case 0:
                DefaultListView.DefaultListViewBuilder builder = new DefaultListView.DefaultListViewBuilder(getContext(), apiFoodUrl, FoodItems.class).setDataProcessor(new APIGetFoodProcessor());
                builder.setScreenName("food").setParentScreenName(getScreenName());
                view = builder.build();
                break;
            case 1:
                if (mHomeBeveragesView == null) {
                    HomeBeveragesView.HomeBeveragesViewBuilder viewBuilder = new HomeBeveragesView.HomeBeveragesViewBuilder(getContext(), mSourceDeepLink);
                    viewBuilder.setParentScreenName(getScreenName());
                    mHomeBeveragesView = viewBuilder.build();
                }
                view = mHomeBeveragesView;
                break;
            case 2:
                HomeArticlesView.HomeArticlesViewBuilder articleBuilder = new HomeArticlesView.HomeArticlesViewBuilder(mContext);
                articleBuilder.setParentScreenName(getScreenName());
                view = articleBuilder.build();
                break;
        }

        return getConveredView(view, position);
    }

    @Override
    public int getCount() {
        // This count must match the cases in onGetViewCalled and getTabTitle.
        return 3;
    }

    @Override
    protected String getScreenName() {
        return "homepage";
    }


    @Override
    public String getTabTitle(int position) {
        switch (position) {
            case 0:
                return "FOOD";
            case 1:
                return "BEVERAGES";
            case 2:
                return "ARTICLES";
        }

        // Positions outside 0 to 2 have no title.
        return null;
    }
}
