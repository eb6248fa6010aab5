/*
 * Shows items as headline-and-image rows in a RecyclerView with a single layout. The list
 * constructor binds real data. The size constructor leaves the list null, so getItemCount reports
 * the given count and binding leaves those rows as inflated, giving placeholder rows.
 */
package com.calriro.timesrecipes.home.food;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calriro.timesrecipes.R;
import com.calriro.timesrecipes.common.FoodUtils;
import com.calriro.timesrecipes.common.entites.Item;
import com.sybezo.imageloader.imageview.TOIImageView;

import java.util.List;

public class PopularListAdapter extends RecyclerView.Adapter<PopularListAdapter.ViewHolder> {

    private List<Item> mList;
    private Context mContext;
    private int mSize;

    public PopularListAdapter(Context mContext, List<Item> popularRecipeList) {
        this.mContext = mContext;
        this.mList = popularRecipeList;

    }

    /**
     * List stays null, so for example size 5 yields five rows with nothing bound.
     */
    public PopularListAdapter(Context mContext, int size) {
        this.mContext = mContext;
        this.mSize = size;
    }

    @Override
    public PopularListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemLayoutView;
        // create a new view
        LayoutInflater vi = (LayoutInflater) mContext.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        itemLayoutView = vi.inflate(R.layout.list_item_popular, parent, false);

        PopularListAdapter.ViewHolder viewHolder = new PopularListAdapter.ViewHolder(itemLayoutView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(PopularListAdapter.ViewHolder holder, final int position) {

        // A null or empty list skips binding and leaves the inflated views untouched.
        if (mList != null) {
            if (mList.size() > 0) {
                holder.textRacipeName.setText(mList.get(position).getHeadline());
                // Always requests the big-size image, whatever the layout width.
                holder.imageRecipe.bindImageURL(FoodUtils.getImageUrlBigSize(mList.get(position).getImageurl()));
            }
        }
    }

    @Override
    public int getItemCount() {
        // A present list decides the count, even if it is empty; mSize is used only when no list
        // was given.
        if (mList != null) {
            return mList.size();
        } else {
            return mSize;
        }
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        private TOIImageView imageRecipe;
        private TextView textRacipeName;

        public ViewHolder(View itemLayoutView) {
            super(itemLayoutView);

            imageRecipe = itemLayoutView.findViewById(R.id.iv_popular_list);
            textRacipeName = itemLayoutView.findViewById(R.id.tv_popular_header);

        }
    }
}
