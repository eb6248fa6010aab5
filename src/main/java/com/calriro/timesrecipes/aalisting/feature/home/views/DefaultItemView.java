/*
 * Supplies a list row that only inflates the default item layout. Its holder keeps no view
 * references, so every item shows just what the layout itself defines.
 */
package com.calriro.timesrecipes.aalisting.feature.home.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.calriro.timesrecipes.R;
import com.calriro.timesrecipes.aalisting.common.views.BaseItemView;
import com.calriro.timesrecipes.common.entites.Item;

public class DefaultItemView extends BaseItemView<DefaultItemView.CustomViewHolder, Item> {


    public DefaultItemView(Context mContext) {
        super(mContext);
    }



    @Override
    public CustomViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new CustomViewHolder(LayoutInflater.from(mContext).inflate(R.layout.view_item_default, parent, false));
    }

    /**
     * Binding is empty: the entity and scroll flag are ignored and recycled rows are never
     * changed.
     */
    @Override
    public void onBindViewHolder(CustomViewHolder holder, Item entity, boolean isScrolling) {
    }

    public class CustomViewHolder extends RecyclerView.ViewHolder {

        public CustomViewHolder(View itemView) {
            super(itemView);
        }

    }



}
