/*
 * Binds a list of Item objects into rows of list_item_articles, each showing the headline and a
 * small-size thumbnail loaded with Picasso. The photo-story block is hidden on every row. Tapping
 * a row passes the whole list, plus the tapped item's id and template name, to
 * FoodUtils.startPerpetualActivity with the source tag "search". The list is kept by reference, so
 * the caller owns it and must notify the adapter after changing it. convertInstanceOfObject is a
 * standalone helper that returns null instead of throwing when a cast fails.
 */
package com.calriro.timesrecipes.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.calriro.timesrecipes.R;
import com.calriro.timesrecipes.common.FoodUtils;
import com.calriro.timesrecipes.common.entites.Item;

import java.util.ArrayList;

public class SearchArticleAdapter extends RecyclerView.Adapter<SearchArticleAdapter.ViewHolder>{
    /**
     * The same list object the caller passed in; getItemCount, binding and click handling all read
     * it directly.
     */
    private ArrayList<Item>mItemList;
    private Context mContext;
    public class ViewHolder extends RecyclerView.ViewHolder{
        ImageView iv_articles_item_big;
        ImageView itemThumb;
        TextView itemName;
        View viewDevider;
        RelativeLayout rlPhotoStory;
        public ViewHolder(View view) {
            super(view);

            this.itemThumb = view.findViewById(R.id.iv_articles_item);
            this.iv_articles_item_big = view.findViewById(R.id.iv_articles_item_big);
            this.itemName = view.findViewById(R.id.tv_articles_item);
            this.viewDevider = view.findViewById(R.id.v_devide_line);
            this.rlPhotoStory=view.findViewById(R.id.rlPhotoStory);
        }
    }
    public SearchArticleAdapter(Context mContext, ArrayList<Item> list){
        this.mContext=mContext;
        this.mItemList=list;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false gives the row layout params from the
        // RecyclerView, which then attaches the row itself.
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.list_item_articles, parent,
                false);
        SearchArticleAdapter.ViewHolder viewHolder = new SearchArticleAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder( SearchArticleAdapter.ViewHolder holder, int position) {
        // Hidden on every bind, so a recycled holder can never show this block.
        holder.rlPhotoStory.setVisibility(View.GONE);
        holder.itemName.setText(mItemList.get(position).getHeadline());
        // Loads the resized image URL; fit() scales it to the thumbnail's measured size, and the
        // placeholder shows until loading finishes.
        Picasso.with(mContext).load(FoodUtils.getImageUrlSmallSize(mItemList.get(position).getImageurl()))
                .fit().placeholder(R.drawable.placeholder).into(holder.itemThumb);

        // No divider below the last item
        if(position==mItemList.size()-1){
            holder.viewDevider.setVisibility(View.GONE);
        } else {
            // Both branches are needed because holders are recycled: a holder last bound to the
            // final row would otherwise keep its hidden divider. With 5 items, only position 4
            // hides the divider.
            holder.viewDevider.setVisibility(View.VISIBLE);
        }
        // The listener reads the item at the position captured when this row was bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToDetailPage(mContext,  mItemList.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return mItemList.size();
    }
    /**
     * Passes the full result list rather than just the tapped item, so the detail screen receives
     * every result together with the chosen id.
     */
    private void goToDetailPage(Context context, Item data) {
        FoodUtils.startPerpetualActivity(context, mItemList, data.getId(), data.getTemplateName(), "search");
    }
    /**
     * Returns o cast to clazz, or null when the cast fails; a null o also yields null, since
     * Class.cast accepts null.
     */
    public static <T> T convertInstanceOfObject(Object o, Class<T> clazz) {
        try {
            return clazz.cast(o);
        } catch(ClassCastException e) {
            return null;
        }
    }
}
