/*
 * Shows the items of one FoodEntity as fixed-width cards in a RecyclerView and opens a screen for
 * the card that is tapped. onCreateViewHolder picks one of three card layouts from the entity's
 * category id and sizes each card to a fraction of the screen width. onBindViewHolder fills in the
 * headline and loads a thumbnail resized to the image view's size, which is measured once and then
 * cached in the adapter. It also attaches a click handler that records an analytics event and then
 * routes on the item's template name.
 */
package com.calriro.timesrecipes.home.food;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calriro.timesrecipes.R;
import com.calriro.timesrecipes.analytics.GAConstants;
import com.calriro.timesrecipes.analytics.GATracker;
import com.calriro.timesrecipes.common.FoodUtils;
import com.calriro.timesrecipes.common.KeyConstants;
import com.calriro.timesrecipes.common.entites.Item;
import com.calriro.timesrecipes.home.food.entities.FoodEntity;
import com.calriro.timesrecipes.profile.chefProfile.ChefProfileActivity;
import com.sybezo.imageloader.imageview.TOIImageView;

import java.io.Serializable;

public class FoodChildAdapter extends RecyclerView.Adapter<FoodChildAdapter.ViewHolder> {

    private Context mContext;
    private FoodEntity mEntity;
    /**
     * Measured size of a card's image view. Both are zero until the first bind measures one. After
     * that, every bind reuses these values, so all cards are expected to share one image size.
     */
    private int imageHeight, imageWidth;

    public FoodChildAdapter(Context context, FoodEntity entity) {
        mContext = context;
        mEntity = entity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view;
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // All items share the entity's category, so the layout depends only on it. The checks are
        // case-sensitive substring tests, and "Collections" is tested first, so a category id
        // containing both words gets the collection layout.
        if (mEntity.getCategoryId().contains("Collections")) {
            view = inflater.inflate(R.layout.rv_item_food_collection, parent, false);
        } else if (mEntity.getCategoryId().contains("Video")) {
            view = inflater.inflate(R.layout.rv_item_food_video_old, parent, false);
        } else {
            view = inflater.inflate(R.layout.rv_item_food_child, parent, false);
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Each card is 1/2.3 of the screen width, so about two and a third cards show at once. On
        // a 1080 px wide screen that is 1080 / 2.3 = 469.56, truncated to 469 px.
        layoutParams.width = (int) (FoodUtils.getScreenWidth(mContext) / 2.3);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        holder.textView.setText(mEntity.getItems().get(position).getHeadline());

        // Headlines longer than 25 characters are pinned to the top of the text view and shorter
        // ones to the bottom. A 30-character headline gets TOP, while a 25-character one gets
        // BOTTOM.
        if (mEntity.getItems().get(position).getHeadline().length() > 25) {
            holder.textView.setGravity(Gravity.TOP);
        } else {
            holder.textView.setGravity(Gravity.BOTTOM);
        }

        if (imageHeight == 0 || imageWidth == 0) {

            // Size is unknown until the view is laid out, so measure it first
            holder.imageView.post(new Runnable() {
                public void run() {
                    imageHeight = holder.imageView.getMeasuredHeight();
                    imageWidth = holder.imageView.getMeasuredWidth();
                    holder.imageView.bindImageURL(FoodUtils.getResizedImage(mEntity.getItems().get(position).getImageurl(), imageWidth, imageHeight));
                }
            });
        } else {

            // Once the size is cached, the image is requested straight away at that size, without
            // waiting for layout.
            holder.imageView.bindImageURL(FoodUtils.getResizedImage(mEntity.getItems().get(position).getImageurl(), imageWidth, imageHeight));

        }

        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The analytics label is the formatted category name. The event value appends the
                // 1-based card number, so the third card (position 2) yields the label followed by
                // 3.
                String actionLabel = GAConstants.getFormattedString(mEntity.getCategoryName());
                GATracker.trackEvents(mContext, GAConstants.HOMEPAGE_FOOD, GAConstants.CATEGORY_HOMEPAGE_ARTICLE, actionLabel, actionLabel + String.valueOf(position + 1));
                String src = "homepage/" + GAConstants.getFormattedString(mEntity.getCategoryName());

                // Template names are compared ignoring case. Recipe and beverages open the same
                // screen with the whole item list and the tapped item's id. A template that
                // matches none of these branches only records the event above.
                if ("recipe".equalsIgnoreCase(mEntity.getItems().get(position).getTemplateName()) || "beverages".equalsIgnoreCase(mEntity.getItems().get(position).getTemplateName())) {

                    FoodUtils.startPerpetualActivity(mContext, mEntity.getItems(), mEntity.getItems().get(position).getId(), mEntity.getItems().get(position).getTemplateName(), src);
                } else if ("collection".equalsIgnoreCase(mEntity.getItems().get(position).getTemplateName())) {
                    FoodUtils.openCollections(mContext, mEntity.getItems().get(position));

                } else if ("video".equalsIgnoreCase(mEntity.getItems().get(position).getTemplateName())) {
                    Intent intent = new Intent(mContext, VideoActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("url", mEntity.getItems().get(position).getFullurl());
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                } else if ("chef".equalsIgnoreCase(mEntity.getItems().get(position).getTemplateName())) {
                    Intent intent = new Intent(mContext, ChefProfileActivity.class);
                    Bundle bundle = new Bundle();
                    // The category name is written onto the item itself before the item is
                    // serialized, so the chef profile receives it inside the item, along with the
                    // screen source string.
                    mEntity.getItems().get(position).setpageName(mEntity.getCategoryName());
                    bundle.putSerializable(ChefProfileActivity.KEY_PARAM, (Serializable) mEntity.getItems().get(position));
                    bundle.putString(KeyConstants.GA_SCREEN_SOURCE, src);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                } else if ("bloggers".equalsIgnoreCase(mEntity.getItems().get(position).getTemplateName())) {
                    FoodUtils.startBloggerProfileActivity(mContext, mEntity.getItems().get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mEntity.getItems().size();
    }

    /**
     * This holder is used for all three layouts, so each layout needs tv_item_name and
     * iv_item_thumb. onBindViewHolder uses both without null checks.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TOIImageView imageView;
        TextView textView;
        FrameLayout fl_framelayout;

        public ViewHolder(View itemView) {
            super(itemView);
            fl_framelayout = (FrameLayout) itemView.findViewById(R.id.fl_framelayout);
            textView = (TextView) itemView.findViewById(R.id.tv_item_name);
            imageView = (TOIImageView) itemView.findViewById(R.id.iv_item_thumb);
        }
    }
}
