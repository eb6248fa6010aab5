/*
 * Fills a RecyclerView grid with recipe and drink cards from a list of Item and handles two taps
 * on each card. Binding sets the featured badge, name, veg mark or category label, like count,
 * thumbnail, heart state and cooking time. Tapping a card opens the detail screen. Tapping the
 * heart either starts login, or sends a like through the host activity and flips the item's like
 * flag and count in place. mContext must be an Activity for the casts used by these taps.
 */
package com.calriro.timesrecipes.filter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.calriro.timesrecipes.R;
import com.calriro.timesrecipes.analytics.GATracker;
import com.calriro.timesrecipes.common.FoodUtils;
import com.calriro.timesrecipes.common.entites.Item;
import com.calriro.timesrecipes.profile.chefProfile.ChefProfileActivity;
import com.calriro.timesrecipes.search.SearchActivity;
import com.calriro.timesrecipes.utils.CommonUtils;
import com.calriro.timesrecipes.utils.TimesObjectStore;

import java.util.ArrayList;

public class FilteredAdapter extends RecyclerView.Adapter<FilteredAdapter.ViewHolder> {

    private Context mContext;
    private int mItemInRow;
    /**
     * The caller's list; like changes are written into these Item objects directly and the whole
     * list goes to the detail intent.
     */
    private ArrayList<Item> mGrid;
    /**
     * Selects the host activity that sends like requests. It must not be null, since a switch on a
     * null String throws NullPointerException.
     */
    private String mCallingActivity;
    private Fragment mFragment;


    public FilteredAdapter(Context context, Fragment fragment, ArrayList<Item> grid, String callingActivity) {
        mContext = context;
        mGrid = grid;
        mCallingActivity = callingActivity;
        mFragment = fragment;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.grid_item_popular, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // The badge shows only for the exact string "1"; null or any other value hides it.
        if (mGrid.get(position).getFeatured() != null && mGrid.get(position).getFeatured().equals("1")) {
            holder.tvFeatured.setVisibility(View.VISIBLE);
        } else {
            holder.tvFeatured.setVisibility(View.GONE);
        }
        holder.itemName.setText(mGrid.get(position).getHeadline());

        //show veg and non veg for food item, not for other recipe types
        if (mGrid.get(position).getRecipeType().equalsIgnoreCase("Food") || mGrid.get(position).getRecipeType().equalsIgnoreCase("recipe") || mGrid.get(position).getRecipeType().equalsIgnoreCase("recipes")) {
            // Food, recipe and recipes, in any case, count as food. Veg or vegan gets the veg
            // icon, non-veg or Eggetarian gets the non-veg icon, and the category label is hidden.
            holder.foodType.setVisibility(View.VISIBLE);
            holder.mLinearLayout.setVisibility(View.VISIBLE);
            if ("veg".equalsIgnoreCase(mGrid.get(position).getCuisinetype()) || "vegan".equalsIgnoreCase(mGrid.get(position).getCuisinetype())) {
                holder.foodType.setImageResource(R.drawable.veg);
            } else if ("non-veg".equalsIgnoreCase(mGrid.get(position).getCuisinetype()) || "Eggetarian".equalsIgnoreCase(mGrid.get(position).getCuisinetype())) {
                holder.foodType.setImageResource(R.drawable.non_veg);
            }
            holder.mCategory.setVisibility(View.GONE);
        } else {
            // Other types hide the veg mark and show the food category text instead.
            holder.foodType.setVisibility(View.GONE);
            holder.mLinearLayout.setVisibility(View.GONE);
            // A null food category hides mCategory here.
            if (mGrid.get(position).getFoodcategory() != null) {
                holder.mCategory.setVisibility(View.VISIBLE);
                holder.mCategory.setText(mGrid.get(position).getFoodcategory());
            } else {
                holder.mCategory.setVisibility(View.GONE);
            }

        }
        holder.likeCount.setText(String.valueOf(mGrid.get(position).getFavouriteCount()));

        // The image address is built from the item id alone. fit() scales the image to the
        // ImageView, and the placeholder shows until it loads.
        String imageUrl = FoodUtils.getImageUrl(mGrid.get(position).getId());
        Picasso.with(mContext).load(imageUrl).fit().placeholder(R.drawable.placeholder).into(holder.itemThumb);

        // The click uses the bind-time position to pick the item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //show detail
                goToDetail(mGrid.get(position), mContext);
            }
        });

        //check whether the item is liked by the logged-in user
        if (mGrid.get(position).isLike()) {
            holder.mLikeRecipeOrDrink.setImageResource(R.drawable.heart_white);
        } else {
            holder.mLikeRecipeOrDrink.setImageResource(R.drawable.heart_white_hollow);
        }
        // Prefers total_cooking_time and falls back to totaltime when it is null. A formatted time
        // longer than three characters is left-aligned and a shorter one is centered; for example,
        // four characters go left and three are centered.
        if(mGrid.get(position).getTotal_cooking_time() != null) {
            if (FoodUtils.getTimeInHrMin(mGrid.get(position).getTotal_cooking_time()).length() > 3) {
                holder.cooking_time_layout.setGravity(Gravity.LEFT);
            } else {
                holder.cooking_time_layout.setGravity(Gravity.CENTER_HORIZONTAL);
            }

            holder.timeTextview.setText(FoodUtils.getTimeInHrMin(mGrid.get(position).getTotal_cooking_time()));
        }else {
            if (FoodUtils.getTimeInHrMin(mGrid.get(position).getTotaltime()).length() > 3) {
                holder.cooking_time_layout.setGravity(Gravity.LEFT);
            } else {
                holder.cooking_time_layout.setGravity(Gravity.CENTER_HORIZONTAL);
            }
            holder.timeTextview.setText(FoodUtils.getTimeInHrMin(mGrid.get(position).getTotaltime()));
        }
        holder.mLikeRecipeOrDrink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Logged-out users are sent to login, and no like state changes.
                if (!TimesObjectStore.isLoggedIn()) {
                    CommonUtils.initSSOLogin((Activity) mContext);
                } else {
                    // Steps run in this order: analytics, then the server request with the item
                    // before its flag and count change, then the local flip. Example: a liked item
                    // with count 10 becomes unliked with 9, and an unliked item with 10 becomes
                    // liked with 11.
                    trackAnalytics(mGrid.get(position));

                    pingingLikeApi(mGrid.get(position));
                    int previousLike = mGrid.get(position).getFavouriteCount();
                    if (mGrid.get(position).isLike()) {
                        mGrid.get(position).setIsLike(false);
                        holder.likeCount.setText(String.valueOf(previousLike - 1));
                        mGrid.get(position).setFavouriteCount(previousLike - 1);
                        holder.mLikeRecipeOrDrink.setImageResource(R.drawable.heart_white_hollow);
                        notifyDataSetChanged();
                    } else {
                        mGrid.get(position).setIsLike(true);
                        holder.likeCount.setText(String.valueOf(previousLike + 1));
                        mGrid.get(position).setFavouriteCount(previousLike + 1);
                        holder.mLikeRecipeOrDrink.setImageResource(R.drawable.heart_white);
                        notifyDataSetChanged();
                    }
                }
            }
        });
    }

    /**
     * Food types log a Recipe like event; failing that, a Beverage or Beverages template name logs
     * a Beverage like event. Any other item logs nothing. The first test is on recipe type and the
     * second on template name.
     */
    void trackAnalytics(Item itemModel) {
        if (itemModel.getRecipeType().equalsIgnoreCase("Food") || itemModel.getRecipeType().equalsIgnoreCase("recipe") || itemModel.getRecipeType().equalsIgnoreCase("recipes")) {
            GATracker.trackEvents(mContext, "", mContext.getResources().getString(R.string.category_Recipe), mContext.getResources().getString(R.string.action_like), mContext.getResources().getString(R.string.like_food_label));
        } else if ("Beverage".equalsIgnoreCase(itemModel.getTemplateName()) || "Beverages".equalsIgnoreCase(itemModel.getTemplateName())) {
            GATracker.trackEvents(mContext, "", mContext.getResources().getString(R.string.category_Beverage), mContext.getResources().getString(R.string.action_like), mContext.getResources().getString(R.string.like_beverage_label));
        }
    }

    @Override
    public int getItemCount() {
        return mGrid.size();
    }

    //go to product detail page
    public void goToDetail(Item itemModel, Context mContext) {
        // The full grid is passed along with the chosen id and the source "filter". The cast
        // requires the context to be an Activity, which receives the result for request code
        // 20.
        Intent intent = FoodUtils.getPerpetualActivityIntent(mContext, mGrid, itemModel.getId(),
                itemModel.getTemplateName(), "filter");
        ((Activity) mContext).startActivityForResult(intent, 20);
    }

    //pinging like to server through the calling activity
    void pingingLikeApi(Item grid) {
        // Only "SearchActivity" and "ChefProfile" forward the like; any other value sends nothing.
        // Each case casts mContext, so it must be that activity.
        switch (mCallingActivity) {
            case "SearchActivity":
                ((SearchActivity) mContext).pingLikeApi(grid);
                break;
            case "ChefProfile":
                ((ChefProfileActivity) mContext).pingLikeApi(grid);
        }
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView itemThumb, foodType;
        private TextView itemName;
        private View like, time, made_it;
        private TextView timeTextview, Time;
        private TextView likeCount;
        private ImageView mLikeRecipeOrDrink;
        private TextView tvFeatured, mCategory;
        private LinearLayout mLinearLayout;
        private LinearLayout cooking_time_layout;

        public ViewHolder(View itemView) {
            super(itemView);
            itemThumb = (ImageView) itemView.findViewById(R.id.iv_popular_grid);
            itemName = (TextView) itemView.findViewById(R.id.tv_reciepe_name);
            // likeCount and mLinearLayout are searched only inside the view_info subtree.
            like = itemView.findViewById(R.id.view_info);
            likeCount = like.findViewById(R.id.tv_count_like);
            foodType = itemView.findViewById(R.id.food_type);
            tvFeatured = itemView.findViewById(R.id.tv_featured);
            mLikeRecipeOrDrink = itemView.findViewById(R.id.fav_or_add_to_collection);
            mLinearLayout = like.findViewById(R.id.cooking_time_layout);
            // time and timeTextview use the same id, and findViewById matches the view itself
            // first, so both hold the same view.
            time = itemView.findViewById(R.id.tv_count_time);
            timeTextview = time.findViewById(R.id.tv_count_time);
            mCategory = (TextView) itemView.findViewById(R.id.category);
            // Searched across the whole card, unlike mLinearLayout, which is searched only under
            // view_info.
            cooking_time_layout = (LinearLayout)itemView.findViewById(R.id.cooking_time_layout);

        }
    }
}
