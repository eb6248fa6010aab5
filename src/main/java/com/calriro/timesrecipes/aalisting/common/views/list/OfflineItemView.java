/*
 * Row view for the list's offline slot. It inflates a fixed empty-state layout into a holder with
 * no fields and leaves onBindViewHolder empty, so the row looks the same whatever model it is
 * given.
 */
package com.calriro.timesrecipes.aalisting.common.views.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.calriro.timesrecipes.R;
import com.calriro.timesrecipes.aalisting.common.views.BaseItemView;

public class OfflineItemView extends BaseItemView {

    public OfflineItemView(Context context) {
        super(context);
    }

    @Override
    public ThisViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Uses the inflater inherited from BaseItemView, with attachToRoot false so RecyclerView
        // adds the row itself.
        View view = mInflater.inflate(R.layout.list_item_offline_empty, parent, false);
        return new ThisViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, Object model, boolean isScrolling) {

    }

    class ThisViewHolder extends RecyclerView.ViewHolder {

        ThisViewHolder(View itemView) {
            super(itemView);
        }
    }
}
