/*
 * Shows a three-tab beverages screen whose tab pages are built on demand by position. The builder
 * carries a source string, and initObjects turns it into a HomeDeeplinkHelper. After the view is
 * created the tabs are set up, and the helper's source type picks the starting tab;
 * updateDeeplinkManager can later swap the source and pick the tab again. The first two tabs are
 * DefaultListViews that load beverage data from URLs built from the same API key with a different
 * id. Both run through a MadeCountProcessor. The third tab is a MyBarView. Every page gets the
 * screen name path parent/beverages.
 */
package com.calriro.timesrecipes.aalisting.feature.home.views;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.calriro.timesrecipes.aalisting.common.processes.MadeCountProcessor;
import com.calriro.timesrecipes.aalisting.common.views.BaseTabView;
import com.calriro.timesrecipes.aalisting.common.views.DefaultListView;
import com.calriro.timesrecipes.aalisting.common.views.builders.BaseViewBuilder;
import com.calriro.timesrecipes.aalisting.feature.home.deeplinkhome.HomeDeeplinkHelper;
import com.calriro.timesrecipes.aalisting.feature.home.views.mybar.MyBarView;
import com.calriro.timesrecipes.common.entites.ItemListResult;
import com.calriro.timesrecipes.utils.MasterFeedConstants;

public class HomeBeveragesView extends BaseTabView<HomeBeveragesView.HomeBeveragesViewBuilder> {
    /**
     * Deeplink source string; starts as the builder's value and is replaced by
     * updateDeeplinkManager.
     */
    private String mSource;
    protected HomeDeeplinkHelper mHomeDeeplinkHelper;

    public HomeBeveragesView(HomeBeveragesViewBuilder homeBeveragesViewBuilder) {
        super(homeBeveragesViewBuilder);
    }

    @Override
    protected void initObjects(HomeBeveragesViewBuilder builder) {
        // Copies the source before building the helper, because setPagerPosition reads only the
        // helper and never the builder.
        this.mSource = builder.mSource;
        mHomeDeeplinkHelper = new HomeDeeplinkHelper(mSource);
    }

    @Override
    protected void afterOnCreateView() {
        // setTabs must run first so that mTabLayout has tabs for setPagerPosition to select;
        // getTabAt returns null for an index that has no tab.
        setTabs();
        setPagerPosition();
    }

    /**
     * Rebuilds the helper for the new source and moves the pager to the matching tab. The tabs
     * must already exist, so this is only usable after afterOnCreateView has run.
     */
    public void updateDeeplinkManager(String source){
        mSource = source;
        mHomeDeeplinkHelper = new HomeDeeplinkHelper(mSource);
        setPagerPosition();
    }

    private void setPagerPosition() {
        // The returned type maps straight to a tab index, for example a cocktails source selects
        // tab 1. Any type not listed falls back to tab 0, the same as non alcoholic.
        int sourceType = mHomeDeeplinkHelper.getSourceType(2);
        // Source types 3, 4 and 5 open the non alcoholic, cocktails and my bar tabs
        switch (sourceType) {
            case HomeDeeplinkHelper.VIEW_SOURCE.BEVERAGE_NON_ALCOHLIC:
                mTabLayout.getTabAt(0).select();
                break;
            case HomeDeeplinkHelper.VIEW_SOURCE.BEVERAGE_COCKTAILS:
                mTabLayout.getTabAt(1).select();
                break;
            case HomeDeeplinkHelper.VIEW_SOURCE.BEVERAGE_MYBAR:
                mTabLayout.getTabAt(2).select();
                break;
            default:
                mTabLayout.getTabAt(0).select();
        }
    }

    @Override
    protected String getScreenName() {
        // Appended to the parent screen name for each tab page, so a parent of "home" gives
        // "home/beverages".
        return "beverages";
    }

    @Override
    public int getCount() {
        // Must agree with the positions 0 to 2 handled in getTabTitle and onGetViewCalled.
        return 3;
    }

    @Override
    public String getTabTitle(int position) {
        switch (position) {
            case 0:
                return "NON ALCOHOLIC";
            case 1:
                return "COCKTAILS";
            case 2:
                return "MY BAR";
        }
        // Any position outside 0 to 2 has no title.
        return null;
    }

    @Override
    public View onGetViewCalled(int position, ViewGroup parentView) {
        switch (position) {
            case 0:
                // A new page is built on every call for a position. The two list tabs differ only
                // in the id passed to getUrl and in their screen name.
                String url = MasterFeedConstants.getUrl(MasterFeedConstants.API_GET_BEVERAGE_DATA, "<query>", "52986098");
                return new DefaultListView.DefaultListViewBuilder(getContext(), url, ItemListResult.class)
                        .setDataProcessor(new MadeCountProcessor())
                        .setParentScreenName(mParentScreenName+"/"+getScreenName())
                        .setScreenName("nonalcoholic")
                        .build();
            case 1:
                String url2 = MasterFeedConstants.getUrl(MasterFeedConstants.API_GET_BEVERAGE_DATA, "<query>", "52986087");
                return new DefaultListView.DefaultListViewBuilder(getContext(), url2, ItemListResult.class)
                        .setDataProcessor(new MadeCountProcessor())
                        .setParentScreenName(mParentScreenName + "/" + getScreenName())
                        .setScreenName("cocktails")
                        .build();
            case 2:
                // The my bar page receives only the parent screen name and sets no screen name of
                // its own here.
                MyBarView.MyBarViewBuilder builder1 = new MyBarView.MyBarViewBuilder(getContext());
                builder1.setParentScreenName(mParentScreenName + "/" + getScreenName());
                return builder1.build();
        }
        return null;
    }


    /**
     * Holds the context and the source until build passes this builder to the view constructor,
     * where initObjects reads mSource.
     */
    public static class HomeBeveragesViewBuilder extends BaseViewBuilder {

        String mSource;

        public HomeBeveragesViewBuilder(Context context, String source) {
            super(context);
            this.mSource = source;
        }

        @Override
        public HomeBeveragesView build() {
            return new HomeBeveragesView(this);
        }

    }
}
