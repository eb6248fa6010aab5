/*
 * Lists chefs from a FoodEntity's item list. Each row shows a name, a description and a small
 * profile image. When the chef has most-popular recipes, the row also shows a header and a nested
 * horizontal RecyclerView backed by ChefPopularAdapter. Tapping a row opens a chef profile or a
 * blogger profile, depending on the item's template name. The GA screen source given at
 * construction goes both to the nested adapters and into the profile launch bundle.
 */
package com.calriro.timesrecipes.home.food;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.calriro.timesrecipes.R;
import com.calriro.timesrecipes.common.FoodUtils;
import com.calriro.timesrecipes.common.KeyConstants;
import com.calriro.timesrecipes.common.entites.Item;
import com.calriro.timesrecipes.home.food.entities.FoodEntity;
import com.calriro.timesrecipes.profile.chefProfile.ChefProfileActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ChefAdapter extends RecyclerView.Adapter<ChefAdapter.ViewHolder> {

    private Context mContext;
    private List<Item> chefList;
    private String mGAScreenSource;
    private FoodEntity mEntity;


    /**
     * Reads the chef list once from entity.getItem().getItems(), so the entity must have its item
     * set. The entity is kept for its page name, which is needed at tap time.
     */
    public ChefAdapter(final Context mContext, FoodEntity entity, String gaScreenSource) {
        this.mContext = mContext;
        chefList = entity.getItem().getItems();
        mEntity = entity;
        mGAScreenSource = gaScreenSource;
    }

    @Override
    public ChefAdapter.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        /* make the viewHolder according to the style */
        final ChefAdapter.ViewHolder viewHolder;

        View view = inflater.inflate(R.layout.list_item_chef, parent, false);
        viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ChefAdapter.ViewHolder holder, final int position) {
        // Binds nothing when there is no chef list or the list is empty.
        if (chefList == null || chefList.size() <= 0)
            return;

        holder.tvChefName.setText(chefList.get(position).getHeadline());
        holder.tvChefDesc.setText(chefList.get(position).getSyn());

        String url = FoodUtils.getImageUrlSmallSizeOne(chefList.get(position).getImageurl());
        Picasso.with(mContext).load(url).fit().placeholder(R.drawable.profile_place_holder).into(holder.ivChefImage);

        // Holders are recycled, so the header and nested adapter are cleared first. Otherwise a
        // chef without popular recipes would show the previous chef's strip.
        holder.head.setVisibility(View.GONE);
        holder.rvPopularItem.setAdapter(null);
        // A null item, a null recipe list or an empty list all leave the strip hidden and the
        // adapter cleared.
        if (chefList.get(position) != null && chefList.get(position).getMostpopularrecipes() != null
                && chefList.get(position).getMostpopularrecipes().size() != 0) {
            holder.head.setVisibility(View.VISIBLE);
            ChefPopularAdapter mChefPopularAdapter = new ChefPopularAdapter(mContext, chefList.get(position), mGAScreenSource);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
            holder.rvPopularItem.setLayoutManager(layoutManager);
            // The inner horizontal list takes no part in nested scrolling and cannot take focus,
            // which leaves vertical scrolling to the outer list.
            holder.rvPopularItem.setNestedScrollingEnabled(false);
            holder.rvPopularItem.setFocusable(false);
            holder.rvPopularItem.setAdapter(mChefPopularAdapter);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured when this row was bound.
                ChefAdapter.this.goToDetail(chefList.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return chefList.size();
    }

    /**
     * Template names are compared case-insensitively. "chef" opens ChefProfileActivity with the
     * item and the GA source in its extras, "bloggers" opens a blogger profile through FoodUtils,
     * and any other name does nothing.
     */
    public void goToDetail(Item collectItem) {
        if ("chef".equalsIgnoreCase(collectItem.getTemplateName())) {
            Intent intent = new Intent(mContext, ChefProfileActivity.class);
            Bundle bundle = new Bundle();
            // Writes the entity's page name onto the item itself before the item is serialized
            // into the bundle.
            collectItem.setpageName(mEntity.getPageName());
            bundle.putSerializable(ChefProfileActivity.KEY_PARAM, collectItem);
            bundle.putSerializable(KeyConstants.GA_SCREEN_SOURCE, mGAScreenSource);
            intent.putExtras(bundle);

            mContext.startActivity(intent);
        } else if ("bloggers".equalsIgnoreCase(collectItem.getTemplateName())) {
            FoodUtils.startBloggerProfileActivity(mContext,collectItem);
        }
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvChefName,tvChefDesc, head;
        CircleImageView ivChefImage;
        RecyclerView rvPopularItem;
        LinearLayout lvPopularRecipe;


        public ViewHolder(View itemMain) {
            super(itemMain);
            lvPopularRecipe =(LinearLayout) itemMain.findViewById(R.id.lv_popular_recipe);
            ivChefImage = (CircleImageView) itemMain.findViewById(R.id.img_chef);
            tvChefName = (TextView) itemMain.findViewById(R.id.tv_name);
            head = (TextView) itemMain.findViewById(R.id.tv_popular_reciepe);
            rvPopularItem = (RecyclerView) itemMain.findViewById(R.id.rv_popular_reciepe);
            tvChefDesc = (TextView) itemMain.findViewById(R.id.tv_chef_desc);
        }
    }
}
