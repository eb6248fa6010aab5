/*
 * Binds the recipe items of one collection into grid cells of a RecyclerView. The constructor
 * takes the item list from a CollectionEntity once. Each bind fills the title, image, preparation
 * time and a veg or non-veg icon, then attaches two click handlers. Tapping the cell opens the
 * recipe detail; tapping the overlay icon logs an analytics event and opens the collection list
 * screen.
 */
package com.calriro.timesrecipes.profile.userProfile.profileCollection;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.calriro.timesrecipes.R;
import com.calriro.timesrecipes.analytics.GATracker;
import com.calriro.timesrecipes.collections.CollectionListActivity;
import com.calriro.timesrecipes.common.FoodUtils;

import java.util.List;

public class ItemListingAdapter extends RecyclerView.Adapter<ItemListingAdapter.ViewHolder> {
    int mType;
    Context mContext;
    List<CollectionIngredient> mIngredientEntities;
    /**
     * Stores whatever getIngredientsList returns; getItemCount calls size() on it, so that list
     * must not be null.
     */
    public ItemListingAdapter(Context context, CollectionEntity collectionEntity) {

        this.mContext = context;
        mIngredientEntities = collectionEntity.getIngredientsList();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type uses the same grid_item_popular layout; attachToRoot is false because
        // the RecyclerView adds the row itself.
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView = inflater.inflate(R.layout.grid_item_popular, parent, false);
        ViewHolder viewHolder = new ViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The item is captured as final so the click listeners below use this row's item.
        // Listeners are set again on every bind, so a recycled holder drops its previous item's
        // handlers.
        final CollectionIngredient collectionIngredient = mIngredientEntities.get(position);
        holder.mRecipe_drink_name.setText(collectionIngredient.getTitle());
        String imageId = collectionIngredient.getImageId();
        String imageUrl = FoodUtils.getImageUrl( imageId);
        // fit() scales the image to the ImageView's measured size, so Picasso waits until the view
        // has been laid out.
        Picasso.with(mContext)
                .load(imageUrl)
                .fit()
                .into(holder.mRecipe_drink_image);
        holder.mLikes.setText(String.valueOf(position));
        holder.foodType.setImageResource(R.drawable.non_veg);
        holder.mPreprationTime.setText(String.valueOf(collectionIngredient.getPreparationTimeInMinutes()));
        // The literal is the receiver, so a null cuisine type falls to the else branch without an
        // exception. The match is exact and case-sensitive: "veg" also gets the non-veg icon.
        if("Veg".equals(collectionIngredient.getCuisineType())){
            holder.foodType.setImageDrawable(mContext.getResources().getDrawable(R.drawable.veg));
        }else{
            holder.foodType.setImageDrawable(mContext.getResources().getDrawable(R.drawable.non_veg));
        }
        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToDetail(collectionIngredient);
            }
        });

        holder.fav_or_add_to_collection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GATracker.trackEvents(mContext, "", mContext.getResources().getString(R.string.category_Recipe), mContext.getResources().getString(R.string.action_add_to_collection),
                        mContext.getResources().getString(R.string.add_to_collection_label));

                // The intent carries no extras, so CollectionListActivity opens without any data
                // from this row.
                Intent intent = new Intent(mContext, CollectionListActivity.class);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mIngredientEntities.size();
    }



    /**
     * Looks up each child view once, when the row is inflated, so binding does not repeat
     * findViewById calls.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView mRecipe_drink_image,fav_or_add_to_collection;
        private ImageView foodType;
        TextView mRecipe_drink_name, mLikes, mPreprationTime;
        View mView;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            fav_or_add_to_collection = view.findViewById(R.id.fav_or_add_to_collection);
            mRecipe_drink_image = view.findViewById(R.id.iv_popular_grid);
            mRecipe_drink_name = view.findViewById(R.id.tv_reciepe_name);
            mLikes = view.findViewById(R.id.tv_count_like);
            foodType = view.findViewById(R.id.food_type);
            mPreprationTime = view.findViewById(R.id.tv_count_time);
        }
    }
    /**
     * Passes the item's inherited id and its template name "recipe" to
     * FoodUtils.startPerpetualActivity.
     */
    public void goToDetail(CollectionIngredient ingredient) {
        FoodUtils.startPerpetualActivity(mContext, null, ingredient.getId(), ingredient.getTemplateName(), "");
    }


}
