/*
 * Picks the item view that renders each MasterFoodObject in a paged list, and how many grid
 * columns that row takes, by matching the object's template name. getItemView and getColumnSpan
 * switch on the same strings, so a template added to one usually needs handling in the other.
 * Templates that getItemView knows but getColumnSpan does not list (recipe, beverage, video,
 * collection and their variants) get span 2. The load-more and offline rows always get their own
 * fixed views.
 */
package com.calriro.timesrecipes.aalisting.common.views.list;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import com.list.controls.data.page.Page;
import com.list.controls.view.ListPageView;
import com.obbenor.recyclerview.MultiListInterfaces;
import com.calriro.timesrecipes.aalisting.common.model.MasterFoodObject;
import com.calriro.timesrecipes.aalisting.feature.discover.DiscoverItemView;
import com.calriro.timesrecipes.aalisting.feature.home.views.ChefBloggerItemView;
import com.calriro.timesrecipes.aalisting.feature.home.views.DefaultItemView;
import com.calriro.timesrecipes.aalisting.feature.home.views.FoodChildView;
import com.calriro.timesrecipes.aalisting.feature.home.views.RecipeBeverageItemView;
import com.calriro.timesrecipes.aalisting.feature.home.views.TrendingView;
import com.calriro.timesrecipes.aalisting.feature.home.views.VideoCollectionItemView;
import com.calriro.timesrecipes.aalisting.feature.home.views.article.listviews.ArticleLableItemView;
import com.calriro.timesrecipes.aalisting.feature.home.views.article.listviews.ArticleMoreButtonItemView;
import com.calriro.timesrecipes.aalisting.feature.home.views.article.listviews.NewsStoryItemView;
import com.calriro.timesrecipes.aalisting.feature.home.views.article.listviews.PhotoStoryItemView;
import com.calriro.timesrecipes.aalisting.feature.home.views.mybar.MixItItemView;
import com.calriro.timesrecipes.aalisting.feature.profile.view.CollectionEntityView;

public class DefaultItemViewProvider implements ListPageView.ItemViewProvider<MasterFoodObject> {
    private Context mContext;
    public DefaultItemViewProvider(Context context) {
        this.mContext = context;
    }

    /**
     * Builds a new view object on every call, so foodObject must be non-null. An empty or null
     * template name, or one that matches no case, falls through to DefaultItemView. Only the
     * recipe/beverage, news, photo and video/collection views receive the page array. For example,
     * "beverage_fav" gives a RecipeBeverageItemView that holds sparseArray.
     */
    public MultiListInterfaces.OnRecycleViewHolderListner getItemView(SparseArray<Page<MasterFoodObject>> sparseArray, int position, MasterFoodObject foodObject) {
        if(!TextUtils.isEmpty(foodObject.getTemplateName())) {

            // String switch matching is exact and case-sensitive, so "Recipe" would reach the
            // DefaultItemView fallback.
            switch (foodObject.getTemplateName()) {
                case "TEMPLATE_TRENDING":
                    return new TrendingView(mContext, true);
                case "TEMPLATE_FOOD_CHILD":
                    return new FoodChildView(mContext);
                case "recipe":
                case "beverages":
                case "beverage":
                case "recipe_fav":
                case "beverage_fav":
                case "recipe_del":
                case "beverage_del":
                    return new RecipeBeverageItemView(mContext, sparseArray);
                case "news":
                case "html":
                    return new NewsStoryItemView(mContext, sparseArray);
                case "photo":
                    return new PhotoStoryItemView(mContext, sparseArray);
                case "video":
                case "collection":
                case "article_fav":
                    return new VideoCollectionItemView(mContext, sparseArray);
                case "chef":
                case "bloggers":
                    return new ChefBloggerItemView(mContext);
                case "beverages_mix_it":
                    return new MixItItemView(mContext);
                case "collection_entity":
                    return new CollectionEntityView(mContext);
                case "more_button":
                    return new ArticleMoreButtonItemView(mContext);
                case "article_lable":
                    return new ArticleLableItemView(mContext);
                case "discover_item":
                    return new DiscoverItemView(mContext);

            }
        }
        return new DefaultItemView(mContext);
    }

    @Override
    public MultiListInterfaces.OnRecycleViewHolderListner getLoadMoreView() {
        return new LoadMoreView(mContext);
    }

    @Override
    public MultiListInterfaces.OnRecycleViewHolderListner getOfflineView() {
        return new OfflineItemView(mContext);
    }

    @Override
    public int getColumnSpan(int position, MasterFoodObject foodObject) {
        if(!TextUtils.isEmpty(foodObject.getTemplateName())) {
            switch (foodObject.getTemplateName()) {
                case "TEMPLATE_TRENDING":
                case "TEMPLATE_FOOD_CHILD":
                case "news":
                case "html":
                case "photo":
                case "chef":
                case "bloggers":
                case "beverages_mix_it":
                case "collection_entity":
                case "more_button":
                case "article_lable":
                case "discover_item":
                    return 1;
            }
        }
        return 2;
    }
}
