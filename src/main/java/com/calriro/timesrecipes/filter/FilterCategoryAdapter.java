/*
 * Category list for AdaptiveFilterActivity: selected entities are styled white with dark text,
 * others grey. A tap moves the selection flag from mTrackPosition to the tapped row, asks the
 * activity to show that category's details, and rebinds every row. mTrackPosition starts at 0, so
 * the first tap clears entity 0's flag whichever row was selected before.
 */
package com.calriro.timesrecipes.filter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calriro.timesrecipes.R;
import com.calriro.timesrecipes.filter.entites.FilterEntity;

import java.util.List;

public class FilterCategoryAdapter extends RecyclerView.Adapter<FilterCategoryAdapter.SimpleViewHolder> {
    /**
     * Index of the row whose flag is cleared on the next tap.
     */
    int mTrackPosition = 0;
    Context mContext;
    List<FilterEntity> data;

    public FilterCategoryAdapter(Context context, List<FilterEntity> data) {
        this.mContext = context;
        this.data = data;

    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext)
                .inflate(R.layout.add_recipe_info_detail_list_item, parent, false);
        return new SimpleViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final SimpleViewHolder holder, final int position) {
        if (data.get(position).isSelected()) {
            holder.linearLayout.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            holder.textView.setTextColor(mContext.getResources().getColor(R.color.black_reg));
            holder.textView.setTypeface(null, Typeface.NORMAL);
        } else {
            holder.linearLayout.setBackgroundColor(mContext.getResources().getColor(R.color.backGroundColor));
            holder.textView.setTextColor(mContext.getResources().getColor(R.color.colorTextGrey));
            holder.textView.setTypeface(null, Typeface.NORMAL);
        }
        holder.textView.setText(data.get(position).getCategory());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The old flag is cleared before the new one is set, so tapping the
                // already-tracked row, for example row 2 with mTrackPosition 2, leaves it
                // selected.
                data.get(mTrackPosition).setIsSelected(false);
                // Uses the holder's current adapter position, not the bound position captured in
                // the closure.
                data.get(holder.getAdapterPosition()).setIsSelected(true);
                ((AdaptiveFilterActivity) mContext).settingRecipeDetailsListItem(data, holder.getAdapterPosition(), data.get(holder.getAdapterPosition()).getCategory());
                mTrackPosition = holder.getAdapterPosition();
                notifyDataSetChanged();

            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public List<FilterEntity> getData() {
        return data;
    }


    /**
     * Holds the category label and the container whose background marks selection.
     */
    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        public final TextView textView;
        LinearLayout linearLayout;

        public SimpleViewHolder(View view) {
            super(view);
            textView = (TextView) view.findViewById(R.id.tv_parent_name);
            linearLayout = (LinearLayout) view.findViewById(R.id.layout);
        }
    }
}
