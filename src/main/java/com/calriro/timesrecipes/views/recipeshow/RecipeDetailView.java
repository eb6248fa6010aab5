/*
 * Detail page for one recipe, built from child layouts for the app bar, description, ingredients,
 * method steps, comments and related articles. initUI wires the views and click handlers, and
 * requests rating and comment data through refreshData. It starts loadData when the master object
 * is an Item. A successful load stores the recipe, fills each child layout, then fetches made-it
 * counts for the recipe and its embedded articles. When those counts arrive they are copied into
 * the shared RecipeData, and the app bar and related grid are redrawn.
 */
package com.calriro.timesrecipes.views.recipeshow;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.calriro.timesrecipes.R;
import com.calriro.timesrecipes.activity.PerpetualActivity;
import com.calriro.timesrecipes.analytics.GAConstants;
import com.calriro.timesrecipes.analytics.GATracker;
import com.calriro.timesrecipes.collections.CollectionListActivity;
import com.calriro.timesrecipes.common.entites.Item;
import com.calriro.timesrecipes.home.fooddetails.entities.FoodDetailData;
import com.calriro.timesrecipes.home.fooddetails.entities.RecipeData;
import com.calriro.timesrecipes.madeIt.MadeItActivity;
import com.calriro.timesrecipes.madeIt.MadeItCount;
import com.calriro.timesrecipes.network.AppLib;
import com.calriro.timesrecipes.network.ErrorCode;
import com.calriro.timesrecipes.network.callback.UiCallBack;
import com.calriro.timesrecipes.search.SearchActivity;
import com.calriro.timesrecipes.utils.CommonUtils;
import com.calriro.timesrecipes.views.BaseDetailView;

import java.util.ArrayList;
import java.util.List;

public class RecipeDetailView extends BaseDetailView {

    /**
     * Null until the detail request succeeds. The click handlers and sendGAScreen check it so they
     * ignore actions before then.
     */
    private RecipeData mRecipeData;
    RecipeShowAppBarLayout mRecipeShowAppBarLayout;
    RecipeShowAboutLayout mRecipeShowAboutLayout;
    RecipeShowIngredientsLayout mRecipeShowIngredientsLayout;
    RecipeShowMethodsLayout mRecipeShowMethodsLayout;
    CommentLayout mCommentLayout;
    OtherRecipesLayout mOtherRecipesLayout;

    public RecipeDetailView(BaseDetailViewBuilder builder) {
        super(builder);
    }

    @Override
    protected void initUI() {
        mRecipeShowAppBarLayout = (RecipeShowAppBarLayout) findViewById(R.id.recipe_show_app_bar);
        mRecipeShowAboutLayout = (RecipeShowAboutLayout) findViewById(R.id.recipe_about);
        mRecipeShowIngredientsLayout = (RecipeShowIngredientsLayout) findViewById(R.id.recipe_show_ingredients);
        mRecipeShowMethodsLayout = (RecipeShowMethodsLayout) findViewById(R.id.recipe_show_methods);
        mCommentLayout = (CommentLayout) findViewById(R.id.layout_comment);
        mOtherRecipesLayout = (OtherRecipesLayout) findViewById(R.id.others_who_made_it);

        ImageView addtoCollection = (ImageView) findViewById(R.id.addtoCollection);
        ImageView shareView = (ImageView) findViewById(R.id.iv_share);
        addtoCollection.setOnClickListener(this);
        shareView.setOnClickListener(this);
        findViewById(R.id.iv_search).setOnClickListener(this);
        findViewById(R.id.tv_i_made_it).setOnClickListener(this);
        // Runs before any recipe is loaded, so CommentLayout only stores its request parameters
        // here and fetches later, when populateLayout is called.
        refreshData();

        // Only an Item master object triggers the detail request here.
        if (mMasterObject instanceof Item) {
            loadData();
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_recipe_detail;
    }

    @Override
    protected void loadData() {
        showProgressBar();
        AppLib.getAppLib().getNetworkClient().getRecipeDetailData("recipe", mMasterObject.getId(), new UiCallBack<FoodDetailData>() {
            @Override
            public void onSuccess(FoodDetailData foodTableData) {
                hideProgressBar();
                // A response without recipe data is treated as a server error and routed to
                // onError. The page then shows the same feed error as for a failed request.
                if (foodTableData != null && foodTableData.getRecipeData() != null) {
                    setFoodDetailData(foodTableData.getRecipeData());
                } else {
                    onError("Something went wrong ", ErrorCode.INTERNAL_SERVER_ERROR);
                }
            }

            @Override
            public void onError(final String error, ErrorCode errorCode) {
                super.onError(error, errorCode);
                showFeedError(errorCode);
            }
        });
    }

    @Override
    protected void refreshData() {
        // The rating lookups need only the id, so they can run before the recipe detail arrives.
        mRecipeShowAppBarLayout.gettingAverageUserRating(mMasterObject.getId());
        mRecipeShowAppBarLayout.callAllReadyRated(mMasterObject.getId());
        mCommentLayout.settingGetCommentData(mMasterObject.getId());
    }

    private void setFoodDetailData(RecipeData recipeData) {

        setNextStoryLayout();
        papaLayout.setVisibility(View.VISIBLE);
        // Order matters here. isDataLoaded and mRecipeData must be set before sendGAScreen, which
        // returns early otherwise, and before fetchMadeItCountData, which reads the recipe's id
        // and articles.
        isDataLoaded = true;
        mRecipeData = recipeData;
        sendGAScreen();
        fetchMadeItCountData();
        mRecipeShowAppBarLayout.populateLayout(mRecipeData);
        mRecipeShowAboutLayout.populateLayout(mRecipeData);
        mRecipeShowIngredientsLayout.populateLayout(mRecipeData);
        mRecipeShowMethodsLayout.populateLayout(mRecipeData);
        // The comment fetch happens here, using the parameters stored earlier by refreshData.
        mCommentLayout.populateLayout(mRecipeData);
        mOtherRecipesLayout.populateLayout(mRecipeData, mGAScreenSource);

    }

    /**
     * Collects the recipe id and each distinct embedded article id, then asks for all counts in
     * one request. For example, recipe A with articles B, A, B gives [A, B]. A failed request is
     * ignored, leaving the counts unchanged.
     */
    private void fetchMadeItCountData() {
        List<String> idList = new ArrayList<>();
        if (!idList.contains(mRecipeData.getId())) {
            idList.add(mRecipeData.getId());
        }
        if (mRecipeData.getEmbedarticles() != null && mRecipeData.getEmbedarticles().size() > 0) {
            for (Item item : mRecipeData.getEmbedarticles()) {
                if (!idList.contains(item.getId())) {
                    idList.add(item.getId());
                }
            }
        }
        AppLib.getAppLib().getNetworkClient().getMadeItCount(idList, new UiCallBack<List<MadeItCount>>() {
            public void onSuccess(List<MadeItCount> madeItCounts) {
                MadeItSuccess(madeItCounts);
            }

            public void onError(String errorMsg, ErrorCode errorCode) {
            }
        });

    }

    /**
     * For each returned entry, copies the like count, made-it count and both flags onto the recipe
     * and onto every embedded article whose id matches, ignoring case. Entries that match nothing
     * are skipped. The work grows as counts times articles.
     */
    private void MadeItSuccess(List<MadeItCount> madeItCounts) {
        for (int i = 0; i < madeItCounts.size(); i = i + 1) {
            String id = madeItCounts.get(i).getId();
            if (id.equalsIgnoreCase(mRecipeData.getId())) {
                mRecipeData.setFavouriteCount(madeItCounts.get(i).getLikeCount());
                mRecipeData.setMadeItCount(madeItCounts.get(i).getMadeItCount());
                mRecipeData.setIsLike(madeItCounts.get(i).isIsLike());
                mRecipeData.setIsMadeIt(madeItCounts.get(i).isIsMadeIt());
            }
            if (mRecipeData.getEmbedarticles() != null && mRecipeData.getEmbedarticles().size() > 0) {
                for (int j = 0; j < mRecipeData.getEmbedarticles().size(); j = j + 1) {
                    Item item = mRecipeData.getEmbedarticles().get(j);
                    if (id.equalsIgnoreCase(item.getId())) {
                        item.setFavouriteCount(madeItCounts.get(i).getLikeCount());
                        item.setMadeItCount(madeItCounts.get(i).getMadeItCount());
                        item.setIsLike(madeItCounts.get(i).isIsLike());
                        item.setIsMadeIt(madeItCounts.get(i).isIsMadeIt());
                    }
                }
            }

        }
        // Redraws after the counts change. OtherRecipesLayout holds this same RecipeData, so
        // addLayouts rebuilds its grid from the updated article objects.
        mRecipeShowAppBarLayout.updatingUI();
        mOtherRecipesLayout.addLayouts();
    }


    @Override
    protected String getGAEventAction() {
        return GAConstants.EVENT_ACTION_PERPETUAL_SCROLL_RECIPE;
    }

    @Override
    protected void sendGAScreen() {
        // Sends only when the page is in front and the recipe is loaded, which is why
        // setFoodDetailData calls it after setting both.
        if (isFront && isDataLoaded && mRecipeData != null) {
            // Example: template "recipe", sec "veg", headline "Dal", id "12", source "home" and
            // position 0 give "recipeveg/Dal/12/home/pos1". Sec is appended without a slash, and
            // empty parts are skipped.
            String screenName = mMasterObject.getTemplateName();

            if (!TextUtils.isEmpty(mRecipeData.getSec())) {
                screenName = screenName + mRecipeData.getSec();
            }
            if (!TextUtils.isEmpty(mRecipeData.getHeadline())) {
                screenName = screenName + "/" + mRecipeData.getHeadline();
            }
            if (!TextUtils.isEmpty(mRecipeData.getId())) {
                screenName = screenName + "/" + mRecipeData.getId();
            }

            if (!TextUtils.isEmpty(mGAScreenSource)) {
                screenName = screenName + "/" + mGAScreenSource;
            }

            // -1 means no position. Otherwise the index is reported 1-based.
            if (mPosition != -1) {
                screenName = screenName + "/pos" + String.valueOf(mPosition + 1);
            }

            GATracker.trackScreen(mContext.getApplicationContext(), screenName);
        }
    }


    /**
     * Reads mRecipeData without a null check, so callers must make sure it is set, as onClick
     * does. Recipe type is compared ignoring case. "Food" logs under the recipe category,
     * "Beverage" or "Beverages" log under the beverage category, and any other type logs nothing.
     */
    void trackShare() {
        if ("Food".equalsIgnoreCase(mRecipeData.getRecipe().getRecipetype())) {
            GATracker.trackEvents(mContext.getApplicationContext(), "", mContext.getResources().getString(R.string.category_Recipe),
                    getResources().getString(R.string.action_share), getResources().getString(R.string.share_food_label));
        } else if ("Beverage".equalsIgnoreCase(mRecipeData.getRecipe().getRecipetype()) ||
                "Beverages".equalsIgnoreCase(mRecipeData.getRecipe().getRecipetype())) {
            GATracker.trackEvents(mContext.getApplicationContext(), "", mContext.getResources().getString(R.string.category_Beverage),
                    getResources().getString(R.string.action_share), getResources().getString(R.string.share_beverage_label));
        }

    }


    @Override
    public void onClick(View v) {
        // The base class handles its own ids first. Ids not listed below fall through the switch
        // untouched.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.addtoCollection:

                if (mRecipeData != null) {

                    GATracker.trackEvents(mContext.getApplicationContext(), "", getResources().getString(R.string.category_Recipe),
                            getResources().getString(R.string.action_add_to_collection), getResources().getString(R.string.add_to_collection_label));

                    Intent intent1 = new Intent(mContext, CollectionListActivity.class);
                    Bundle bundle1 = new Bundle();
                    // The recipe travels as a Serializable extra under CommonUtils.FOOD_DETAIL.
                    bundle1.putSerializable(CommonUtils.FOOD_DETAIL, mRecipeData);
                    intent1.putExtras(bundle1);
                    mContext.startActivity(intent1);
                }
                break;
            case R.id.iv_search:
                GATracker.trackEvents(mContext.getApplicationContext(), "", mContext.getResources().getString(R.string.category_search),
                        getResources().getString(R.string.action_search), getResources().getString(R.string.search_label));
                Intent intent2 = new Intent(mContext, SearchActivity.class);
                mContext.startActivity(intent2);
                break;
            case R.id.iv_share:
                if (mRecipeData != null) {
                    trackShare();
                    // The share call casts mContext to PerpetualActivity, so this view must live
                    // in that activity or the click throws ClassCastException.
                    String weburl = mRecipeData.getWu();
                    String headLine = mRecipeData.getHeadline();
                    ((PerpetualActivity) mContext).shareVaiSocialNetwork(weburl, headLine);
                }
                break;
            case R.id.tv_i_made_it:
                // Passes the whole recipe to the made-it screen under the "Recipe" key.
                if (mRecipeData != null)
                    mContext.startActivity(new Intent(mContext, MadeItActivity.class).putExtra("Recipe", mRecipeData));
                break;
        }
    }
}
