/*
 * Binds chef and blogger Items to list_item_chef rows, showing the headline as the name, getSyn as
 * the description and a small-size profile image. When the item has most-popular recipes, a nested
 * horizontal list of them appears with a header. Tapping a row routes by template name: "chef"
 * opens ChefProfileActivity with the item serialized in the intent, "bloggers" goes through
 * FoodUtils.startBloggerProfileActivity, and any other template does nothing. Before a chef
 * profile opens, the constructor's title is written onto the item as its page name.
 */
package com.calriro.timesrecipes.common.adapter;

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
import com.calriro.timesrecipes.common.entites.Item;
import com.calriro.timesrecipes.home.food.ChefPopularAdapter;
import com.calriro.timesrecipes.profile.chefProfile.ChefProfileActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

@SuppressWarnings("ALL")
public class ChefBloggersAdapter  extends RecyclerView.Adapter<ChefBloggersAdapter.ViewHolder> {

    private Context mContext;
    private List<Item> chefList;
    String mTitle;

    public ChefBloggersAdapter(Context context, List<Item> mSectionModel, String title) {
        this.mContext = context;
        this.chefList = mSectionModel;
        mTitle=title;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.list_item_chef, parent, false);
        return new ChefBloggersAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ChefBloggersAdapter.ViewHolder holder, final int position) {

        // When the list is null or empty, the row keeps its inflated state and gets no click
        // listener.
        if (chefList != null && chefList.size() > 0) {

            holder.tvChefName.setText(chefList.get(position).getHeadline());
            holder.tvChefDesc.setText(chefList.get(position).getSyn());
            // The URL passes through FoodUtils.getImageUrlSmallSizeOne before loading, and the
            // profile placeholder shows until the image arrives.
            Picasso.with(mContext)
                    .load(FoodUtils.getImageUrlSmallSizeOne(chefList.get(position).getImageurl()))
                    .fit()
                    .placeholder(R.drawable.profile_place_holder)
                    .into(holder.ivChefImage);

            //PopularRecipes
            holder.head.setVisibility(View.GONE);
            // Resetting the header and the nested adapter first keeps a recycled row from showing
            // the previous chef's recipes when this item has none.
            holder.rvPopularItem.setAdapter(null);
            // A fresh ChefPopularAdapter, with an empty title, and a horizontal layout manager are
            // built on every bind that has recipes.
            if(chefList.get(position)!=null && chefList.get(position).getMostpopularrecipes()!=null && chefList.get(position).getMostpopularrecipes().size()!=0){

                holder.head.setVisibility(View.VISIBLE);

                ChefPopularAdapter popularAdapter = new ChefPopularAdapter(mContext, chefList.get(position),"");
                LinearLayoutManager layoutManager
                        = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);

                holder.rvPopularItem.setLayoutManager(layoutManager);
                // With nested scrolling off, the inner list does not consume vertical drags meant
                // for the outer list. Making it unfocusable keeps it from taking focus.
                holder.rvPopularItem.setNestedScrollingEnabled(false);
                holder.rvPopularItem.setFocusable(false);
                holder.rvPopularItem.setAdapter(popularAdapter);
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // open chef or blogger profile
                    goToDetail(chefList.get(position));
                }
            });
        }
    }
    @Override
    public int getItemCount() {
        return chefList.size();
    }

    public void goToDetail(Item item)
    {
        // Matching case-insensitively from the literal accepts "Chef" or "CHEF", and a null
        // template fails both checks, so nothing opens.
        if("chef".equalsIgnoreCase(item.getTemplateName()))
        {
            Intent chefProfile = new Intent(mContext, ChefProfileActivity.class);
            Bundle bundle = new Bundle();
            // This writes mTitle into the Item object held in the adapter's list, so the new page
            // name stays on that object.
            item.setpageName(mTitle);
            bundle.putSerializable(ChefProfileActivity.KEY_PARAM, item);
            chefProfile.putExtras(bundle);
            mContext.startActivity(chefProfile);
        }
        else if("bloggers".equalsIgnoreCase(item.getTemplateName()))
        {
            FoodUtils.startBloggerProfileActivity(mContext,item);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {


        LinearLayout lvPopularRecipe;
        CircleImageView ivChefImage;
        TextView tvChefName;

        TextView head,tvChefDesc;
        RecyclerView rvPopularItem;

        public ViewHolder(View itemView) {
            super(itemView);
            lvPopularRecipe = (LinearLayout) itemView.findViewById(R.id.lv_popular_recipe);
            ivChefImage = (CircleImageView) itemView.findViewById(R.id.img_chef);
            tvChefName = (TextView) itemView.findViewById(R.id.tv_name);
            head = (TextView) itemView.findViewById(R.id.tv_popular_reciepe);
            rvPopularItem = (RecyclerView) itemView.findViewById(R.id.rv_popular_reciepe);
            tvChefDesc = (TextView) itemView.findViewById(R.id.tv_chef_desc);
        }
    }
}
