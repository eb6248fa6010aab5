/*
 * Renders one chef or blogger card in a recycler list. onCreateHolder inflates the card layout,
 * and CustomViewHolder looks up its views once and makes the holder itself the row's click
 * listener. Each bind copies the item's headline into its page name and tags the row with the
 * item. It then fills the name and synopsis and loads a small-size image over a placeholder. A
 * horizontal strip of popular recipes is shown only when the item has at least one.
 */
package com.calriro.timesrecipes.aalisting.feature.home.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calriro.timesrecipes.R;
import com.calriro.timesrecipes.aalisting.common.utils.Utils;
import com.calriro.timesrecipes.aalisting.common.views.BaseItemView;
import com.calriro.timesrecipes.aalisting.feature.home.adapter.ChefPopularAdapter;
import com.calriro.timesrecipes.aalisting.feature.home.viewholder.ItemViewHolder;
import com.calriro.timesrecipes.common.FoodUtils;
import com.calriro.timesrecipes.common.entites.Item;
import com.sybezo.imageloader.imageview.TOIImageView;

public class ChefBloggerItemView extends BaseItemView<ChefBloggerItemView.CustomViewHolder, Item> {

    public ChefBloggerItemView(Context mContext) {
        super(mContext);
    }

    @Override
    public CustomViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new CustomViewHolder(LayoutInflater.from(mContext).inflate(R.layout.view_item_chef_blogger, parent, false));
    }

    @Override
    public void onBindViewHolder(CustomViewHolder holder, Item entity, boolean isScrolling) {
        // The page name is overwritten with the headline on every bind, before anything else reads
        // the item.
        entity.setpageName(entity.getHeadline());

        // Tagging the row with the bound item lets any code holding only the view get the item
        // back with getTag.
        holder.itemView.setTag(entity);

        holder.tvChefName.setText(entity.getHeadline());

        holder.tvChefDesc.setText(entity.getSyn());
        // load Image
        Utils.bindPlaceHolder(mContext, holder.ivChefImage, R.drawable.profile_place_holder);

        // The placeholder is bound just before this, so the image view has a default picture until
        // the URL image is bound.
        String imageUrl = FoodUtils.getImageUrlSmallSizeOne(entity.getImageurl());
        holder.ivChefImage.bindImageURL(imageUrl);


        // Holders are recycled, so the header is hidden and the old adapter dropped first;
        // otherwise a chef with no popular recipes would show the previous row's strip.
        holder.head.setVisibility(View.GONE);
        holder.rvPopularItem.setAdapter(null);
        // The strip appears only for a non-null list with one or more entries; a null or empty
        // list leaves it hidden and without an adapter.
        if (entity != null && entity.getMostpopularrecipes()!=null && entity.getMostpopularrecipes().size() != 0) {
            holder.head.setVisibility(View.VISIBLE);
            ChefPopularAdapter adapter = new ChefPopularAdapter(mContext,
                    entity, entity.getGaScreenSource());
            // A new horizontal layout manager and adapter are made on each bind that shows the
            // strip.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
            holder.rvPopularItem.setLayoutManager(linearLayoutManager);
            // Nested scrolling is turned off and focus refused, so the inner strip does not join
            // the parent's nested scrolling or take focus.
            holder.rvPopularItem.setNestedScrollingEnabled(false);
            holder.rvPopularItem.setFocusable(false);
            holder.rvPopularItem.setAdapter(adapter);

        }

    }

    /**
     * Holds the card's views, looked up once when the holder is created.
     */
    public class CustomViewHolder extends ItemViewHolder {
        LinearLayout lvPopularRecipe;
        TOIImageView ivChefImage;
        TextView tvChefName, head, tvChefDesc;
        RecyclerView rvPopularItem;


        public CustomViewHolder(View itemView) {
            super(itemView);
            // The holder registers itself as the click listener for the whole row.
            itemView.setOnClickListener(this);
            lvPopularRecipe = (LinearLayout) itemView.findViewById(R.id.lv_popular_recipe);
            ivChefImage = (TOIImageView) itemView.findViewById(R.id.img_chef);
            tvChefName = (TextView) itemView.findViewById(R.id.tv_name);
            head = (TextView) itemView.findViewById(R.id.tv_popular_reciepe);
            rvPopularItem = (RecyclerView) itemView.findViewById(R.id.rv_popular_reciepe);
            tvChefDesc = (TextView) itemView.findViewById(R.id.tv_chef_desc);


        }
    }

}
