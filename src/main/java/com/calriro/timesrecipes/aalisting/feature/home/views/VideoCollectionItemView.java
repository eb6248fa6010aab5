/*
 * Renders one video-collection card in a list: each holder is inflated from
 * view_item_video_collection, then bound to an Item's headline, thumbnail and play icon. Binding
 * stores the Item on the row view as its tag and clears the headline when it is empty. The inner
 * holder registers itself as the row's click listener. It hands the base ItemViewHolder the
 * flattened list built from the shared page map passed to the constructor.
 */
package com.calriro.timesrecipes.aalisting.feature.home.views;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.list.controls.data.page.Page;
import com.calriro.timesrecipes.R;
import com.calriro.timesrecipes.aalisting.common.model.MasterFoodObject;
import com.calriro.timesrecipes.aalisting.common.views.BaseItemView;
import com.calriro.timesrecipes.aalisting.feature.home.viewholder.ItemViewHolder;
import com.calriro.timesrecipes.common.FoodUtils;
import com.calriro.timesrecipes.common.entites.Item;
import com.calriro.timesrecipes.home.Utils;
import com.calriro.timesrecipes.utils.MyTagHandler;
import com.sybezo.imageloader.imageview.TOIImageView;

import java.util.ArrayList;

public class VideoCollectionItemView extends BaseItemView<VideoCollectionItemView.CustomViewHolder, Item> {
    /**
     * Page map shared with the owning list; getList flattens it through Utils.getPagesList. It
     * stays null when the single-argument constructor is used.
     */
    private SparseArray<Page<MasterFoodObject>> mPages;

    public VideoCollectionItemView(Context mContext, SparseArray<Page<MasterFoodObject>> pages) {
        super(mContext);
        this.mPages = pages;
    }

    public VideoCollectionItemView(Context mContext) {
        super(mContext);
    }

    @Override
    public CustomViewHolder onCreateHolder(ViewGroup parent, int pos) {
        // Both branches inflate the same layout, so pos never changes the holder that is returned.
        if (pos == 1) {
            View v = LayoutInflater.from(mContext).inflate(R.layout.view_item_video_collection, parent, false);
            return new CustomViewHolder(v);
        } else {
            View v = LayoutInflater.from(mContext).inflate(R.layout.view_item_video_collection, parent, false);
            return new CustomViewHolder(v);
        }
    }

    @Override
    public void onBindViewHolder(CustomViewHolder holder, Item item, boolean isScrolling) {
        // The Item is kept on the row view so later handlers can read it back with getTag.
        holder.itemView.setTag(item);
        // TextUtils.isEmpty treats null and "" alike; the else branch clears text that a recycled
        // holder may still show from an earlier item.
        if (!TextUtils.isEmpty(item.getHeadline()))
            holder.itemName.setText(Html.fromHtml(item.getHeadline(), null, new MyTagHandler()));
        else
            holder.itemName.setText("");
        // Matching is case-insensitive, and putting the literal first means a null template name
        // simply hides the play icon.
        if ("video".equalsIgnoreCase(item.getTemplateName())) {
            holder.imgPlayVideo.setVisibility(View.VISIBLE);
        } else {
            holder.imgPlayVideo.setVisibility(View.GONE);
        }
        // The raw image URL is converted to its small-size variant before loading.
        String imgurl = FoodUtils.getImageUrlSmallSize(item.getImageurl());
        holder.itemThumb.bindImageURL(imgurl);

    }

    /**
     * Non-static inner class, so getList reads the outer view's current mPages.
     */
    public class CustomViewHolder extends ItemViewHolder {
        private TOIImageView itemThumb;
        private TextView itemName;
        private ImageView imgPlayVideo;
        private ImageView iv_share_popular_fav;

        public CustomViewHolder(View itemView) {
            super(itemView);
            // The holder is its own click listener, so ItemViewHolder must implement
            // View.OnClickListener.
            itemView.setOnClickListener(this);

            itemThumb = (TOIImageView) itemView.findViewById(R.id.iv_popular_grid);
            itemName = (TextView) itemView.findViewById(R.id.tv_reciepe_name);
            imgPlayVideo = (ImageView) itemView.findViewById(R.id.img_play_video);
            iv_share_popular_fav = (ImageView) itemView.findViewById(R.id.iv_popular_fav);
        }

        /**
         * Supplies the base holder with the list flattened from all loaded pages.
         */
        @Override
        protected ArrayList getList() {
            return Utils.getPagesList(mPages);
        }
    }
}
