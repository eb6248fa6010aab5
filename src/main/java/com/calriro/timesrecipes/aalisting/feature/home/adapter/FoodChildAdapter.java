/*
 * Fills a horizontal row of cards from one FoodEntity's items, each with a headline, a resized
 * thumbnail and a play icon when the whole category is a video category. The adapter sets no click
 * listener itself. Its view holder extends ItemViewHolder, whose click handler reads the Item
 * stored as the card's tag and uses the list and entity this holder returns. For that reason
 * onBindViewHolder sets the tag on every bind.
 */
package com.calriro.timesrecipes.aalisting.feature.home.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calriro.timesrecipes.R;
import com.calriro.timesrecipes.aalisting.common.utils.Utils;
import com.calriro.timesrecipes.aalisting.feature.home.viewholder.ItemViewHolder;
import com.calriro.timesrecipes.common.entites.Item;
import com.calriro.timesrecipes.home.food.entities.FoodEntity;
import com.sybezo.imageloader.imageview.TOIImageView;

import java.util.ArrayList;

public class FoodChildAdapter extends RecyclerView.Adapter<FoodChildAdapter.ViewHolder> {

    private Context mContext;
    private FoodEntity mEntity;

    public FoodChildAdapter(Context context, FoodEntity entity) {
        mContext = context;
        mEntity = entity;
    }

    public class ViewHolder extends ItemViewHolder {
        TextView textView;
        TOIImageView imageView;
        ImageView ivPlay;
        FrameLayout fl_framelayout;

        public ViewHolder(View view) {
            super(view);
            fl_framelayout = (FrameLayout) view.findViewById(R.id.fl_framelayout);
            textView = (TextView) view.findViewById(R.id.tv_item_name);
            imageView = (TOIImageView) view.findViewById(R.id.iv_item_thumb);
            ivPlay = view.findViewById(R.id.iv_play);

        }

        @Override
        protected ArrayList getList() {
            return mEntity.getItems();
        }

        @Override
        protected FoodEntity getEntity() {
            return mEntity;
        }

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View convertView = inflater.inflate(R.layout.rv_item_food_video, parent, false);
        // On a 1080 px screen, 1080 / 2.3 ≈ 469.6 is cast down to 469 px, so a little over two
        // cards show at once.
        convertView.getLayoutParams().width = (int) (Utils.getScreenWidth(mContext) / 2.3);
        return new ViewHolder(convertView);
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        holder.textView.setText(mEntity.getItems().get(position).getHeadline());

        // Headlines longer than 25 characters start at the top of the text view, and shorter ones
        // sit at the bottom.
        if (mEntity.getItems().get(position).getHeadline().length() > 25) {
            holder.textView.setGravity(Gravity.TOP);
        } else {
            holder.textView.setGravity(Gravity.BOTTOM);
        }

        // This uses the entity's category id, not each item's template, so every card in a
        // "Video-01" row shows the play icon. Case is ignored.
        if (mEntity.getCategoryId().equalsIgnoreCase("Video-01")) {
            holder.ivPlay.setVisibility(View.VISIBLE);
        } else {
            holder.ivPlay.setVisibility(View.GONE);
        }

        // The image is requested at the card's width and 120 dp tall, using the same width formula
        // as onCreateViewHolder.
        holder.imageView.bindImageURL(Utils.getResizedImage(
                mEntity.getItems().get(position).getImageurl(),
                (int) (Utils.getScreenWidth(mContext) / 2.3),
                (int) Utils.convertDpToPixel(120, mContext)));

        // ItemViewHolder.onClick reads this tag as the Item to open.
        holder.itemView.setTag(mEntity.getItems().get(position));
    }


    @Override
    public int getItemCount() {
        return mEntity.getItems().size();
    }

}
