/*
 * Binds one saved recipe collection into a RecyclerView row and opens that collection's listing
 * screen when the row is tapped. onCreateHolder inflates the row and wraps it in a
 * CustomViewHolder, and onBindViewHolder fills in the image, title and count and stores the entity
 * as the row's tag. The holder's click handler reads that tag back and passes it to openListing,
 * which starts CollectionListingActivity.
 */
package com.calriro.timesrecipes.aalisting.feature.profile.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calriro.timesrecipes.R;
import com.calriro.timesrecipes.aalisting.common.views.BaseItemView;
import com.calriro.timesrecipes.aalisting.feature.collections.CollectionListingActivity;
import com.calriro.timesrecipes.common.FoodUtils;
import com.calriro.timesrecipes.profile.userProfile.profileCollection.CollectionEntity;
import com.calriro.timesrecipes.profile.userProfile.profileCollection.CollectionIngredient;
import com.calriro.timesrecipes.utils.CommonUtils;
import com.sybezo.imageloader.imageview.TOIImageView;

public class CollectionEntityView extends BaseItemView<CollectionEntityView.CustomViewHolder, CollectionEntity> {

    public CollectionEntityView(Context context) {
        super(context);
    }


    @Override
    public CustomViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.collection_item_layout, parent, false);
        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CustomViewHolder holder, CollectionEntity entity, boolean isScrolling) {
        // This is set on every bind because holders are reused; without it, a tap would open
        // whichever entity the row showed last.
        holder.itemView.setTag(entity);

        // Clearing first stops a reused row from keeping the previous collection's picture when
        // this entity has no usable image.
        holder.mImage.clear();
        // Only the first ingredient supplies the cover. The list must be non-null and non-empty,
        // its first entry non-null and its image id non-empty before a big-size URL is built from
        // that id.
        if (entity.getIngredientsList() != null && entity.getIngredientsList().size() > 0
                && entity.getIngredientsList().get(0) != null && !TextUtils.isEmpty(((CollectionIngredient) entity.getIngredientsList().get(0)).getImageId())) {
            holder.mImage.bindImageURL(FoodUtils.getImageUrlBigSize(FoodUtils.getImageUrl(((CollectionIngredient) entity.getIngredientsList().get(0)).getImageId())));
        }
        holder.mTextName.setText(entity.getTitle());
        // The count arrives as a string and is parsed only to choose the plural, so "3" becomes "3
        // recipes" while "1" becomes "1 recipe".
        if (Integer.parseInt(entity.getEntityCount()) > 1)
            holder.mTextRecipeCount.setText(entity.getEntityCount() + " recipes");
        else
            holder.mTextRecipeCount.setText(entity.getEntityCount() + " recipe");
    }


    private void openListing(CollectionEntity collectionEntity) {
        Intent intent = new Intent(mContext, CollectionListingActivity.class);
        intent.putExtra(CommonUtils.ID, collectionEntity.getId());
        intent.putExtra(CommonUtils.TITLE, collectionEntity.getTitle());
        intent.putExtra(CommonUtils.SOURCE, "discover");
        // The source extra ends as "discover", plus the SSO id, when the entity carries a discover
        // data model, and as "collection" otherwise. Each later putExtra replaces the earlier
        // value under the same key.
        if (collectionEntity.getDiscoverDataModel() != null) {
            intent.putExtra(CommonUtils.SOURCE, "discover");
            intent.putExtra(CommonUtils.SSO_ID, collectionEntity.getDiscoverDataModel().getSsoId());
        } else {
            intent.putExtra(CommonUtils.SOURCE, "collection");
        }
        mContext.startActivity(intent);
    }

    /**
     * The holder is non-static so its click handler can call the outer openListing, which uses the
     * outer mContext.
     */
    public class CustomViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private LinearLayout mItemLayout;
        private TOIImageView mImage;
        private TextView mTextName;
        private TextView mTextRecipeCount;
        private ImageView mShare;

        public CustomViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);

            mItemLayout = (LinearLayout) itemView.findViewById(R.id.main_layout_);
            mShare = (ImageView) itemView.findViewById(R.id.share_collection);
            mImage = itemView.findViewById(R.id.iv_popular_grid);
            mTextName = itemView.findViewById(R.id.Type);
            mTextRecipeCount = itemView.findViewById(R.id.recipe_count);
        }

        @Override
        public void onClick(View v) {
            // The bound entity is stored as the item view's tag
            CollectionEntity collectionEntity = (CollectionEntity) v.getTag();
            openListing(collectionEntity);
        }

    }

}
