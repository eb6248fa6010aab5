/*
 * Shows at most the first four VideosItems in grid_item_popular cells, set into a video style: the
 * play icon is shown, and the featured label, like or collection button, bottom row and food-type
 * icon are hidden. Each holder registers itself as its cell's click listener and passes the
 * current layout position to the adapter. The adapter then calls FoodUtils.startVideoActivity with
 * that video's id.
 */
package com.calriro.timesrecipes.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.calriro.timesrecipes.R;
import com.calriro.timesrecipes.common.FoodUtils;
import com.calriro.timesrecipes.common.entites.VideosItem;

import java.util.ArrayList;

@SuppressWarnings("ALL")
public class LatestVideosAdapter extends RecyclerView.Adapter<LatestVideosAdapter.LatestVideosItemViewHolder> {

    /**
     * The empty list is only a default; the constructor replaces it with the caller's list
     * reference.
     */
    private ArrayList<VideosItem> mVideosItemList = new ArrayList<>();
    private final Context mContext;

    public LatestVideosAdapter(Context mContext, ArrayList<VideosItem> items) {
        this.mContext = mContext;
        this.mVideosItemList = items;
    }

    @Override
    public LatestVideosItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_item_popular, parent, false);
        return new LatestVideosItemViewHolder(v, this);
    }

    @Override
    public void onBindViewHolder(LatestVideosItemViewHolder holder, int position) {
        VideosItem videosItem = this.mVideosItemList.get(position);

        // Every visibility is set again on each bind, so recycled cells keep the video style.
        holder.tvFeatured.setVisibility(View.GONE);
        holder.itemName.setText(videosItem.getHeadline());
        Picasso.with(mContext).load(videosItem.getImageUrl())
                .fit()
                .placeholder(R.drawable.placeholder)
                .into(holder.itemThumb);

        holder.mLikeRecipeOrDrink.setVisibility(View.GONE);
        holder.ll_bottom.setVisibility(View.GONE);
        holder.foodType.setVisibility(View.GONE);
        holder.img_play_video.setVisibility(View.VISIBLE);

    }

    /**
     * Indexes the full list, so the position must be one of the displayed indices below the cap.
     */
    private void onItemClick(int position){
        FoodUtils.startVideoActivity(mContext, mVideosItemList.get(position).getId());
    }

    @Override
    public int getItemCount() {
        // Caps the count at four: 10 videos give 4 cells, 3 give 3, and an empty list gives none.
        if (mVideosItemList.size() > 4)
            return 4;
        else
            return mVideosItemList.size();
    }

    public class LatestVideosItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private LinearLayout ll_bottom, cooking_time_layout;

        private ImageView itemThumb,img_play_video;
        TextView itemName;
        TextView tvFeatured;

        View like,time;

        TextView likeCount;
        private ImageView foodType;

        private ImageView mLikeRecipeOrDrink;




        public LatestVideosItemViewHolder(View itemView, LatestVideosAdapter videosItemListAdapter) {
            super(itemView);
            cooking_time_layout = (LinearLayout) itemView.findViewById(R.id.cooking_time_layout);
            ll_bottom = (LinearLayout) itemView.findViewById(R.id.ll_bottom);
            itemThumb = (ImageView) itemView.findViewById(R.id.iv_popular_grid);
            itemName = (TextView) itemView.findViewById(R.id.tv_reciepe_name);
            // Fixing the title at two lines keeps cells the same height whether the headline is
            // short or long.
            itemName.setLines(2);
            like = (View) itemView.findViewById(R.id.view_info);
            likeCount = (TextView) like.findViewById(R.id.tv_count_like);
            foodType = (ImageView) itemView.findViewById(R.id.food_type);
            img_play_video = (ImageView) itemView.findViewById(R.id.img_play_video);
            tvFeatured = (TextView) itemView.findViewById(R.id.tv_featured);
            mLikeRecipeOrDrink = (ImageView) itemView.findViewById(R.id.fav_or_add_to_collection);
            time = (View) itemView.findViewById(R.id.tv_count_time);
            // The whole cell is the tap target, handled by onClick below.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getLayoutPosition gives the cell's position in the latest layout pass, and that
            // position indexes straight into the adapter's list.
            onItemClick(getLayoutPosition());
        }
    }

}
