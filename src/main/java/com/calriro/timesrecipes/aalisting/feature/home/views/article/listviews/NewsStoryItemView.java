/*
 * News story card: the holder inflates item_news_story, and binding tags the row with its Item and
 * shows the headline and image. The shared page map goes to the base ItemViewHolder through
 * getList, as the list of all loaded items.
 */
package com.calriro.timesrecipes.aalisting.feature.home.views.article.listviews;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.list.controls.data.page.Page;
import com.calriro.timesrecipes.R;
import com.calriro.timesrecipes.aalisting.common.model.MasterFoodObject;
import com.calriro.timesrecipes.aalisting.common.views.BaseItemView;
import com.calriro.timesrecipes.aalisting.feature.home.viewholder.ItemViewHolder;
import com.calriro.timesrecipes.common.entites.Item;
import com.calriro.timesrecipes.home.Utils;
import com.sybezo.imageloader.imageview.TOIImageView;

import java.util.ArrayList;

public class NewsStoryItemView extends BaseItemView<NewsStoryItemView.CustomViewHolder, Item> {

    /**
     * Shared by reference with the owning list, so getList reflects pages loaded after this view
     * was built.
     */
    private SparseArray<Page<MasterFoodObject>> mPages;

    public NewsStoryItemView(Context mContext, SparseArray<Page<MasterFoodObject>> pages) {
        super(mContext);
        this.mPages = pages;
    }

    @Override
    public CustomViewHolder onCreateHolder(ViewGroup parent, int pos) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_news_story, parent, false);
        return new CustomViewHolder(v);
    }

    @Override
    public void onBindViewHolder(CustomViewHolder holder, Item item, boolean isScrolling) {
        // Tag read back by the base holder's handlers to find the bound Item.
        holder.itemView.setTag(item);

        // The headline is set as plain text; any HTML markup shows literally.
        holder.tvNewsTitle.setText(item.getHeadline());
        // The URL is passed unchanged, without the small-size conversion the video card applies.
        holder.ivNews.bindImageURL(item.getImageurl());

    }

    public class CustomViewHolder extends ItemViewHolder {
        private TOIImageView ivNews;
        private TextView tvNewsTitle;

        public CustomViewHolder(View itemView) {
            // Unlike the video card's holder, this constructor registers no click listener itself.
            super(itemView);
            ivNews = (TOIImageView) itemView.findViewById(R.id.iv_news);
            tvNewsTitle = (TextView) itemView.findViewById(R.id.tv_news_title);
        }

        /**
         * Flattens every loaded page into one list for the base holder.
         */
        @Override
        protected ArrayList getList() {
            return Utils.getPagesList(mPages);
        }
    }
}
