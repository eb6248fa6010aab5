/*
 * Row view for the list's load-more slot. It inflates R.layout.load_more_view into a holder that
 * keeps no view references. Binding is not overridden, so any bind behaviour comes from
 * BaseItemView.
 */
package com.calriro.timesrecipes.aalisting.common.views.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.calriro.timesrecipes.R;
import com.calriro.timesrecipes.aalisting.common.views.BaseItemView;

public class LoadMoreView extends BaseItemView {

    public LoadMoreView(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup viewGroup, int i) {
        // Passing false leaves attaching the row to RecyclerView; the parent only supplies layout
        // params.
        return new CustomViewHolder(LayoutInflater.from(mContext).inflate(R.layout.load_more_view, viewGroup, false));
    }

    public class CustomViewHolder extends RecyclerView.ViewHolder {

        public CustomViewHolder(View itemView) {
            super(itemView);
        }
    }
}
