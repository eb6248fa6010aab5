/*
 * Plain text label row in an article list: the holder inflates item_articles_lable, and binding
 * copies the item's headline into a single TextView. There is no tag, click handling or image.
 */
package com.calriro.timesrecipes.aalisting.feature.home.views.article.listviews;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calriro.timesrecipes.R;
import com.calriro.timesrecipes.aalisting.common.views.BaseItemView;
import com.calriro.timesrecipes.common.entites.Item;

public class ArticleLableItemView extends BaseItemView<ArticleLableItemView.CustomViewHolder, Item> {


    public ArticleLableItemView(Context mContext) {
        super(mContext);
    }


    @Override
    public CustomViewHolder onCreateHolder(ViewGroup parent, int pos) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_articles_lable, parent, false);
        return new CustomViewHolder(v);
    }

    @Override
    public void onBindViewHolder(CustomViewHolder holder, Item item, boolean isScrolling) {
        // The headline is set as raw text, so unlike the card views no HTML is interpreted.
        holder.mLable.setText(item.getHeadline());
    }

    /**
     * Extends RecyclerView.ViewHolder directly, so it takes no part in the item-list click
     * handling other rows use.
     */
    public class CustomViewHolder extends RecyclerView.ViewHolder {
        TextView mLable;

        public CustomViewHolder(View itemView) {
            super(itemView);
            mLable = itemView.findViewById(R.id.tv_lable);
        }
    }
}
