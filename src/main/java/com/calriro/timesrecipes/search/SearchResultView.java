/*
 * Shows one section of search results (recipes, beverages, articles, videos or bloggers) in a
 * RecyclerView, in one of two modes. On the all tab it is a preview with a bold heading, an
 * optional see all link and no inner scrolling. On the section's own tab it is a scrolling list
 * that pages through seeAllUrl. The constructor runs InitUI, then createList, then
 * createRefreshAdapters, and may then fetch made-it counts and the first page. loadData and
 * pingingMadeIt change the section's lists in place and then call createRefreshAdapters again,
 * while handlePagination is the public way to ask for the next page.
 */
package com.calriro.timesrecipes.search;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.calriro.timesrecipes.R;
import com.calriro.timesrecipes.common.SpacesItemDecoration;
import com.calriro.timesrecipes.common.adapter.ArticlesRvAdapter;
import com.calriro.timesrecipes.common.entites.Item;
import com.calriro.timesrecipes.home.food.CoursesGridAdapter;
import com.calriro.timesrecipes.home.food.PopularGridAdapter;
import com.calriro.timesrecipes.madeIt.MadeItCount;
import com.calriro.timesrecipes.madeIt.MadeItCountContract;
import com.calriro.timesrecipes.network.AppLib;
import com.calriro.timesrecipes.network.ErrorCode;
import com.calriro.timesrecipes.network.callback.UiCallBack;
import com.calriro.timesrecipes.search.entites.SearchResultItem;
import com.calriro.timesrecipes.views.BaseView;

import java.util.ArrayList;
import java.util.List;

public class SearchResultView extends BaseView implements MadeItCountContract.MadeItCountView {
    @Override
    public void onFailure(String message, ErrorCode errorCode) {

    }

    @Override
    public void onNoItem() {

    }

    @Override
    public void noInterNet() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.view_search_result_all;
    }

    /**
     * Section being shown; loadData and pingingMadeIt fill and update its item and blogger lists
     * in place, and createRefreshAdapters passes those lists to the adapters.
     */
    private SearchResultItem mSearchResultItem;
    /**
     * isSearchAllTab selects preview mode (heading, no inner scroll, no paging); InitUI sets
     * isBloggerSearch when the type is "bloggers", which makes paging count and fill the blogger
     * list instead of the item list.
     */
    private boolean isSearchAllTab, isBloggerSearch;
    private static final String SEARCH_TYPE_RECIPES = "recipes";
    private static final String SEARCH_TYPE_BEVERAGES = "beverages";
    private static final String SEARCH_TYPE_ARTICLES = "articles";
    private static final String SEARCH_TYPE_VIDEOS = "videos";
    private static final String SEARCH_TYPE_BLOGGERS = "bloggers";
    private OnSelectTabListener onSelectTabListener;
    /**
     * On the all tab a blogger section shows see all only when it holds more than this many
     * bloggers, so 5 shows the link and 4 does not.
     */
    public final static int MAX_COUNT = 4;
    private SearchResultFragment mSearchResultFragment;
    private RecyclerView rvGeneric;
    /**
     * Kept across refreshes so recipe and beverage sections reuse one adapter and only notify it.
     */
    PopularGridAdapter gridAdapter;
    StaggeredGridLayoutManager sGridLayoutManager;
    /**
     * Set while a page request is out, so pagination asks for no page twice.
     */
    private boolean isLoading;

    /**
     * Receives the section when its see all link is tapped here, and when its tab is tapped in
     * SearchTabView.
     */
    public interface OnSelectTabListener {
        void onSelectTab(SearchResultItem searchResultItem);
    }

    /**
     * The fields are assigned before InitUI because InitUI and the calls it makes read them.
     */
    public SearchResultView(Context context, SearchResultFragment fragment, SearchResultItem filterItem, boolean isAllTab, OnSelectTabListener onSelectTabListener) {
        super(context);
        isSearchAllTab = isAllTab;
        this.onSelectTabListener = onSelectTabListener;
        mSearchResultItem = filterItem;
        mSearchResultFragment = fragment;
        InitUI();
    }

    private void InitUI() {
        if (mSearchResultItem.getType().equals(SEARCH_TYPE_BLOGGERS)) {
            isBloggerSearch = true;
        }
        rvGeneric = findViewById(R.id.rv_generic);
        TextView tvHeading = findViewById(R.id.tvHeading);
        TextView tvSeeAll = findViewById(R.id.tvSeeAll);
        if (isSearchAllTab) {
            tvHeading.setText(mSearchResultItem.getTitle());
            tvHeading.setTypeface(null, Typeface.BOLD);
            if (isBloggerSearch) {
                if (mSearchResultItem.getBloggerItemsList().size() > MAX_COUNT) {
                    tvSeeAll.setVisibility(View.VISIBLE);
                }
            } else {
                // Other sections show see all whenever a seeAllUrl is present, whatever their
                // size.
                if ((!TextUtils.isEmpty(mSearchResultItem.getSeeAllUrl()))) {
                    tvSeeAll.setVisibility(View.VISIBLE);
                }
            }

            tvSeeAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onSelectTabListener.onSelectTab(mSearchResultItem);
                }
            });
        } else {
            tvHeading.setVisibility(View.GONE);
            tvSeeAll.setVisibility(View.GONE);
        }
        createList();
    }

    private void createList() {
        // Two staggered columns; on the all tab vertical scrolling is turned off so the preview
        // does not scroll on its own.
        sGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL) {
            public boolean canScrollVertically() {
                return isSearchAllTab ? false : true;
            }
        };
        SpacesItemDecoration spaceDecoration = new SpacesItemDecoration(20);
        rvGeneric.setNestedScrollingEnabled(false);
        rvGeneric.addItemDecoration(spaceDecoration);
        rvGeneric.setLayoutManager(sGridLayoutManager);
        rvGeneric.setHasFixedSize(true);
        // The adapter is built from the data the section arrived with before any network call.
        createRefreshAdapters();
        // Like and made-it counts are fetched only for recipe and beverage items.
        if (mSearchResultItem.getType().equals(SEARCH_TYPE_RECIPES) || mSearchResultItem.getType().equals(SEARCH_TYPE_BEVERAGES)) {
            pingingMadeIt();
        }
        // getCurpg reports 1 for an unset page, so a fresh section asks for its first page;
        // loadData itself does nothing on the all tab or when there is no seeAllUrl.
        if (mSearchResultItem.getCurpg() == 1) {
            loadData();

        }
    }

    private void loadData() {
        // isLoading is set before the request, so handlePagination holds off until a reply
        // arrives.
        if (!isSearchAllTab && !TextUtils.isEmpty(mSearchResultItem.getSeeAllUrl())) {
            isLoading = true;
            // The page is appended with "&", so page 2 requests seeAllUrl followed by &curpg=2.
            String url = mSearchResultItem.getSeeAllUrl() + "&curpg=" + String.valueOf(mSearchResultItem.getCurpg());
            AppLib.getAppLib().getNetworkClient().getSearchSpecificResult(url, new UiCallBack<SearchResultItem>() {
                @Override
                public void onSuccess(SearchResultItem searchResultItem) {
                    // Cleared on success and on error alike so a later handlePagination can ask
                    // again.
                    isLoading = false;
                    if (isBloggerSearch) {
                        /**
                         * FTR shows first page data
                         * */
                        if (mSearchResultItem.getCurpg() == 1) {
                            mSearchResultItem.getBloggerItemsList().clear();
                        }
                        mSearchResultItem.getBloggerItemsList().addAll(searchResultItem.getBloggerItemsList());
                    } else {
                        /**
                         * FTR shows first page data
                         * */
                        if (mSearchResultItem.getCurpg() == 1) {
                            mSearchResultItem.getItemsList().clear();
                        }
                        mSearchResultItem.getItemsList().addAll(searchResultItem.getItemsList());
                    }
                    // The page advances only after a successful reply: finishing page 1 sets curpg
                    // to 2, and a failed request leaves the same page to be asked again.
                    mSearchResultItem.setCurpg(mSearchResultItem.getCurpg() + 1);
                    createRefreshAdapters();
                    if (mSearchResultItem.getType().equals(SEARCH_TYPE_RECIPES) || mSearchResultItem.getType().equals(SEARCH_TYPE_BEVERAGES)) {
                        pingingMadeIt();
                    }
                }

                @Override
                public void onError(String errorMessage, ErrorCode onError) {
                    isLoading = false;
                }
            });
        }
    }

    private void createRefreshAdapters() {
        // Maps the type string to a case; an unknown type leaves -1, and no adapter is set.
        int searchType = -1;
        if (mSearchResultItem.getType().equals(SEARCH_TYPE_RECIPES)) {
            searchType = 0;
        } else if (mSearchResultItem.getType().equals(SEARCH_TYPE_BEVERAGES)) {
            searchType = 1;
        } else if (mSearchResultItem.getType().equals(SEARCH_TYPE_ARTICLES)) {
            searchType = 2;
        } else if (mSearchResultItem.getType().equals(SEARCH_TYPE_VIDEOS)) {
            searchType = 3;
        } else if (mSearchResultItem.getType().equals(SEARCH_TYPE_BLOGGERS)) {
            searchType = 4;
        }
        switch (searchType) {
            case 0:
            case 1:
                // Recipes and beverages create the PopularGridAdapter on the first call and only
                // notify it after that.
                if (gridAdapter == null) {
                    gridAdapter = new PopularGridAdapter(mContext, mSearchResultFragment, mSearchResultItem.getItemsList(), 2, "Search", false, "/");
                    rvGeneric.setAdapter(gridAdapter);
                } else {
                    gridAdapter.notifyDataSetChanged();
                }
                break;
            case 2:
                // Articles use a single column; createList builds the manager before the first
                // call, and the span stays 1 on later refreshes.
                if (sGridLayoutManager != null) {
                    sGridLayoutManager.setSpanCount(1);
                }
                // Articles, videos and bloggers get a new adapter on every refresh.
                ArticlesRvAdapter articlesRvAdapter = new ArticlesRvAdapter(mContext, mSearchResultItem.getItemsList(), "search");
                rvGeneric.setAdapter(articlesRvAdapter);

                break;
            case 3:
                CoursesGridAdapter coursesGridAdapter = new CoursesGridAdapter(mContext, mSearchResultItem.getItemsList(), 2, null);
                rvGeneric.setAdapter(coursesGridAdapter);
                break;
            case 4:
                BloggerSearchAdapter bloggerSearchAdapter = new BloggerSearchAdapter(mContext, mSearchResultItem.getBloggerItemsList(), null, null, isSearchAllTab);
                rvGeneric.setAdapter(bloggerSearchAdapter);
                break;
        }
    }

    private void pingingMadeIt() {
        // Collects each item id once as a string, so duplicate ids in the list are sent only once.
        ArrayList<String> dataList = new ArrayList<>();
        for (Item data : mSearchResultItem.getItemsList()) {
            if (!dataList.contains(String.valueOf(data.getId()))) {
                dataList.add(String.valueOf(data.getId()));
            }
        }
        AppLib.getAppLib().getNetworkClient().getMadeItCount(dataList, new UiCallBack<List<MadeItCount>>() {
            @Override
            public void onSuccess(List<MadeItCount> madeItCountList) {
                // For every returned count, each item whose id matches ignoring case gets the like
                // count, made-it count and both flags copied over.
                for (int i = 0; i < madeItCountList.size(); i++) {
                    String id = madeItCountList.get(i).getId();
                    for (int j = 0; j < mSearchResultItem.getItemsList().size(); j++) {
                        if (id.equalsIgnoreCase(mSearchResultItem.getItemsList().get(j).getId())) {
                            mSearchResultItem.getItemsList().get(j).setFavouriteCount(madeItCountList.get(i).getLikeCount());
                            mSearchResultItem.getItemsList().get(j).setMadeItCount(madeItCountList.get(i).getMadeItCount());
                            mSearchResultItem.getItemsList().get(j).setIsLike(madeItCountList.get(i).isIsLike());
                            mSearchResultItem.getItemsList().get(j).setIsMadeIt(madeItCountList.get(i).isIsMadeIt());
                        }
                    }
                }
                // Redraws so the copied counts show; for recipes and beverages this only notifies
                // the kept adapter.
                createRefreshAdapters();
            }

        });
    }

    /**
     * Fetches the next page while fewer items are held than the total from getCount(). For blogger
     * sections, the blogger list is counted instead. This does nothing on the "all" tab, or while
     * a page request is out.
     */
    public void handlePagination() {
        // Example: with a count of 45 and 20 items held, a page is requested, and once 45 are held
        // paging stops; a missing count reads as 0, so paging never starts.
        int totalRecordCount = mSearchResultItem.getItemsList().size();
        if (isBloggerSearch) {
            totalRecordCount =  mSearchResultItem.getBloggerItemsList().size();
        }
        if (!isSearchAllTab && !isLoading && totalRecordCount < mSearchResultItem.getCount()) {
            loadData();
        }
    }

    @Override
    public void MadeItSuccess(List<MadeItCount> madeItCountList) {

    }
}
