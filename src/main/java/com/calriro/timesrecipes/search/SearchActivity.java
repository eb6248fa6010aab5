/*
 * Runs the recipe search screen. As the user types, the trimmed text fetches autosuggestions into
 * the search box's dropdown. Submitting a query saves it in a recent-search history of up to four
 * entries, kept as JSON in preferences, and swaps a results fragment into the container. Filters
 * picked in AdvancedFilterActivity start paged filter requests; each page's ids go out for made-it
 * and like counts, which are merged into the items before the page is added to a two-column
 * staggered grid that loads the next page when scrolled to its end. refresh() acts on whatever
 * mTrackApiCall holds, so callers set that mode and its inputs (mPageNo, mList, item) first, and
 * setUi() picks which view group is visible.
 */
package com.calriro.timesrecipes.search;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.calriro.timesrecipes.R;
import com.calriro.timesrecipes.analytics.GATracker;
import com.calriro.timesrecipes.application.TimesRecipe;
import com.calriro.timesrecipes.common.BaseActivity;
import com.calriro.timesrecipes.common.FoodUtils;
import com.calriro.timesrecipes.common.GridSpacingItemDecoration;
import com.calriro.timesrecipes.common.SpacesItemDecoration;
import com.calriro.timesrecipes.common.entites.Item;
import com.calriro.timesrecipes.common.entites.ItemListResult;
import com.calriro.timesrecipes.common.likeRecipe.LikeContract;
import com.calriro.timesrecipes.common.likeRecipe.LikePresenter;
import com.calriro.timesrecipes.filter.AdvancedFilterActivity;
import com.calriro.timesrecipes.filter.FilterFragment;
import com.calriro.timesrecipes.filter.FilteredAdapter;
import com.calriro.timesrecipes.filter.entites.FilterEntity;
import com.calriro.timesrecipes.filter.filters.FilterResultContract;
import com.calriro.timesrecipes.filter.filters.FilterResultPresenter;
import com.calriro.timesrecipes.home.food.FoodChildAdapter;
import com.calriro.timesrecipes.home.food.entities.FoodEntity;
import com.calriro.timesrecipes.madeIt.MadeItCount;
import com.calriro.timesrecipes.madeIt.MadeItCountContract;
import com.calriro.timesrecipes.madeIt.MadeItCountPresenter;
import com.calriro.timesrecipes.network.AppLib;
import com.calriro.timesrecipes.network.ErrorCode;
import com.calriro.timesrecipes.network.callback.UiCallBack;
import com.calriro.timesrecipes.search.entites.ItemPopular;
import com.calriro.timesrecipes.search.entites.ItemPopularSearch;
import com.calriro.timesrecipes.search.entites.SearchListData;
import com.calriro.timesrecipes.search.entites.autosuggest.AutoSuggestData;
import com.calriro.timesrecipes.search.entites.autosuggest.BloggerSearchedItem;
import com.calriro.timesrecipes.search.entites.autosuggest.RecipeSearchedItem;
import com.calriro.timesrecipes.shoppingList.entity.CreateShoppingList;
import com.calriro.timesrecipes.utils.CommonUtils;
import com.calriro.timesrecipes.utils.TimesObjectStore;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class SearchActivity extends BaseActivity implements PopularSearchContract.SearchView, FilterResultContract.FilterResultView, MadeItCountContract.MadeItCountView, LikeContract.LikeView {

    /**
     * Read from the "isNotify" extra; when true, initView puts queryString in the box and opens
     * its results at once, and creatList adds no history or popular rows.
     */
    private boolean isNotify;
    private String queryString;

    /**
     * True only while the first page of a new filter search is pending; it decides whether the
     * progress row shows and whether an empty first page falls back to the no-result screen with
     * popular recipes.
     */
    private boolean isFirstPing;

    private ImageView filterImage;

    /**
     * Holds the single FoodEntity read from preferences by generatePopularRecipe.
     */
    private List<FoodEntity> foodEntities;

    private RecyclerView rvChild;

    private AutoCompleteTextView searchEditText;

    private RecyclerView searchRecyclerView;

    /**
     * Staggered two-column grid of filter results, fed page by page through settingAdapter.
     */
    private RecyclerView mFilterResult;

    private ImageView backImageView;

    private ImageView clearSearch;

    private RelativeLayout rlFilterNoItem;

    private ImageView mFilterImage;

    private TextView mFilterText;

    /**
     * Recreated whenever a new filter search starts; settingAdapter attaches it, and the scroll
     * listener reads its counts to decide when to fetch the next page.
     */
    private StaggeredGridLayoutManager sGridLayoutManager;

    private TextView tv_title;

    /**
     * Null until the first non-empty filter page; null tells settingAdapter to build and attach a
     * new adapter, otherwise it only announces inserted rows.
     */
    private FilteredAdapter adapter;

    private GridSpacingItemDecoration mLisSpacingItemDecoration;

    /**
     * Latest filter page from onSuccess; MadeItSuccess writes counts into its items before it is
     * shown.
     */
    private ItemListResult mItemListResult;

    /**
     * Trimmed query last submitted from the keyboard, or the query from the notification launch.
     */
    private String mInput;

    private LinearLayout llProgress;

    private TextView tvSeeAll;

    /**
     * Filter labels returned by AdvancedFilterActivity and sent back to it as the "FILTER" extra
     * on the next launch.
     */
    private List<String> filters;

    private GridSpacingItemDecoration lisSpacingItemDecoration;

    /**
     * Size of entity's list just before a page is appended; settingAdapter uses it as the first
     * inserted position.
     */
    private int oldPos;

    private SpacesItemDecoration decoration;

    /**
     * All filter items loaded so far for the current filter search; null until the first page is
     * merged, and reset to null when a new filter search starts.
     */
    private ItemListResult entity;

    private boolean isFilterData = false;

    /**
     * Filter choices sent with every page request in refresh mode 1.
     */
    private List<FilterEntity> mFilterEntities;

    /**
     * Page to request next; starts at 1, is reset to 1 for each new filter search and is raised by
     * onSuccess on every response.
     */
    private int mPageNo = 1;

    /**
     * Mode read by refresh. initView starts it at 0, and LikeSuccess puts it back to 1 so the next
     * scroll-triggered refresh asks for a filter page instead of repeating the like.
     */
    private int mTrackApiCall;

    /**
     * Item whose like state refresh mode 3 sends; set by pingLikeApi.
     */
    private Item item;

    /**
     * Ids of the latest filter page, as strings, for the made-it count request.
     */
    private List<String> mList;

    /**
     * Scroll paging gate: cleared when a next-page request starts and set again only in
     * MadeItSuccess, so a burst of scroll events sends one request per page.
     */
    private boolean loading = true;

    private SearchListAdapter searchListAdapter;

    private TextView mSearchText;

    /**
     * Popular-search data from the presenter; only the first element's searches are listed.
     */
    private List<ItemPopular> itemPopularSearch;

    /**
     * Rows of the idle list (headers, history, popular searches). creatList appends to it, and
     * requestCode 7 nulls it so addHistorySearch starts a new list instead of adding a second
     * copy.
     */
    private List<SearchListData> searchResult;

    /**
     * Null until the first fragmentReplace; setUi pops the back stack only once it is set.
     */
    private FragmentManager fragmentManager;

    /**
     * Pending autosuggest request, kept so the next keystroke can cancel it before sending
     * another.
     */
    private Call<AutoSuggestData> mAutoSearchCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_search);

        // The extras must be read before initView, which uses isNotify and queryString to open
        // results straight away.
        isNotify = getIntent().getBooleanExtra("isNotify", false);
        queryString = getIntent().getStringExtra("querystring");

        GATracker.trackScreen(getApplicationContext(), "/search");

        initView();
    }

    @Override
    protected void initView() {
        clearSearch = findViewById(R.id.clearSearch);
        // The clear button stays hidden until the box holds non-blank text.
        clearSearch.setVisibility(View.GONE);
        searchRecyclerView = (RecyclerView) findViewById(R.id.rv_search);
        mFilterResult = (RecyclerView) findViewById(R.id.filter_search_list);
        searchEditText = (AutoCompleteTextView) findViewById(R.id.etSearch);
        filterImage = (ImageView) findViewById(R.id.filter_image);
        backImageView = (ImageView) findViewById(R.id.back_search);
        rlFilterNoItem = findViewById(R.id.rlFilterNoItem);
        mFilterImage = findViewById(R.id.ivFilterNoItem);
        mFilterText = findViewById(R.id.tvFilterNoItem);
        llProgress = findViewById(R.id.ll_progress);
        tvSeeAll = findViewById(R.id.tv_seeAll);
        tv_title = findViewById(R.id.tv_title);
        tv_title.setText("Popular Recipes");
        mSearchText = findViewById(R.id.no_search_result);
        rvChild = findViewById(R.id.rvChild);

        // Horizontal row for the popular recipe cards that generatePopularRecipe fills on the
        // no-result screen.
        LinearLayoutManager llm1 = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        rvChild.setLayoutManager(llm1);
        rvChild.setNestedScrollingEnabled(false);

        searchResult = new ArrayList<SearchListData>();
        decoration = new SpacesItemDecoration(20);
        mLisSpacingItemDecoration = new GridSpacingItemDecoration(1, 20, true);

        LinearLayoutManager llm = new LinearLayoutManager(this);
        searchRecyclerView.setLayoutManager(llm);
        searchRecyclerView.setHasFixedSize(true);

        // Starts in mode 0, the popular-search load.
        mTrackApiCall = 0;
        rlFilterNoItem.setVisibility(View.GONE);

        //SEARCH > APPLIED FILTER SCREEN

        sGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);

        decoration = new SpacesItemDecoration(20);
        lisSpacingItemDecoration = new GridSpacingItemDecoration(1, 0, true);

        // The progress row starts hidden; it is shown only while a popular-search,
        // first-filter-page or like request runs.
        dismissProgressDialog();

        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Reads the whole field, not only the changed characters, and trims it, so "  egg
                // " requests suggestions for "egg" while "   " counts as empty: the clear button
                // hides and setUi(0) returns to the idle list. Calls to setText, such as the ones
                // in updateUi and the clear button, land here too.
                final String input = searchEditText.getText().toString();
                String mFinalInputString = input;
                if (!TextUtils.isEmpty(input)) {
                    mFinalInputString = input.trim();
                }
                if (mFinalInputString.length() >= 1) {
                    handleApi(mFinalInputString);
                    clearSearch.setVisibility(View.VISIBLE);
                } else if (TextUtils.isEmpty(mFinalInputString)) {
                    clearSearch.setVisibility(View.GONE);
                    setUi(0, null);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search key and IME_NULL submit the query; returning true consumes the event,
                // and other actions fall through to default handling.
                if ((actionId == EditorInfo.IME_ACTION_SEARCH) || actionId == EditorInfo.IME_NULL) {
                    searchEditTextActionListener();
                    return true;
                }
                return false;
            }
        });

        filterImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GATracker.trackEvents(getApplicationContext(),"",
                        getResources().getString(R.string.category_search),
                        getResources().getString(R.string.action_advance_filter),
                        getResources().getString(R.string.advanced_filter_label));
                // Request code 1 matches the first branch of onActivityResult.
                Intent intent = new Intent(SearchActivity.this, AdvancedFilterActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("tab", FilterFragment.TabSelect.non);
                intent.putStringArrayListExtra("FILTER", (ArrayList<String>) filters);
                intent.putExtras(bundle);
                startActivityForResult(intent, 1);
            }
        });

        backImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        tvSeeAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FoodUtils.showPopularRecipes(SearchActivity.this);
            }
        });

        clearSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires the TextWatcher, which hides this button and shows the
                // idle list.
                searchEditText.setText("");
            }
        });

        // Notification launch. setText fires the TextWatcher, which starts an autosuggest request;
        // fragmentReplace then closes the dropdown and opens the results. Unlike a keyboard
        // submit, this query is not saved to the history.
        if (isNotify) {
            searchEditText.setText(queryString);
            searchEditText.requestFocus();
            mInput = queryString;
            fragmentReplace(SearchResultFragment.newInstance(mInput));
            setUi(2, null);
        }
    }

    /**
     * Called on the search key. Blank input does nothing; otherwise the query is saved to the
     * history before the results fragment replaces the container.
     */
    private void searchEditTextActionListener(){
        mInput = searchEditText.getText().toString();
        if (!TextUtils.isEmpty(mInput)) {
            mInput = mInput.trim();
        }
        if (mInput.length() >= 1) {
            storeSearch(mInput);
            fragmentReplace(SearchResultFragment.newInstance(mInput));
        }
    }

    @Override
    protected void showProgressDialog() {
        // The null checks let these run before initView has looked up llProgress.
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

    private void handleApi(String finalInput) {

        // Each keystroke cancels the earlier request. When one existed, the dropdown first gets an
        // adapter with no items so suggestions for the old text don't stay on screen. The first
        // request has nothing to cancel, so no clearing happens then.
        if (mAutoSearchCall != null) {
            mAutoSearchCall.cancel();
            AutosuggestAdapter adapter = new AutosuggestAdapter(SearchActivity.this, null, null, finalInput);
            searchEditText.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }

        mAutoSearchCall = AppLib.getAppLib().getNetworkClient().getAutoSuggestList(finalInput, new UiCallBack<AutoSuggestData>() {
            @Override
            public void onSuccess(AutoSuggestData total) {
                dismissProgressDialog();
                ArrayList<RecipeSearchedItem> recipeSearchedItems = total.getRecipeSearchedItems();
                ArrayList<BloggerSearchedItem> bloggerSearchedItems = total.getBloggerSearchedItems();

                // An empty response (both lists null or empty) leaves the current adapter in
                // place, which after a cancel is the empty one; otherwise a new adapter with both
                // lists and the query replaces it.
                if ((recipeSearchedItems == null || recipeSearchedItems.size() == 0)
                        && (bloggerSearchedItems == null || bloggerSearchedItems.size() == 0)) {
                } else {
                    AutosuggestAdapter adapter = new AutosuggestAdapter(SearchActivity.this, recipeSearchedItems, bloggerSearchedItems, finalInput);
                    searchEditText.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Closes the suggestion dropdown and hides the lists before the swap. commitAllowingStateLoss
     * lets the swap go through even after the activity state has been saved, at the cost of the
     * change possibly being lost on restore.
     */
    public void fragmentReplace(Fragment fragment) {
        searchEditText.dismissDropDown();
        setUi(2, null);
        fragmentManager = getSupportFragmentManager();
        fragmentManager.beginTransaction().replace(R.id.search_container, fragment).commitAllowingStateLoss();
    }

    /**
     * 0 shows the idle search list, 1 the filter grid, 2 neither (used while a results fragment is
     * shown), 3 the no-result view; any other index changes nothing. Cases 0, 1 and 3 also pop the
     * top back-stack entry once fragmentReplace has run.
     */
    public void setUi(int index, SpannableStringBuilder stringBuilder) {
        switch (index) {
            case 0:
                searchRecyclerView.setVisibility(View.VISIBLE);
                mFilterResult.setVisibility(View.GONE);
                rlFilterNoItem.setVisibility(View.GONE);
                if (fragmentManager != null) {
                    fragmentManager.popBackStackImmediate();
                }
                break;
            case 1:
                searchRecyclerView.setVisibility(View.GONE);
                mFilterResult.setVisibility(View.VISIBLE);
                rlFilterNoItem.setVisibility(View.GONE);
                if (fragmentManager != null) {
                    fragmentManager.popBackStackImmediate();
                }
                break;
            case 2:
                searchRecyclerView.setVisibility(View.GONE);
                mFilterResult.setVisibility(View.GONE);
                rlFilterNoItem.setVisibility(View.GONE);
                break;
            case 3:
                rlFilterNoItem.setVisibility(View.VISIBLE);
                searchRecyclerView.setVisibility(View.GONE);
                mFilterResult.setVisibility(View.GONE);
                // A null builder only shows the image and text; callers that want popular recipes
                // load them first, as genPopularList does. A non-null builder also shows its text
                // and loads the popular recipe row.
                if (stringBuilder == null) {
                    mFilterImage.setVisibility(View.VISIBLE);
                    mFilterText.setVisibility(View.VISIBLE);
                    mSearchText.setVisibility(View.GONE);
                } else {
                    mFilterImage.setVisibility(View.VISIBLE);
                    mFilterText.setVisibility(View.VISIBLE);
                    mSearchText.setVisibility(View.VISIBLE);
                    mSearchText.setText(stringBuilder);
                    generatePopularRecipe();
                }
                if (fragmentManager != null) {
                    fragmentManager.popBackStackImmediate();
                }
                break;
        }
    }

    /**
     * Keeps at most four recent searches, newest first. A new value goes to the front, and a value
     * already stored stays where it is. With ["a","b","c","d"], storing "e" drops index 3 and
     * gives ["e","a","b","c"]; storing "b" leaves the list unchanged. A null parse result is
     * treated as an empty list.
     */
    private void storeSearch(String value) {

        String mStringData = FoodUtils.getDataFromSfs(this, "last_search", "[]");

        Gson gson = new Gson();

        List<String> mListData = gson.fromJson(mStringData, new TypeToken<List<String>>() {
        }.getType());
        if (mListData == null) {
            mListData = new ArrayList<>();
        }
        if (!mListData.contains(value)) {
            if (mListData.size() >= 4) {
                mListData.remove(3);
                mListData.add(0, value);
            } else {
                mListData.add(0, value);
            }
        }

        FoodUtils.putDataInSfs(this, "last_search", gson.toJson(mListData));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 with result 2 starts a new filter search, but only when at least one filter
        // label came back. Request 20 with result 1 reruns the filter search from page 1 with the
        // existing mFilterEntities. Request 7, with any result, rebuilds the idle list.
        if (requestCode == 1 && resultCode == 2) {
            List<FilterEntity> mFilterEntites = (List<FilterEntity>) data.getExtras().getSerializable(CommonUtils.ITEM_LIST);
            filters = (List<String>) data.getExtras().getSerializable("FILTER");
            if (null != filters && filters.size() > 0) {
                settingFilterData(mFilterEntites);
            }
        } else if (resultCode == 1 && requestCode == 20) {
            isFirstPing = true;
            isFilterData = true;
            mPageNo = 1;
            entity = null;
            mItemListResult = null;
            adapter = null;
            sGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            mTrackApiCall = 1;
            refresh();
        } else if (requestCode == 7) {
            searchResult = null;
            searchRecyclerView.removeAllViews();
            mTrackApiCall = 0;
            refresh();
        }
    }

    /**
     * Resets all paging state so results start again from page 1 with a new adapter and layout
     * manager, then requests the first page; isFirstPing lets an empty first page show the
     * no-result screen.
     */
    public void settingFilterData(List<FilterEntity> mFilterEntites) {
        mFilterEntities = mFilterEntites;
        isFirstPing = true;
        isFilterData = true;
        mPageNo = 1;
        entity = null;
        mItemListResult = null;
        adapter = null;
        sGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mTrackApiCall = 1;
        refresh();
    }

    @Override
    public void onSearchSuccess(List<ItemPopular> itemPopularSearch) {
        dismissProgressDialog();
        this.itemPopularSearch = itemPopularSearch;
        creatList();
    }

    /**
     * A null or empty query sets the hint and clears the text; setting the text fires the
     * TextWatcher just as typing does.
     */
    public void updateUi(String query) {

        if (TextUtils.isEmpty(query)) {
            searchEditText.setHint("Ingredient name, dish");
            query = "";
        }
        searchEditText.setText(query);
    }

    /**
     * With isNotify set, no rows are added, so the adapter shows whatever searchResult already
     * holds.
     */
    private void creatList() {
        if (!isNotify) {
            addHistorySearch();
            searchResult.add(new SearchListData("Popular Searches", CommonUtils.ListLayout.header));
            addPopularSearch();
        }
        searchListAdapter = new SearchListAdapter(this, searchResult);
        searchRecyclerView.setAdapter(searchListAdapter);
        searchRecyclerView.setVisibility(View.VISIBLE);
    }

    private void addHistorySearch() {

        // Recreates the list after request 7 has nulled it.
        if (searchResult == null) {
            searchResult = new ArrayList<SearchListData>();
        }

        String mStringData = FoodUtils.getDataFromSfs(this, "last_search", "[]");

        Gson gson = new Gson();

        List<String> mListData = gson.fromJson(mStringData, new TypeToken<List<String>>() {
        }.getType());

        if (null != mListData && mListData.size() > 0) {
            searchResult.add(new SearchListData("Last searched", CommonUtils.ListLayout.header));
            for (String searchString : mListData)
                searchResult.add(new SearchListData(searchString, CommonUtils.ListLayout.history));
        } else {
            // With no stored history, the filter grid is hidden and no "Last searched" header is
            // added.
            mFilterResult.setVisibility(View.GONE);
        }
    }

    private void addPopularSearch() {
        List<ItemPopularSearch> itemPopularSearches = null;
        if (null != itemPopularSearch && itemPopularSearch.size() > 0) {
            itemPopularSearches = itemPopularSearch.get(0).getPopularSearches();
        }

        if (null != itemPopularSearches && itemPopularSearches.size() > 0) {
            for (ItemPopularSearch search : itemPopularSearches) {
                searchResult.add(new SearchListData(search.getSearchText(), CommonUtils.ListLayout.popular));
            }
        } else {
            // When no popular searches came back, a single "-" row is listed under the header.
            searchResult.add(new SearchListData("-", CommonUtils.ListLayout.popular));
        }
    }

    @Override
    public void onFailure(String message, ErrorCode errorCode) {
        dismissProgressDialog();
    }

    @Override
    public void onNoItem() {
        dismissProgressDialog();
    }

    /**
     * Reads one cached FoodEntity from preferences; when none is stored, the row keeps its
     * previous adapter, if it has one.
     */
    void generatePopularRecipe(){
        foodEntities= new ArrayList<>();
        FoodEntity foodEntity=TimesRecipe.preferences.getObject(CommonUtils.POPULAR_RECIPE,FoodEntity.class);
        foodEntities.add(foodEntity);

        if(foodEntities.get(0) == null){
            return;
        }
        FoodChildAdapter foodChildAdapter= new FoodChildAdapter(SearchActivity.this,foodEntities.get(0));
        rvChild.setAdapter(foodChildAdapter);
    }

    @Override
    protected void refresh() {
        // 0 loads popular searches, but only when logged in; logged out, the history is listed
        // alone. 1 loads page mPageNo of the filter results. 2 loads made-it counts for the ids in
        // mList. 3 sends a like for item, which pingLikeApi must have set first.
        switch (mTrackApiCall) {
            case 0:
                isFilterData = false;
                if (TimesObjectStore.isLoggedIn()) {
                    showProgressDialog();
                    PopularSearchPresenter popularSearchPresenter = new PopularSearchPresenter(this);
                    popularSearchPresenter.getPopularSearchData();
                } else {
                    creatList();
                }
                break;
            case 1:
                if (isFirstPing) {
                    showProgressDialog();
                }
                FilterResultPresenter filterResultPresenter = new FilterResultPresenter(this);
                // The fixed arguments are the same on every call; only mFilterEntities and mPageNo
                // vary between pages.
                filterResultPresenter.getFilterResultData(4, "", mFilterEntities, mPageNo, null, null);
                break;
            case 2:
                MadeItCountPresenter presenter = new MadeItCountPresenter(this);
                presenter.getMadeItData(mList);
                break;
            case 3:
                showProgressDialog();
                LikePresenter getLikeCount = new LikePresenter(this);
                getLikeCount.getLikeData(item.getId(), item.getTemplateName(), item.isLike());
                break;
        }
    }

    @Override
    public void MadeItSuccess(List<MadeItCount> list) {
        dismissProgressDialog();

        // Merge step: for each returned count, every item whose id matches ignoring case gets the
        // like and made-it counts and flags. Items without a matching count keep their values. The
        // cost is counts times items.
        for (int i = 0; i < list.size(); i++) {
            String mId = list.get(i).getId();
            for (int j = 0; j < mItemListResult.getItems().size(); j++) {
                if (mId.equalsIgnoreCase(mItemListResult.getItems().get(j).getId())) {
                    mItemListResult.getItems().get(j).setFavouriteCount(list.get(i).getLikeCount());
                    mItemListResult.getItems().get(j).setMadeItCount(list.get(i).getMadeItCount());
                    mItemListResult.getItems().get(j).setIsLike(list.get(i).isIsLike());
                    mItemListResult.getItems().get(j).setIsMadeIt(list.get(i).isIsMadeIt());
                }
            }
        }
        // The first page's list becomes the list held by entity. Later pages are appended to that
        // same list object. oldPos is the old size, so 10 items before the append gives
        // 10.
        if (entity == null) {
            entity = mItemListResult;
        } else {
            oldPos = entity.getItems().size();
            entity.getItems().addAll(mItemListResult.getItems());
        }
        // Reopens scroll paging now that this page is merged.
        loading=true;
        settingAdapter(mItemListResult);
    }


    /**
     * updateUi("") clears the search box, and the TextWatcher call it causes runs setUi(0); the
     * setUi(1) after it leaves the filter grid showing. Both decorations are removed before one is
     * added, so repeated pages don't stack extra spacing.
     */
    void settingAdapter(ItemListResult mItemListResult) {
        updateUi("");
        setUi(1, null);

        mFilterResult.setLayoutManager(sGridLayoutManager);
        mFilterResult.removeItemDecoration(decoration);
        mFilterResult.removeItemDecoration(lisSpacingItemDecoration);
        mFilterResult.addItemDecoration(decoration);

        ArrayList<Item> items = mItemListResult.getItems();

        // An empty page leaves the grid showing and unchanged.
        if (items == null || items.size() == 0) {
            setUi(1, null);
        } else {
            if (adapter == null) {
                adapter = new FilteredAdapter(this, null, items, "SearchActivity");
                mFilterResult.setVisibility(View.VISIBLE);
                mFilterResult.setAdapter(adapter);
            } else {
                // Later pages only announce the appended range: with oldPos 10 and a 6-item page,
                // positions 10 to 15 are announced.
                adapter.notifyItemRangeInserted(oldPos, items.size());
            }

            if (null != adapter) {
                // Clearing first leaves a single listener however many pages have loaded.
                mFilterResult.clearOnScrollListeners();
                mFilterResult.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        // Only downward scrolls count. The next page is fetched when visible
                        // children plus the first visible position of the first span reach the
                        // total: 6 visible from position 14 of 20 gives 20 >= 20. Clearing loading
                        // blocks further requests until MadeItSuccess.
                        if (dy > 0) {
                            int visibleItemCount = sGridLayoutManager.getChildCount();
                            int totalItemCount = sGridLayoutManager.getItemCount();
                            int[] firstVisibleItemPositions = sGridLayoutManager.findFirstVisibleItemPositions(null);
                            int pastVisibleItems = 0;
                            if (firstVisibleItemPositions != null && firstVisibleItemPositions.length > 0) {
                                pastVisibleItems = firstVisibleItemPositions[0];
                            }
                            if (loading)
                                if ((visibleItemCount + pastVisibleItems) >= totalItemCount) {
                                    loading = false;
                                    mTrackApiCall = 1;
                                    refresh();
                                }
                        }
                    }
                });
            }
        }
    }


    @Override
    public void LikeSuccess(List<CreateShoppingList> createShoppingLists) {
        // The like response is not applied to the grid; only the progress row hides and the mode
        // returns to filter paging.
        dismissProgressDialog();
        mTrackApiCall = 1;
    }

    public void pingLikeApi(Item items) {
        // item must be stored before the mode switch, because refresh mode 3 reads it.
        item = items;
        mTrackApiCall = 3;
        refresh();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs only when logged in and the inherited mIndex is above 0: user data is refreshed,
        // and one second later addRecipeNavigate runs on the Handler bound to the thread that
        // called onResume.
        if (TimesObjectStore.isLoggedIn()) {
            if (mIndex > 0) {
                CommonUtils.refreshUserData(SearchActivity.this);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        addRecipeNavigate();
                    }
                }, 1000);
            }
        }
    }

    @Override
    public void onSuccess(ItemListResult mItemListResult) {

        // Raised on every response, including null or empty ones, so the next request asks for the
        // following page.
        mPageNo++;

        this.mItemListResult = mItemListResult;
        // A null or empty first page hides progress and falls back to the no-result screen with
        // popular recipes.
        if (this.mItemListResult == null && isFirstPing) {
            dismissProgressDialog();
            isFirstPing = false;
            genPopularList();
            return;
        }
        if (this.mItemListResult != null && this.mItemListResult.getItems().isEmpty() && isFirstPing) {
            dismissProgressDialog();
            isFirstPing = false;
            genPopularList();
            return;
        }
        // a missing page after the first one ends paging
        if (this.mItemListResult == null) {
            isFirstPing = false;
            return;
        }
        isFirstPing = false;

        ArrayList<Item> items = null;

        if (this.mItemListResult != null)
            items = mItemListResult.getItems();
        // Reached when a later page's item list is null or empty.
        if (items == null || items.size() == 0) {
            dismissProgressDialog();
            setUi(1, null);
        } else {
            // For a non-empty page, its ids go out for counts, and the page is shown only after
            // MadeItSuccess merges them; any progress row shown for the first page is also hidden
            // there.
            mList = new ArrayList<>();
            for (Item item : mItemListResult.getItems()) {
                mList.add(String.valueOf(item.getId()));
            }
            mTrackApiCall = 2;
            refresh();
        }
    }

    @Override
    public void noInterNet() {

    }

    void genPopularList() {
        generatePopularRecipe();
        // setUi(3, null) does not load popular recipes itself, so generatePopularRecipe runs
        // first.
        setUi(3, null);
    }
}
