/*
 * Shows course items either as one big card per row or as small grid cells, chosen by the
 * itemInRow count given at construction, and the same switch picks the big or small image URL.
 * Headlines are rendered from HTML, and video items get a play overlay. A tap dispatches on the
 * template name: recipes open the perpetual viewer over the entity's item list with a homepage
 * page name, collections open through FoodUtils, and videos start VideoActivity with the item's
 * full URL.
 */
package com.calriro.timesrecipes.home.food;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calriro.timesrecipes.R;
import com.calriro.timesrecipes.analytics.GAConstants;
import com.calriro.timesrecipes.common.FoodUtils;
import com.calriro.timesrecipes.common.entites.Item;
import com.calriro.timesrecipes.home.food.entities.FoodEntity;
import com.calriro.timesrecipes.utils.MyTagHandler;
import com.sybezo.imageloader.imageview.TOIImageView;

import java.util.List;

public class CoursesGridAdapter extends RecyclerView.Adapter<CoursesGridAdapter.ViewHolder> {

    private Context mContext;
    private int mItemInRow;
    private List<Item> mGrid;
    private FoodEntity mEntity;


    /**
     * An itemInRow of 1 selects the big single-column layout and image, and any other value
     * selects the grid cell.
     */
    public CoursesGridAdapter(final Context mContext, List<Item> items, int itemInRow, FoodEntity entity) {
        this.mContext = mContext;
        mItemInRow = itemInRow;
        mGrid = items;
        mEntity = entity;
    }

    @Override
    public CoursesGridAdapter.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        /* make the viewHolder according to the style */
        CoursesGridAdapter.ViewHolder viewHolder;

        View view = mItemInRow == 1 ? inflater.inflate(R.layout.list_item_courses_big, parent, false) : inflater.inflate(R.layout.grid_item_courses, parent, false);
        viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final CoursesGridAdapter.ViewHolder holder, final int position) {

        // The headline is parsed as HTML with a custom tag handler. A null or empty headline
        // clears the view's text.
        if(!TextUtils.isEmpty(mGrid.get(position).getHeadline())){
            holder.itemName.setText( Html.fromHtml(mGrid.get(position).getHeadline(),null,new MyTagHandler()));
        } else {
            holder.itemName.setText("");
        }

        // The play overlay is set both ways, since holders are recycled.
        if("video".equalsIgnoreCase(mGrid.get(position).getTemplateName())){
            holder.imgPlayVideo.setVisibility(View.VISIBLE);

        } else {
            holder.imgPlayVideo.setVisibility(View.GONE);
        }

        // Uses the same switch as the layout: with itemInRow 1 the big image URL is used, and with
        // 2 or 3 the small one.
        String url = mItemInRow == 1 ? FoodUtils.getImageUrlBigSize(mGrid.get(position).getImageurl()) : FoodUtils.getImageUrlSmallSize(mGrid.get(position).getImageurl());
        holder.itemThumb.bindImageURL(url);

        holder.itemMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CoursesGridAdapter.this.goToDetail(mGrid.get(position),mContext);
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so binding never runs against it.
        return mGrid != null ? mGrid.size() : 0;
    }

    public void goToDetail(Item collectItem,Context context) {
        if ("recipe".equalsIgnoreCase(collectItem.getTemplateName())) {
            // The page name is "homepage/" followed by the entity's category name after GA
            // formatting.
            String pageName = "homepage/" + GAConstants.getFormattedString(mEntity.getCategoryName());
            // Passes the entity's full item list, not this adapter's grid list, together with the
            // tapped id.
            FoodUtils.startPerpetualActivity(context,mEntity.getItems(), collectItem.getId(), collectItem.getTemplateName(),pageName );

        } else if ("collection".equalsIgnoreCase(collectItem.getTemplateName())) {
            FoodUtils.openCollections(context,collectItem);
        } else if ("video".equalsIgnoreCase(collectItem.getTemplateName())) {
            Intent intent = new Intent(context, VideoActivity.class);
            Bundle bundle = new Bundle();
            // VideoActivity receives the item's full URL under the "url" key.
            bundle.putString("url", collectItem.getFullurl());
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        private View itemMain;
        private TOIImageView itemThumb;
        TextView itemName;
        TextView itemCount;
        ImageView imgPlayVideo;
        ImageView iv_share_popular_fav;


        public ViewHolder(View itemMain) {
            super(itemMain);
            this.itemMain = itemMain;
            itemThumb = (TOIImageView) itemMain.findViewById(R.id.iv_popular_grid);
            itemName = (TextView) itemMain.findViewById(R.id.tv_reciepe_name);
            itemCount = (TextView) itemMain.findViewById(R.id.tv_count);
            imgPlayVideo = (ImageView) itemMain.findViewById(R.id.img_play_video);
            iv_share_popular_fav = (ImageView) itemMain.findViewById(R.id.iv_popular_fav);




        }


    }
}
