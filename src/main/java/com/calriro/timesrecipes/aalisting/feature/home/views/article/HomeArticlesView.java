/*
 * Article home tab: a strip of trending articles sits above tabbed sections, with one list per
 * entry in TITLES. afterOnCreateView finds the trending container, starts an asynchronous feed
 * request whose success callback inflates and adds a TrendingView there, and then builds the tabs.
 * For each tab page, onGetViewCalled builds the section URL from the matching id. The first tab
 * gets a HomeArticleFeatureView, and every other tab gets a plain DefaultListView with an
 * AddMoreButtonProcessor.
 */
package com.calriro.timesrecipes.aalisting.feature.home.views.article;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.tabs.TabLayout;
import com.library.basemodels.Response;
import com.library.network.feed.FeedManager;
import com.library.network.feed.FeedParams;
import com.library.network.feed.FeedResponse;
import com.calriro.timesrecipes.R;
import com.calriro.timesrecipes.aalisting.common.adapters.CustomPagerAdatper;
import com.calriro.timesrecipes.aalisting.common.views.BaseTabView;
import com.calriro.timesrecipes.aalisting.common.views.DefaultListView;
import com.calriro.timesrecipes.aalisting.common.views.builders.BaseViewBuilder;
import com.calriro.timesrecipes.aalisting.feature.analytics.GAScreens;
import com.calriro.timesrecipes.aalisting.feature.home.views.TrendingView;
import com.calriro.timesrecipes.aalisting.feature.home.views.article.processor.AddMoreButtonProcessor;
import com.calriro.timesrecipes.common.entites.ItemListResult;
import com.calriro.timesrecipes.utils.MasterFeedConstants;

public class HomeArticlesView extends BaseTabView<HomeArticlesView.HomeArticlesViewBuilder>
        implements CustomPagerAdatper.OnGetViewCalledListner,
        TabLayout.OnTabSelectedListener {

    /**
     * Parallel to TITLES: index i pairs section id ID_VALUES[i] with tab title TITLES[i].
     */
    private static String[] ID_VALUES = {"53265004", "53265016", "53653392", "53653404", "53265028"};
    /**
     * getCount uses TITLES.length, so ID_VALUES needs at least as many entries or onGetViewCalled
     * will index past its end.
     */
    public static String[] TITLES = {"Features", "Kitchen Hacks", "Health", "Food Facts", "Food Trips"};
    private ViewGroup mTrendingContainer;

    protected HomeArticlesView(HomeArticlesViewBuilder builder) {
        super(builder);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_home_article;
    }

    @Override
    protected void afterOnCreateView() {
        // Must be assigned before loadTrendingData, whose callback adds views into this container.
        mTrendingContainer = (ViewGroup) findViewById(R.id.fl_trending_container);
        loadTrendingData();
        setTabs();
    }

    @Override
    public String getTabTitle(int position) {
        return TITLES[position];
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }

    @Override
    public View onGetViewCalled(int position, ViewGroup container) {
        // The "<type>" placeholder becomes "alrt" and "<msid>" becomes the tab's section id; for
        // example, position 3 uses "53653404".
        String url = MasterFeedConstants.getUrl(MasterFeedConstants.API_GET_ARTICLE_DATA, "<type>", "alrt");
        url = MasterFeedConstants.getUrl(url, "<msid>", ID_VALUES[position]);

        // Only the first tab uses HomeArticleFeatureView, which pages through all five section ids
        // instead of loading one.
        if (position == 0) {
            DefaultListView.DefaultListViewBuilder builder = new DefaultListView.DefaultListViewBuilder(getContext(),
                    url,
                    ItemListResult.class);
            // The parent screen name becomes the inherited parent name plus "/article"; each tab's
            // own name is derived from its title.
            builder.setParentScreenName(mParentScreenName + "/" + getScreenName())
                    .setScreenName(GAScreens.getScreenName(TITLES[position]));
            DefaultListView view = new HomeArticleFeatureView(builder);
            return view;
        }

        DefaultListView.DefaultListViewBuilder builder = new DefaultListView.DefaultListViewBuilder(getContext(),
                url,
                ItemListResult.class).setDataProcessor(new AddMoreButtonProcessor(TITLES[position], url));
        builder.setParentScreenName(mParentScreenName + "/" + getScreenName())
                .setScreenName(GAScreens.getScreenName(TITLES[position]));
        return builder.build();
    }


    /**
     * Empty: this view keeps no builder-derived state beyond what the base class holds.
     */
    @Override
    protected void initObjects(HomeArticlesViewBuilder builder) {
    }

    private void addTrendingView(ItemListResult result) {
        // Null results, null item lists and empty item lists leave the container empty.
        if (result == null || result.getItems() == null || result.getItems().size() == 0)
            return;
        // The TrendingView is driven manually: create a holder against the container, bind the
        // whole result, then attach the row.
        TrendingView trendingView = new TrendingView(getContext(), false);
        TrendingView.CustomViewHolder holder = trendingView.onCreateHolder(mTrendingContainer, 0);
        trendingView.onBindViewHolder(holder, result, false);
        mTrendingContainer.addView(holder.itemView);
    }

    private void loadTrendingData() {
        // Trending uses its own type "alrt1" and a fixed msid, separate from the tab sections.
        String url = MasterFeedConstants.getUrl(MasterFeedConstants.API_GET_ARTICLE_DATA, "<type>", "alrt1");
        url = MasterFeedConstants.getUrl(url, "<msid>", "53924559");

        FeedParams.FeedParamBuilder builder = new FeedParams.GetParamBuilder(url,
                new FeedManager.OnDataProcessed() {
                    @Override
                    public void onDataProcessed(Response response) {
                        // Only a successful response is parsed and shown; on failure the container
                        // stays empty.
                        FeedResponse feedResponse = (FeedResponse) response;
                        if (feedResponse.hasSucceeded()) {
                            ItemListResult result = (ItemListResult) feedResponse.getBusinessObj();
                            addTrendingView(result);
                        }
                    }
                }).setModelClassForJson(ItemListResult.class)
                .setActivityTaskId(this.hashCode())
                .isToBeRefreshed(true);

        FeedManager.getInstance().executeRequest(builder.build());
    }

    @Override
    protected String getScreenName() {
        return "article";
    }

    /**
     * Builder for BaseTabView; build() only wraps it in a new HomeArticlesView.
     */
    public static class HomeArticlesViewBuilder extends BaseViewBuilder {
        public HomeArticlesViewBuilder(Context context) {
            super(context);
        }

        @Override
        public HomeArticlesView build() {
            return new HomeArticlesView(this);
        }
    }
}
