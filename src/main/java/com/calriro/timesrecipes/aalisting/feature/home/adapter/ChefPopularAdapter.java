/*
 * Shows a chef's most popular recipes as square cards, each with headline, thumbnail and a play
 * icon for videos. The constructor takes the list from the chef item and works out the card size
 * once. onCreateViewHolder applies that size and onBindViewHolder fills each card. A tap goes
 * through goToDetail, which builds the analytics source from the given source plus the chef's
 * headline.
 */
package com.calriro.timesrecipes.aalisting.feature.home.adapter;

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
    private int mWidth;
    private int mHeight;
    private String mGAScreenSource;
    private Item mChefItem;

    public ChefPopularAdapter(Context context, Item item, String gaSource) {

        mContext = context;
        mChefItem = item;
        // Item count, binding and the detail pager all read this one list taken from the chef
        // item.
        mItems = item.getMostpopularrecipes();
        mGAScreenSource = gaSource;

        // Three cards share the screen width after 70 dp is taken off: if 70 dp is 210 px on a
        // 1080 px screen, each card is (1080 - 210) / 3 = 290 px.
        mWidth = (int) ((FoodUtils.getScreenWidth(context) - FoodUtils.convertDpToPixel(70, context)) / 3);
        mHeight = (int) ((FoodUtils.getScreenWidth(context) - FoodUtils.convertDpToPixel(70, context)) / 9f * 2.5);
    }

    @Override
    public ChefPopularAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View convertView = inflater.inflate(R.layout.include_view_chef, parent, false);

        // Both sides use mWidth, so every card is square.
        convertView.getLayoutParams().width = mWidth;
        convertView.getLayoutParams().height = mWidth;

        return new ChefPopularAdapter.ViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(final ChefPopularAdapter.ViewHolder holder, int position) {

        final Item item = mItems.get(position);

        holder.textView.setText(item.getHeadline());

        holder.imageView.bindImageURL(item.getImageurl());

        // The match ignores case, so "Video" or "VIDEO" also shows the play icon.
        if ("video".equalsIgnoreCase(item.getTemplateName())) {
            holder.playIcon.setVisibility(View.VISIBLE);
        } else {
            holder.playIcon.setVisibility(View.GONE);
        }

        holder.itemMain.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                goToDetail(mItems.get(position), mContext);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView textView;
        TOIImageView imageView;
        View itemMain;
        ImageView playIcon;

        public ViewHolder(View view) {
            super(view);
            itemMain = view;
            textView = (TextView) view.findViewById(R.id.tv_item_name);
            imageView = (TOIImageView) view.findViewById(R.id.iv_item_thumb);
            playIcon = view.findViewById(R.id.img_play_video);
        }
    }

    public void goToDetail(Item item, Context context) {
        // A source of "home" and a chef headline of "Pasta Chef" give "home/Pasta Chef".
        String gaScreenSource = mGAScreenSource
                + "/" +
                mChefItem.getHeadline();

        // Recipe and news items open the same paged detail screen with the whole list and the
        // tapped item's id. Videos open by id alone, and any other template name does nothing on
        // tap.
        if ("recipe".equalsIgnoreCase(item.getTemplateName())) {
            FoodUtils.startPerpetualActivity(context, mItems, item.getId(), item.getTemplateName(), gaScreenSource);
        } else if ("news".equalsIgnoreCase(item.getTemplateName())) {
            FoodUtils.startPerpetualActivity(context, mItems, item.getId(), item.getTemplateName(), gaScreenSource);
        } else if ("video".equalsIgnoreCase(item.getTemplateName())) {
            FoodUtils.startVideoActivity(context, item.getId());
        }
    }
}
