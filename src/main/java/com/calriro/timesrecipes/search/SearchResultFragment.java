/*
 * Shows search results for one query passed in through newInstance. refresh fetches the results. A
 * non-empty reply builds a leading "All" tab plus one tab per category, and one SearchResultView
 * per category in the "All" scroll area. An empty reply, or any error other than no network, shows
 * a "no result" message with popular recipes read from preferences. Selecting a tab updates every
 * tab and either shows the "All" area or rebuilds the specific area with a fresh SearchResultView
 * that loads further pages as the user scrolls to its bottom. The callbacks use views found in
 * initView, which onCreateView runs.
 */
package com.calriro.timesrecipes.search;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calriro.timesrecipes.R;
import com.calriro.timesrecipes.application.TimesRecipe;
import com.calriro.timesrecipes.common.BaseFragment;
import com.calriro.timesrecipes.common.FoodUtils;
import com.calriro.timesrecipes.common.entites.Item;
import com.calriro.timesrecipes.home.food.FoodChildAdapter;
import com.calriro.timesrecipes.home.food.entities.FoodEntity;
import com.calriro.timesrecipes.network.AppLib;
import com.calriro.timesrecipes.network.ErrorCode;
import com.calriro.timesrecipes.network.callback.UiCallBack;
import com.calriro.timesrecipes.search.entites.SearchListResult;
import com.calriro.timesrecipes.search.entites.SearchResultItem;
import com.calriro.timesrecipes.shoppingList.entity.CreateShoppingList;
import com.calriro.timesrecipes.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchResultFragment extends BaseFragment implements SearchResultView.OnSelectTabListener {
    /**
     * Argument key under which newInstance stores the query and onCreate reads it back.
     */
    private static final String KEY_SEARCH = "KEY_SEARCH";
    private LinearLayout llProgress, llTabLayout, llSearchAll;
    private RelativeLayout rlNoData;
    private String mSearchString;
    private HorizontalScrollView horizontalScrollView;
    private Context mContext;
    private NestedScrollView nsvSearchAll,nsvSearchSpecific;
    /**
     * Index 0 is the "All" tab and category i sits at i + 1. The array is null until results
     * arrive, and onSelectTab iterates it.
     */
    SearchTabView[] searchTabViews;
    private TextView tvNoData;
    private RecyclerView rvChild;
    private List<FoodEntity> foodEntities;


    /**
     * Storing the query in the fragment arguments lets it be restored when the fragment is
     * recreated.
     */
    public static SearchResultFragment newInstance(String search) {
        SearchResultFragment fragment = new SearchResultFragment();
        Bundle args = new Bundle();
        args.putString(KEY_SEARCH, search);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without arguments mSearchString stays null, and refresh then skips the request.
            mSearchString = getArguments().getString(KEY_SEARCH);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_search_result, container, false);
        initView(view);
        return view;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // onAttach runs before onCreateView, so initView can already use mContext for resources
        // and the layout manager.
        mContext = context;
    }

    @Override
    protected void showProgressDialog() {
        // The view is null until initView runs, so this can be called early without crashing.
        if (llProgress != null) {
            llProgress.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void dismissProgressDialog() {
        if (llProgress != null) {
            llProgress.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initView(View view) {
        llProgress = view.findViewById(R.id.ll_progress);
        llSearchAll = view.findViewById(R.id.ll_search_all);
        nsvSearchAll = view.findViewById(R.id.nsv_search_all);
        nsvSearchSpecific = view.findViewById(R.id.rl_search_specific);
        llTabLayout = view.findViewById(R.id.ll_tab_layout);
        horizontalScrollView = view.findViewById(R.id.tabCard);

        tvNoData = view.findViewById(R.id.tv_no_data);
        rlNoData=view.findViewById(R.id.rl_no_data);
        rvChild = view.findViewById(R.id.rvChild);
        TextView tv_title = view.findViewById(R.id.tv_title);
        tv_title.setText("Popular Recipes");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);
        // Adds bottom padding equal to the search activity's bottom bar height, read from dimens.
        rvChild.setPadding(0, 0, 0, (int) mContext.getResources().getDimension(R.dimen.height_bottom_nav_bar_search_activity));
        rvChild.setLayoutManager(linearLayoutManager);
        // Stops this horizontal list from dispatching nested scroll events to its scrolling
        // parent.
        rvChild.setNestedScrollingEnabled(false);

        view.findViewById(R.id.tv_seeAll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FoodUtils.showPopularRecipes(mContext);
            }
        });
    }

    @Override
    protected void refresh() {
        // Sends the request only while mTrackApi is 0 and the query is non-empty; a null or empty
        // query leaves the screen untouched.
        if (mTrackApi == 0 && !TextUtils.isEmpty(mSearchString)) {
            showProgressDialog();
            AppLib.getAppLib().getNetworkClient().getSearchResult(mSearchString, new UiCallBack<SearchListResult>() {
                @Override
                public void onSuccess(SearchListResult result) {
                    dismissProgressDialog();
                    // A null result, a null list or a list of size 0 all lead to the no-result
                    // screen.
                    if (result != null && result.getSearchResultItemslist() != null && result.getSearchResultItemslist().size() > 0) {
                        populateSearchAllViews(result.getSearchResultItemslist());
                    } else {
                        showNoResultScreen();
                    }
                }

                @Override
                public void onError(String error, ErrorCode errorCode) {
                    dismissProgressDialog();
                    // Only NO_NETWORK shows the error dialog; every other error code shows the
                    // no-result screen instead.
                    if (errorCode != ErrorCode.NO_NETWORK) {
                        showNoResultScreen();
                    } else {
                        showErrorDialog(error, errorCode);
                    }
                }
            });
        }
    }

    /**
     * Sends the item's id, template name and current like flag. Both callbacks are empty, so the
     * reply and any error are ignored.
     */
    public void pingLikeApi(final Item listResult) {
        AppLib.getAppLib().getNetworkClient().getLikeResponse(listResult.getId(), listResult.getTemplateName(), listResult.isLike(), new UiCallBack<List<CreateShoppingList>>() {
            @Override
            public void onSuccess(List<CreateShoppingList> result) {

            }

            @Override
            public void onError(String error, ErrorCode errorCode) {

            }
        });
    }

    private int mTrackApi = 0;

    @Override
    public void onSelectTab(SearchResultItem searchResultItem) {
        // Every tab receives the selected item and the scroll view, not just the chosen tab.
        for (SearchTabView searchTabView : searchTabViews) {
            searchTabView.selectTab(searchResultItem, horizontalScrollView);
        }
        // Matched case-insensitively against the title, so the synthetic "All" item from
        // populateSearchAllViews and any category titled "all" both show the combined area.
        if(searchResultItem.getTitle().equalsIgnoreCase("All")){
            nsvSearchAll.setVisibility(View.VISIBLE);
            nsvSearchSpecific.setVisibility(View.GONE);
        } else {
            nsvSearchAll.setVisibility(View.GONE);
            nsvSearchSpecific.setVisibility(View.VISIBLE);
            // The previous category's view is removed first, because a NestedScrollView can host
            // only one direct child.
            nsvSearchSpecific.removeAllViews();
            // Built with false here, whereas the "All" area builds its views with true.
            final SearchResultView searchResultSpecificView = new SearchResultView(mContext, this, searchResultItem, false, this);
            nsvSearchSpecific.addView(searchResultSpecificView);
            // Setting a new listener replaces the old one, so pagination always targets the view
            // just added.
            nsvSearchSpecific.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(@NonNull NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // Load the next page when scrolled down to the bottom
                    if(nestedScrollView.getChildAt(nestedScrollView.getChildCount()-1)!=null){
                        // With a child 2000 px tall inside an 800 px scroll view, the threshold is
                        // 1200. Any downward move to scrollY 1200 or more calls handlePagination,
                        // and upward moves never do.
                        if(scrollY>=(nestedScrollView.getChildAt(nestedScrollView.getChildCount()-1).getMeasuredHeight() - nestedScrollView.getMeasuredHeight()) && scrollY>oldScrollY){
                            searchResultSpecificView.handlePagination();
                        }
                    }
                }
            });
        }
    }

    /**
     * Builds the message "No search result found for" followed by the quoted query, hides both
     * result areas, shows the no-data block and loads popular recipes.
     */
    private void showNoResultScreen(){
        SpannableStringBuilder builder = new SpannableStringBuilder();
        SpannableString searchString = new SpannableString("No search result found for ");
        builder.append(searchString);
        SpannableString searchTerm = new SpannableString("\"" + mSearchString + "\"");
        // The colour span covers the whole quoted term, including its quotes; for the query paneer
        // that is 8 characters.
        searchTerm.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.AppBaseTheme)),0,searchTerm.length(),0);
        builder.append(searchTerm);
        tvNoData.setText(builder);
        rlNoData.setVisibility(View.VISIBLE);
        nsvSearchAll.setVisibility(View.GONE);
        nsvSearchSpecific.setVisibility(View.GONE);
        generatePopularRecipe();
    }

    /**
     * Reads the cached popular FoodEntity from preferences into a one-element list. If nothing is
     * stored, the method returns and rvChild keeps no adapter.
     */
    void generatePopularRecipe() {

        foodEntities = new ArrayList<>();
        foodEntities.add(TimesRecipe.preferences.getObject(CommonUtils.POPULAR_RECIPE, FoodEntity.class));
        if (foodEntities.get(0) == null) {
            return;
        }

        FoodChildAdapter foodChildAdapter = new FoodChildAdapter(mContext, foodEntities.get(0));
        rvChild.setAdapter(foodChildAdapter);
    }

    private void populateSearchAllViews(ArrayList<SearchResultItem> searchResultCategories) {
        // Each tab gets a third of the screen width; on a 1080 px wide screen every tab is 360 px.
        int width=mContext.getResources().getDisplayMetrics().widthPixels/3;
        // One slot longer than the category count to hold the "All" tab at index 0; 4 categories
        // give 5 tabs.
        searchTabViews = new SearchTabView[searchResultCategories.size() + 1];
        SearchResultItem searchResultAll = new SearchResultItem("All");
        searchTabViews[0] = new SearchTabView(mContext, searchResultAll, this,width);
        llTabLayout.addView(searchTabViews[0]);
        for (int i = 0; i < searchResultCategories.size(); i++) {
            SearchResultItem searchResultItem = searchResultCategories.get(i);
            SearchResultView searchResultView = new SearchResultView(mContext, this, searchResultItem, true, this);
            llSearchAll.addView(searchResultView);
            searchTabViews[i + 1] = new SearchTabView(mContext, searchResultItem, this,width);
            llTabLayout.addView(searchTabViews[i + 1]);
        }
        // Selecting the synthetic "All" item marks that tab and makes the combined area visible.
        onSelectTab(searchResultAll);
        // The tab strip is revealed only after all tabs have been added.
        horizontalScrollView.setVisibility(View.VISIBLE);
    }


}
