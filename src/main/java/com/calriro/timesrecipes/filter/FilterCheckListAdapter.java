/*
 * Shows a list of filter options as checkboxes and flips each option's selected flag when it is
 * tapped. The ChildEntity list is used in place, so a toggle changes the same objects the owning
 * screens read. After each toggle the whole list is rebound and the hosting FilterActivity is told
 * through notifyClear.
 */
package com.calriro.timesrecipes.filter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.calriro.timesrecipes.R;
import com.calriro.timesrecipes.filter.entites.ChildEntity;
import com.calriro.timesrecipes.search.SearchActivity;

import java.util.ArrayList;
import java.util.List;

public class FilterCheckListAdapter extends RecyclerView.Adapter<FilterCheckListAdapter.SimpleViewHolder>{
    private final Context mContext;
    /**
     * The list passed in is kept as it is, so selection changes made here are visible to whoever
     * built it.
     */
    private final List<ChildEntity> childEntityList;


    public FilterCheckListAdapter(Context context, ArrayList<ChildEntity> childEntityList ) {
        this.mContext = context;
        this.childEntityList  = childEntityList;
    }


    public static class SimpleViewHolder extends RecyclerView.ViewHolder {

        public final CheckBox checkBox;


        public SimpleViewHolder(View view) {
            super(view);

            checkBox = (CheckBox) view.findViewById(R.id.cb_radio_button);

        }
    }


    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(mContext).inflate(R.layout.item_check_filter, parent, false);
        return new SimpleViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final SimpleViewHolder holder, final int position) {
        holder.checkBox.setText(childEntityList.get(position).getFilterName().toString());

        // Both checked and selected are set on every bind because row views are recycled and would
        // otherwise keep the state of the option they showed before.
        if (childEntityList.get(position).isSelected()) {
            holder.checkBox.setChecked(true);
            holder.checkBox.setSelected(true);
        }else {
            holder.checkBox.setChecked(false);
            holder.checkBox.setSelected(false);

        }

        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the flag of the option bound at this position: an unselected option
                // becomes selected on the first tap and unselected again on the second.
                if (childEntityList.get(position).isSelected()) {
                    childEntityList.get(position).setSelected(false);
                } else {
                    childEntityList.get(position).setSelected(true);
                }
                // Rebinding all rows redraws every checkbox; the cast that follows requires the
                // adapter to be built with a FilterActivity as its context.
                notifyDataSetChanged();
                ((FilterActivity)mContext).notifyClear();
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mContext instanceof SearchActivity) {

                }
            }
        });

    }



    @Override
    public int getItemCount() {
        return childEntityList.size();
    }

}
