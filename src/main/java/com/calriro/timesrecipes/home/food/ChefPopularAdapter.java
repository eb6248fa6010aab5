/*
 * Shows a horizontal strip of one chef's most-popular recipes. Each cell shows a headline, an
 * image bound through TOIImageView, and a play icon for video items. Cell size is computed once in
 * the constructor from the screen width. Tapping a cell opens a recipe or news item in the
 * perpetual viewer alongside the other popular items, or opens a video by its id.
 */
package com.calriro.timesrecipes.home.food;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calriro.timesrecipes.R;
import com.calriro.timesrecipes.common.FoodUtils;
import com.calriro.timesrecipes.common.entites.Item;
import com.sybezo.imageloader.imageview.TOIImageView;

import java.util.ArrayList;

public class ChefPopularAdapter extends RecyclerView.Adapter<ChefPopularAdapter.ViewHolder> {


    private ArrayList<Item> mItems;
    private Context mContext;
    private Item mChefItem;
    private String mGAScreenSource;
    private int mWidth,mHeight;

    public ChefPopularAdapter(final Context mContext, Item item, String gaScreenSource) {
        this.mContext = mContext;
        mChefItem = item;
        mItems = mChefItem.getMostpopularrecipes();
        mGAScreenSource = gaScreenSource;
        // Fits three cells across the screen after 70dp of margin. On a 1080px-wide screen where
        // 70dp is 210px, the width is (1080 - 210) / 3 = 290 pixels, and the cast drops any
        // fraction.
        mWidth = (int) ((FoodUtils.getScreenWidth(mContext) - FoodUtils.convertDpToPixel(70, mContext)) / 3);
        mHeight = (int) ((FoodUtils.getScreenWidth(mContext) - FoodUtils.convertDpToPixel(70, mContext)) / 9 * 2.5);
    }

    @Override
    public ChefPopularAdapter.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemMain = inflater.inflate(R.layout.include_view_chef, parent, false);
        // Both dimensions use mWidth, so every cell is square.
        itemMain.getLayoutParams().width = mWidth;
        itemMain.getLayoutParams().height = mWidth;
        ChefPopularAdapter.ViewHolder viewHolder = new ViewHolder(itemMain);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ChefPopularAdapter.ViewHolder holder, final int position) {
        Item item = mItems.get(position);
        holder.textView.setText(item.getHeadline());
        holder.imageView.bindImageURL(item.getImageurl());

        // Set both ways, because a recycled cell may have shown a video before.
        if("video".equalsIgnoreCase(item.getTemplateName())){
            holder.playIcon.setVisibility(View.VISIBLE);
        } else {
            holder.playIcon.setVisibility(View.GONE);
        }


        holder.itemMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChefPopularAdapter.this.goToDetail(mItems.get(position),mContext);
            }
        });

    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public void goToDetail(Item collectItem,final Context context) {
        // Joins the screen source and the chef's headline with a slash; for example, "home" and
        // "Chef A" give "home/Chef A".
        String source = mGAScreenSource + "/" + mChefItem.getHeadline();
        // Recipe and news items open the perpetual viewer over all of this chef's popular items,
        // starting at the tapped id. Videos open by id alone, and other template names are
        // ignored.
        if ("recipe".equalsIgnoreCase(collectItem.getTemplateName())) {
            FoodUtils.startPerpetualActivity(context, mItems, collectItem.getId(), collectItem.getTemplateName(),source );
        } else if ("news".equalsIgnoreCase(collectItem.getTemplateName())) {
            FoodUtils.startPerpetualActivity(context, mItems, collectItem.getId(), collectItem.getTemplateName(),source );

        } else if ("video".equalsIgnoreCase(collectItem.getTemplateName())) {
            FoodUtils.startVideoActivity(context,collectItem.getId());

        }

    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView textView;
        TOIImageView imageView;
        ImageView playIcon;
        View itemMain;


        public ViewHolder(View itemMain) {
            super(itemMain);
            this.itemMain = itemMain;
            textView = (TextView) itemMain.findViewById(R.id.tv_item_name);
            imageView = (TOIImageView) itemMain.findViewById(R.id.iv_item_thumb);
            playIcon=(ImageView)itemMain.findViewById(R.id.img_play_video);


        }
    }
}
