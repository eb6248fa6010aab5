/*
 * Binds a list of article Items to list_item_articles rows, which hold two alternative layouts
 * chosen by template name. Items whose template is "photo" show a large image with the headline,
 * and all others show a thumbnail with the headline. Tapping a row calls
 * FoodUtils.startPerpetualActivity with the whole list, the tapped item's id and template, and a
 * page name built from the title given at construction.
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
import com.calriro.timesrecipes.common.entites.Item;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("ALL")
public class ArticlesRvAdapter extends RecyclerView.Adapter<ArticlesRvAdapter.ViewHolder> {
    /**
     * Appended to "/home/article/" to form the page name, so a title of "Recipes" gives
     * "/home/article/Recipes".
     */
    String mTitle;
    private Context mContext;
    private ArrayList<Item> mItemList;

    public ArticlesRvAdapter(Context mContext, ArrayList<Item> items, String title) {
        this.mContext = mContext;
        mItemList = items;
        mTitle = title;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.list_item_articles, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // Comparing from the literal sends a null template name to the thumbnail branch instead of
        // throwing. Each branch shows one container and hides the other, because a recycled holder
        // may still be showing the other layout.
        if (("photo").equals(mItemList.get(position).getTemplateName())) {
            holder.linearLayout_with_view.setVisibility(View.VISIBLE);
            holder.linearLayout_without_view.setVisibility(View.GONE);
            holder.tvArticlesItemHeadline.setText(mItemList.get(position).getHeadline());
            Picasso.with(mContext).load(mItemList.get(position).getImageurl())
                    .fit()
                    .placeholder(R.drawable.placeholder)
                    .into(holder.ivArticlesItemBig);
        } else {
            holder.linearLayout_with_view.setVisibility(View.GONE);
            holder.linearLayout_without_view.setVisibility(View.VISIBLE);
            holder.itemName.setText(mItemList.get(position).getHeadline());
            Picasso.with(mContext).load(mItemList.get(position).getImageurl())
                    .fit()
                    .placeholder(R.drawable.placeholder)
                    .into(holder.itemThumb);
        }
        // The divider is hidden only under the last row and set visible otherwise, because a
        // recycled holder may have been the last row before.
        if (position == (mItemList.size() - 1))
            holder.viewDevider.setVisibility(View.GONE);
        else
            holder.viewDevider.setVisibility(View.VISIBLE);

        // The listener captures the bound position and looks up the item at that index when
        // tapped; each bind replaces it.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (("photo").equals(mItemList.get(position).getTemplateName()))
                    goToViewPhotostory(mContext,mItemList.get(position));
                else
                    goToDetailPage(mContext, mItemList.get(position),mItemList,position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mItemList.size();
    }

    /**
     * Finds each child view once per inflated row, so binding only sets values.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageViewPhotostory;
        ImageView itemThumb;
        ImageView ivArticlesItemBig;
        TextView itemName;
        TextView tvArticlesItemHeadline;

        View viewDevider;
        LinearLayout linearLayout_without_view,linearLayout_with_view;

        public ViewHolder(View view) {
            super(view);
            linearLayout_without_view = (LinearLayout) view.findViewById(R.id.linearLayout_without_view);
            linearLayout_with_view = (LinearLayout) view.findViewById(R.id.linearLayout_with_view);
            itemThumb = (ImageView) view.findViewById(R.id.iv_articles_item);
            itemName = (TextView) view.findViewById(R.id.tv_articles_item);
            viewDevider=view.findViewById(R.id.v_devide_line);
            imageViewPhotostory = (ImageView) view.findViewById(R.id.iv_photostory);
            tvArticlesItemHeadline = (TextView) view.findViewById(R.id.tv_articles_item_headline);
            ivArticlesItemBig = (ImageView) view.findViewById(R.id.iv_articles_item_big);

        }
    }

    /**
     * Uses the adapter's own context and full list rather than the context, items and position
     * arguments.
     */
    private void goToDetailPage(Context context, Item item, List<Item> items, int position) {
        String pageName= "/home/article/"+ mTitle;
        FoodUtils.startPerpetualActivity(mContext, mItemList, item.getId(), item.getTemplateName(),pageName);
    }

    /**
     * Builds the same page name as goToDetailPage, but starts the activity from the context
     * argument.
     */
    private void goToViewPhotostory(Context context,Item item){
        String pageName="/home/article/"+ mTitle;
        FoodUtils.startPerpetualActivity(context, mItemList, item.getId(), item.getTemplateName(),pageName);
    }

}
