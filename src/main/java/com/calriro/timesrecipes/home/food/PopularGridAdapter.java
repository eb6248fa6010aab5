/*
 * Binds a list of Item records into recipe and food cards in a RecyclerView, using a big
 * single-column card or a smaller grid cell depending on the items-per-row count given at
 * construction. onCreateViewHolder inflates the layout, ViewHolder looks up the child views once,
 * and onBindViewHolder fills them from the item at that position: featured badge, headline, diet
 * icon or category label, like count, cooking time and a sized image URL. Tapping a card calls
 * goToDetail, which opens a detail screen through the host named by the calling-activity string.
 * Tapping the heart either starts login or toggles the like on the shared list, tracks it and
 * passes it to the host through pingingLikeApi.
 */
package com.calriro.timesrecipes.home.food;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.calriro.timesrecipes.R;
import com.calriro.timesrecipes.analytics.GATracker;
import com.calriro.timesrecipes.common.FoodUtils;
import com.calriro.timesrecipes.common.entites.Item;
import com.calriro.timesrecipes.profile.chefProfile.ChefProfileActivity;
import com.calriro.timesrecipes.search.SearchActivity;
import com.calriro.timesrecipes.search.SearchResultFragment;
import com.calriro.timesrecipes.utils.CommonUtils;
import com.calriro.timesrecipes.utils.TimesObjectStore;
import com.sybezo.imageloader.imageview.TOIImageView;

import java.util.ArrayList;

public class PopularGridAdapter extends RecyclerView.Adapter<PopularGridAdapter.ViewHolder> {
    /**
     * Backing list held by reference. goToDetail passes the whole list to the detail intent, and
     * it is changed in place when a like is toggled.
     */
    private ArrayList<Item> mGrid;
    /**
     * A value of 1 selects the big list card, big images and centred time row; any other value
     * selects the grid cell and small images.
     */
    private int mItemInRow;
    private Context mContext;
    /**
     * Host key read by goToDetail and pingingLikeApi, where only "ChefProfile" and "Search" are
     * acted on.
     */
    private String mCallingActivity;
    private Fragment mFragment;
    /**
     * When true, the image URL is built from the item id through FoodUtils.getImageUrl instead of
     * using the item's own image URL.
     */
    private boolean isFilterData;
    private String mGAScreenSource;


    public PopularGridAdapter(Context context, Fragment fragment, ArrayList<Item> arrayList, int itemInRow, String callingActivity, boolean isFilterPopular, String gaScreenSource) {
        mContext = context;
        mItemInRow = itemInRow;
        mGrid = arrayList;
        mCallingActivity = callingActivity;
        mFragment = fragment;
        isFilterData = isFilterPopular;
        mGAScreenSource = gaScreenSource;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemLayoutView;
        // create a new view
        LayoutInflater vi = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Layout choice follows mItemInRow, so the ViewHolder lookups must find the same view ids
        // in both layouts.
        if (mItemInRow == 1) {
            itemLayoutView = vi.inflate(R.layout.list_item_popular_big, parent, false);
        } else {
            itemLayoutView = vi.inflate(R.layout.grid_item_popular, parent, false);
        }
        ViewHolder viewHolder = new ViewHolder(itemLayoutView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final Item item = mGrid.get(position);
        // The badge shows only when the featured flag is exactly the string "1"; null or any other
        // value hides it.
        if (item.getFeatured() != null  && item.getFeatured().equals("1")) {
            holder.tvFeatured.setVisibility(View.VISIBLE);
        } else {
            holder.tvFeatured.setVisibility(View.GONE);
        }
        // An empty or null headline clears the text so a recycled view does not keep the previous
        // title; otherwise Html.fromHtml renders any markup in the headline.
        if (!TextUtils.isEmpty(item.getHeadline())) {
            holder.itemName.setText(Html.fromHtml(item.getHeadline()));
        } else {
            holder.itemName.setText("");
        }
        // Food, recipe and recipes templates (any case) show the time row and diet icon and hide
        // the category; every other template hides both and shows the food category only if it is
        // non-empty.
        if (item.getTemplateName().equalsIgnoreCase("Food") || item.getTemplateName().equalsIgnoreCase("recipe") || item.getTemplateName().equalsIgnoreCase("recipes")) {
            holder.mLinearLayout.setVisibility(View.VISIBLE);
            holder.foodType.setVisibility(View.VISIBLE);
            // Veg and vegan take the veg icon, non-veg and Eggetarian the non-veg icon; any other
            // cuisine type sets no image here.
            if ("veg".equalsIgnoreCase(item.getCuisinetype()) || "vegan".equalsIgnoreCase(item.getCuisinetype())) {
                holder.foodType.setImageResource(R.drawable.veg);
            } else if ("non-veg".equalsIgnoreCase(item.getCuisinetype()) || "Eggetarian".equalsIgnoreCase(item.getCuisinetype())) {
                holder.foodType.setImageResource(R.drawable.non_veg);
            }
            holder.mCategory.setVisibility(View.GONE);
        } else {
            holder.foodType.setVisibility(View.GONE);
            holder.mLinearLayout.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(item.getFoodcategory())) {
                holder.mCategory.setVisibility(View.VISIBLE);
                holder.mCategory.setText(item.getFoodcategory());
            } else {
                holder.mCategory.setVisibility(View.GONE);
            }
        }
        holder.likeCount.setText(String.valueOf(item.getFavouriteCount()));
        String url;
        // Both branches then size the URL the same way, for example mItemInRow 1 goes through
        // getImageUrlBigSize and 2 through getImageUrlSmallSize.
        if (isFilterData) {
            url = FoodUtils.getImageUrl(item.getId());
            if (mItemInRow == 1) {
                url = FoodUtils.getImageUrlBigSize(url);
            } else {
                url = FoodUtils.getImageUrlSmallSize(url);
            }
            holder.itemThumb.bindImageURL(url);
        } else {
            url = item.getImageurl();
            if (mItemInRow == 1) {
                url = FoodUtils.getImageUrlBigSize(url);
            } else {
                url = FoodUtils.getImageUrlSmallSize(url);
            }
            holder.itemThumb.bindImageURL(url);
        }

        // The item is read again from mGrid at the position captured at bind time when the click
        // happens.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToDetail(mGrid.get(position), mContext);

            }
        });
        if (item.isLike()) {
            holder.mLikeRecipeOrDrink.setImageResource(R.drawable.heart_white);
        } else {
            holder.mLikeRecipeOrDrink.setImageResource(R.drawable.heart_white_hollow);
        }
        holder.timeTextview.setText(FoodUtils.getTimeInHrMin(item.getTotaltime()));
        // Single-column cards always centre the time row; in the grid, a formatted time longer
        // than three characters is left-aligned and a shorter one is centred horizontally.
        if (mItemInRow == 1) {
            holder.mLinearLayout.setGravity(Gravity.CENTER);
        } else {
            if (FoodUtils.getTimeInHrMin(item.getTotaltime()).length() > 3) {
                holder.mLinearLayout.setGravity(Gravity.LEFT);
            } else {
                holder.mLinearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
            }
        }
        holder.mLikeRecipeOrDrink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without login, SSO login is started and nothing is toggled; this cast needs
                // mContext to be an Activity.
                if (!TimesObjectStore.isLoggedIn()) {
                    CommonUtils.initSSOLogin((Activity) mContext);
                } else {
                    // Tracking and the host request receive the item before it is toggled. The
                    // flag and count then flip locally, so a liked item with count 10 becomes
                    // unliked with count 9 and a hollow heart.
                    trackAnalytics(mGrid.get(position));
                    pingingLikeApi(mGrid.get(position));
                    int recipeLike = mGrid.get(position).getFavouriteCount();

                    if (mGrid.get(position).isLike()) {
                        mGrid.get(position).setIsLike(false);
                        holder.likeCount.setText(String.valueOf(recipeLike - 1));
                        mGrid.get(position).setFavouriteCount(recipeLike - 1);
                        holder.mLikeRecipeOrDrink.setImageResource(R.drawable.heart_white_hollow);
                        // Rebinds every row from mGrid so the new flag and count survive view
                        // recycling.
                        notifyDataSetChanged();
                    } else {
                        mGrid.get(position).setIsLike(true);
                        holder.likeCount.setText(String.valueOf(recipeLike + 1));
                        mGrid.get(position).setFavouriteCount(recipeLike + 1);
                        holder.mLikeRecipeOrDrink.setImageResource(R.drawable.heart_white);
                        notifyDataSetChanged();
                    }
                }
            }
        });
    }

    /**
     * Sends a like event whose category and label depend on the template: Recipe or Recipes, or
     * Beverage or Beverages, ignoring case. Food and other templates send nothing.
     */
    void trackAnalytics(Item item) {
        if ("Recipe".equalsIgnoreCase(item.getTemplateName()) || "Recipes".equalsIgnoreCase(item.getTemplateName())) {
            GATracker.trackEvents(mContext, "", mContext.getResources().getString(R.string.category_Recipe), mContext.getResources().getString(R.string.action_like),
                    mContext.getResources().getString(R.string.like_food_label));
        } else if ("Beverage".equalsIgnoreCase(item.getTemplateName()) || "Beverages".equalsIgnoreCase(item.getTemplateName())) {
            GATracker.trackEvents(mContext, "", mContext.getResources().getString(R.string.category_Beverage), mContext.getResources().getString(R.string.action_like),
                    mContext.getResources().getString(R.string.like_beverage_label));
        }
    }

    @Override
    public int getItemCount() {
        return this.mGrid.size();
    }

    /**
     * Caches child views. likeCount and mLinearLayout are looked up inside the view_info
     * container, and the other views in the whole item view.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView Time;
        TextView itemName;
        private ImageView foodType;
        private TOIImageView itemThumb;
        private TextView timeTextview;
        ImageView mLikeRecipeOrDrink;
        View like;
        TextView likeCount;
        LinearLayout mLinearLayout;
        TextView tvFeatured;
        private TextView mCategory;

        public ViewHolder(View itemLayoutView) {
            super(itemLayoutView);
            itemThumb = (TOIImageView) itemLayoutView.findViewById(R.id.iv_popular_grid);
            itemName = (TextView) itemLayoutView.findViewById(R.id.tv_reciepe_name);
            like = itemLayoutView.findViewById(R.id.view_info);
            likeCount = (TextView) like.findViewById(R.id.tv_count_like);
            foodType = (ImageView) itemLayoutView.findViewById(R.id.food_type);
            tvFeatured = (TextView) itemLayoutView.findViewById(R.id.tv_featured);
            mLikeRecipeOrDrink = (ImageView) itemLayoutView.findViewById(R.id.fav_or_add_to_collection);
            mLinearLayout = (LinearLayout) like.findViewById(R.id.cooking_time_layout);
            timeTextview = (TextView) itemLayoutView.findViewById(R.id.tv_count_time);
            mCategory = (TextView) itemLayoutView.findViewById(R.id.category);
        }
    }


    /**
     * Recipe, recipes, food, Beverage and Beverages items open the detail screen for result with
     * request code 1. The host activity is cast from context for "ChefProfile" or "Search", and
     * any other caller opens nothing. News items open through mFragment, and other templates do
     * nothing.
     */
    public void goToDetail(Item item, Context context) {
        if ("recipe".equalsIgnoreCase(item.getTemplateName()) || "recipes".equalsIgnoreCase(item.getTemplateName())
                || "food".equalsIgnoreCase(item.getTemplateName()) || "Beverage".equalsIgnoreCase(item.getTemplateName()) || "Beverages".equalsIgnoreCase(item.getTemplateName())) {

            // Passes the whole mGrid together with the tapped item's id and template, plus the
            // analytics screen source.
            Intent intent = FoodUtils.getPerpetualActivityIntent(context, mGrid, item.getId(), item.getTemplateName(), mGAScreenSource);

            switch (mCallingActivity) {
                case "ChefProfile":
                    ((ChefProfileActivity) context).startActivityForResult(intent, 1);
                    break;
                case "Search":
                    ((SearchActivity) context).startActivityForResult(intent, 1);
                    break;
                default:


            }
        } else if ("news".equalsIgnoreCase(item.getTemplateName())) {
            Intent intent = FoodUtils.getPerpetualActivityIntent(context, mGrid, item.getId(), item.getTemplateName(), mGAScreenSource);
            mFragment.startActivityForResult(intent, 1);
        }

    }

    /**
     * Hands the like request to the host. ChefProfile goes through the activity held in mContext,
     * Search through the fragment held in mFragment. Any other caller sends no request.
     */
    void pingingLikeApi(Item item) {
        switch (mCallingActivity) {
            case "ChefProfile":
                (((ChefProfileActivity) mContext)).pingLikeApi(item);
                break;
            case "Search":
                (((SearchResultFragment) mFragment)).pingLikeApi(item);
                break;
            default:
        }
    }
}
