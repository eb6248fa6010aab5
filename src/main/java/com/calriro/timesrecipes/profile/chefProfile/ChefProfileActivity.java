/*
 * onCreate shows the passed Item at once, and refresh then fetches the current page through
 * loadPage. A successful page records the page count and, for page 1, rebinds the chef and sends
 * the screen name. requestCounts parks the page's recipes in mPendingRecipes and asks for their
 * counts. MadeItSuccess or onFailure then calls showPendingRecipes, which appends them to the
 * grid. Scrolling to the last row asks for the next page, and isLoading keeps a second request
 * from starting while one is in flight.
 */
package com.calriro.timesrecipes.profile.chefProfile;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calriro.timesrecipes.R;
import com.calriro.timesrecipes.aalisting.common.utils.Utils;
import com.calriro.timesrecipes.analytics.GATracker;
import com.calriro.timesrecipes.common.BaseActivity;
import com.calriro.timesrecipes.common.FoodUtils;
import com.calriro.timesrecipes.common.KeyConstants;
import com.calriro.timesrecipes.common.entites.Item;
import com.calriro.timesrecipes.common.entites.ItemListResult;
import com.calriro.timesrecipes.common.likeRecipe.LikeContract;
import com.calriro.timesrecipes.common.likeRecipe.LikePresenter;
import com.calriro.timesrecipes.home.food.PopularGridAdapter;
import com.calriro.timesrecipes.madeIt.MadeItCount;
import com.calriro.timesrecipes.madeIt.MadeItCountContract;
import com.calriro.timesrecipes.madeIt.MadeItCountPresenter;
import com.calriro.timesrecipes.network.AppLib;
import com.calriro.timesrecipes.network.ErrorCode;
import com.calriro.timesrecipes.network.callback.UiCallBack;
import com.calriro.timesrecipes.shoppingList.entity.CreateShoppingList;
import com.sybezo.imageloader.imageview.TOIImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Chef profile: the chef's name, picture and description and a grid of the chef's recipes, paged
 * from the chef feed URL (fullurl of the Item under KEY_PARAM). The feed's "response" item is the
 * chef; when it has none the passed Item is shown. Like and made-it counts are merged in per page.
 */
public class ChefProfileActivity extends BaseActivity implements MadeItCountContract.MadeItCountView, LikeContract.LikeView {

    /**
     * Intent extra that must hold the chef's Item as a Serializable.
     */
    public static final String KEY_PARAM = "chef_item";

    private Item mChefItem;
    private String mGAScreenSource;
    /**
     * The adapter's own list; the code here only ever appends pages to it.
     */
    private final ArrayList<Item> mRecipes = new ArrayList<>();
    /**
     * The fetched page waiting for its counts; null when nothing is pending.
     */
    private List<Item> mPendingRecipes;
    private PopularGridAdapter mAdapter;
    private TOIImageView mChefImage;
    private TextView mChefName;
    private TextView mChefDesc;
    /**
     * Both page fields start at 1, so the scroll listener asks for nothing until a reply has set
     * mTotalPages.
     */
    private int mCurrentPage = 1;
    private int mTotalPages = 1;
    /**
     * True from the moment a request starts until its page is shown or the request fails.
     */
    private boolean isLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chef_profile);
        // Null extras would throw here, so callers must always pass KEY_PARAM.
        mChefItem = (Item) getIntent().getExtras().getSerializable(KEY_PARAM);
        mGAScreenSource = getIntent().getExtras().getString(KeyConstants.GA_SCREEN_SOURCE);
        initView();
        // Binding before any fetch keeps the header filled while the feed loads.
        bindChef(mChefItem);
    }

    @Override
    protected void initView() {
        mChefImage = findViewById(R.id.iv_chef_image);
        mChefName = findViewById(R.id.tv_chef_name);
        mChefDesc = findViewById(R.id.tv_chef_desc);
        RecyclerView recipeList = findViewById(R.id.rv_chef_recipes);
        // Two columns, matching the span count given to the adapter.
        final GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        recipeList.setLayoutManager(layoutManager);
        mAdapter = new PopularGridAdapter(this, null, mRecipes, 2, "ChefProfile", false, mGAScreenSource);
        recipeList.setAdapter(mAdapter);
        // The next page is asked for when the last row comes into view.
        recipeList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Only downward scrolls count. For example, with 10 recipes the last visible
                // position 9 meets 9 >= 9, so page 2 loads if mTotalPages is at least 2.
                if (dy > 0 && !isLoading && mCurrentPage < mTotalPages
                        && layoutManager.findLastVisibleItemPosition() >= mRecipes.size() - 1) {
                    loadPage(mCurrentPage + 1);
                }
            }
        });
    }

    @Override
    public Toolbar getToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        return toolbar;
    }

    @Override
    protected void refresh() {
        loadPage(mCurrentPage);
    }

    private void loadPage(final int page) {
        // Without a feed URL nothing loads, and isLoading stays false.
        if (mChefItem == null || TextUtils.isEmpty(mChefItem.getFullurl())) {
            return;
        }
        isLoading = true;
        if (page == 1) {
            // Only the first page shows a progress dialog; showPendingRecipes dismisses it.
            showProgressDialog();
        }
        // Page 3, for example, requests fullurl + "&curpg=3"; page 1 uses the URL unchanged.
        String url = page == 1 ? mChefItem.getFullurl() : mChefItem.getFullurl() + "&curpg=" + page;
        AppLib.getAppLib().getNetworkClient().getCollectionData(new UiCallBack<ItemListResult>() {
            @Override
            public void onSuccess(ItemListResult result) {
                // The page number changes only on success, so after a failure the next scroll asks
                // for the same page again.
                mCurrentPage = page;
                mTotalPages = result.getTotalPages();
                if (page == 1) {
                    if (result.getResponse() != null) {
                        bindChef(result.getResponse());
                    }
                    sendGAScreen();
                }
                requestCounts(result.getItems());
            }

            @Override
            public void onError(String errorMessage, ErrorCode errorCode) {
                isLoading = false;
                showErrorDialog(errorMessage, errorCode);
            }
        }, url);
    }

    private void bindChef(Item chef) {
        if (chef == null) {
            return;
        }
        // A blank headline leaves the earlier name and title in place.
        if (!TextUtils.isEmpty(chef.getHeadline())) {
            mChefName.setText(Html.fromHtml(chef.getHeadline()));
            getSupportActionBar().setTitle(Html.fromHtml(chef.getHeadline()));
        }
        // The description is always set, so an empty one clears the old text.
        mChefDesc.setText(chef.getSyn());
        // The placeholder shows first and is replaced only when an image URL exists.
        Utils.bindPlaceHolder(this, mChefImage, R.drawable.profile_place_holder);
        if (!TextUtils.isEmpty(chef.getImageurl())) {
            mChefImage.bindImageURL(FoodUtils.getImageUrlSmallSizeOne(chef.getImageurl()));
        }
    }

    private void sendGAScreen() {
        // For a chef named "Chef A" opened from "home", this gives "chef/Chef A/home". It uses the
        // displayed name, which is why loadPage binds the chef before calling this.
        String screenName = "chef";
        if (!TextUtils.isEmpty(mChefName.getText())) {
            screenName = screenName + "/" + mChefName.getText();
        }
        if (!TextUtils.isEmpty(mGAScreenSource)) {
            screenName = screenName + "/" + mGAScreenSource;
        }
        GATracker.trackScreen(getApplicationContext(), screenName);
    }

    /**
     * The page's recipes are shown once their like and made-it counts are in, or at once when the
     * counts cannot be had.
     */
    private void requestCounts(List<Item> recipes) {
        // Stored so that the count callbacks know which page to show.
        mPendingRecipes = recipes;
        List<String> ids = new ArrayList<>();
        for (Item item : recipes) {
            if (!TextUtils.isEmpty(item.getId())) {
                ids.add(item.getId());
            }
        }
        // With no ids there is nothing to count, so the page shows at once.
        if (ids.isEmpty()) {
            showPendingRecipes();
        } else {
            new MadeItCountPresenter(this).getMadeItData(ids);
        }
    }

    @Override
    public void MadeItSuccess(List<MadeItCount> counts) {
        if (mPendingRecipes == null) {
            return;
        }
        // Ids are matched case-insensitively, and a recipe without a matching count keeps the
        // values from the feed.
        for (MadeItCount count : counts) {
            for (Item item : mPendingRecipes) {
                if (count.getId() != null && count.getId().equalsIgnoreCase(item.getId())) {
                    item.setFavouriteCount(count.getLikeCount());
                    item.setMadeItCount(count.getMadeItCount());
                    item.setIsLike(count.isIsLike());
                    item.setIsMadeIt(count.isIsMadeIt());
                }
            }
        }
        showPendingRecipes();
    }

    private void showPendingRecipes() {
        dismissProgressDialog();
        // The null check makes a second call a no-op, such as a failure callback arriving after
        // the page is already shown.
        if (mPendingRecipes != null) {
            mRecipes.addAll(mPendingRecipes);
            mPendingRecipes = null;
            mAdapter.notifyDataSetChanged();
        }
        isLoading = false;
    }

    /**
     * Called by the grid before it flips the like locally, so isLike is still the old state.
     */
    public void pingLikeApi(Item item) {
        new LikePresenter(this).getLikeData(item.getId(), item.getTemplateName(), item.isLike());
    }

    @Override
    public void LikeSuccess(List<CreateShoppingList> result) {

    }

    /**
     * A failed count request still shows the page; a failed like changes nothing.
     */
    @Override
    public void onFailure(String message, ErrorCode errorCode) {
        if (mPendingRecipes != null) {
            showPendingRecipes();
        }
    }

    @Override
    public void noInterNet() {

    }

    @Override
    public void onNoItem() {

    }
}
