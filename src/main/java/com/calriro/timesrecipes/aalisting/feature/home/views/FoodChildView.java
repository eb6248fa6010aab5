/*
 * Renders one food category section: a bold title, a horizontal strip of its child items and a
 * "see all" label. CustomViewHolder sets up the strip's layout manager and click handling once.
 * Each bind fills the title, sets a new FoodChildAdapter and tags the see-all label with the
 * entity. A see-all tap reads that tag back, wraps the entity in a SeeAllFragment and asks the
 * host activity to show it. A static helper appends width, height and resize parameters to an
 * image URL.
 */
package com.calriro.timesrecipes.aalisting.feature.home.views;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calriro.timesrecipes.R;
import com.calriro.timesrecipes.aalisting.common.activities.FragmentActivity;
import com.calriro.timesrecipes.aalisting.common.views.BaseItemView;
import com.calriro.timesrecipes.aalisting.feature.home.HomeActivity;
import com.calriro.timesrecipes.aalisting.feature.home.SeeAllFragment;
import com.calriro.timesrecipes.aalisting.feature.home.adapter.FoodChildAdapter;
import com.calriro.timesrecipes.home.food.entities.FoodEntity;

public class FoodChildView extends BaseItemView<FoodChildView.CustomViewHolder, FoodEntity> {

    public FoodChildView(Context mContext) {
        super(mContext);
    }


    @Override
    public CustomViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new CustomViewHolder(LayoutInflater.from(mContext).inflate(R.layout.rv_item_food_parent, parent, false));
    }

    @Override
    public void onBindViewHolder(CustomViewHolder holder, FoodEntity entity, boolean isScrolling) {

        holder.tvTitle.setText(entity.getCategoryName());
        // Bold is applied on every bind, whatever typeface the layout sets.
        holder.tvTitle.setTypeface(null, Typeface.BOLD);
        // A new adapter per bind makes a recycled holder show this entity's children rather than
        // the previous ones.
        FoodChildAdapter foodChildAdapter = new FoodChildAdapter(mContext, entity);
        holder.childRecycler.setAdapter(foodChildAdapter);

        // onClick reads this tag, so the label must be bound before it can be tapped.
        holder.tvSeeAll.setTag(entity);

    }
    /**
     * Appends size parameters with '&', so imageUrl should already carry a query string. The
     * factor is 1.0, so the sizes pass through unchanged; for example (300, 200, "u?x=1") gives
     * "u?x=1&width=300&height=200&resizemode=1".
     */
    public static String getCustomImageUrlWithFactor(int origWidth,
                                                     int origHeight, String imageUrl) {
        StringBuffer imageSize = new StringBuffer();
        double customWidth = origWidth * 1.0;
        double customHeight = origHeight * 1.0;
        return imageSize.append(imageUrl).append("&width=").append((int) customWidth).append("&height=").append((int) customHeight).append("&resizemode=1").toString();

    }

    public class CustomViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        RecyclerView childRecycler;
        TextView tvSeeAll, tvTitle;
        View lastItemView;

        public CustomViewHolder(View itemView) {
            super(itemView);
            childRecycler = (RecyclerView) itemView.findViewById(R.id.rvChild);
            tvSeeAll = (TextView)itemView.findViewById(R.id.tv_seeAll);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            lastItemView = itemView.findViewById(R.id.last_item_view);
            tvSeeAll.setOnClickListener(this);
            // The layout manager and scroll settings are set once here rather than per bind,
            // because the same holder is reused for many categories.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
            childRecycler.setLayoutManager(linearLayoutManager);
            childRecycler.setNestedScrollingEnabled(false);
            childRecycler.setFocusable(false);

        }

        @Override
        public void onClick(View view) {
            // The view is the see-all label, whose tag holds the bound FoodEntity; mContext must
            // be a FragmentActivity for the swap below.
            FoodEntity foodEntity = (FoodEntity) view.getTag();
            SeeAllFragment seeAllFragment = new SeeAllFragment();
            Bundle args = new Bundle();
            args.putSerializable("food_entity", foodEntity);
            seeAllFragment.setArguments(args);
            // The category id must be non-null. "Video-01", compared ignoring case, opens the
            // fragment under HomeActivity's second fragment tag; every other category uses
            // "see_all_fragment".
            if (foodEntity.getCategoryId().equalsIgnoreCase("Video-01")) {
                ((FragmentActivity) mContext).changeFragment(seeAllFragment, HomeActivity.FRAGMENT_TAGs[1], true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            } else {
                ((FragmentActivity) mContext).changeFragment(seeAllFragment, "see_all_fragment", true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            }
        }


    }
}
