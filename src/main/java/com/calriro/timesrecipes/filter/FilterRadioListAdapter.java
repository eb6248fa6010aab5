/*
 * Shows a list of ChildEntity options as radio buttons in a RecyclerView and moves the selection
 * from row to row through the entities' own selected flags. Binding draws each row from its entity
 * and records a selected row in lastselected. A click flips the tapped entity, clears the recorded
 * row, redraws every row and then calls notifyClear on the hosting FilterActivity.
 */
package com.calriro.timesrecipes.filter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.calriro.timesrecipes.R;
import com.calriro.timesrecipes.filter.entites.ChildEntity;

import java.util.ArrayList;
import java.util.List;

public class FilterRadioListAdapter extends RecyclerView.Adapter<FilterRadioListAdapter.SimpleViewHolder> {

    /**
     * Held by reference, so selection flags set here are seen by whoever passed the list in.
     */
    private final List<ChildEntity> childEntityList;
    private final Context mContext;
    /**
     * Index of the last selected row seen while binding; -1 until one binds. It is only written
     * when a selected row binds, so clearing a row by tapping it again leaves the old index in
     * place.
     */
    private int lastselected = -1;
    private Fragment mFragment;

    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        public final RadioButton radioButton;


        public SimpleViewHolder(View view) {
            super(view);
            radioButton = view.findViewById(R.id.cb_radio_button);
        }

    }

    public FilterRadioListAdapter(Context context, ArrayList<ChildEntity> shopList, Fragment fragment) {
        mContext = context;
        childEntityList = shopList;
        mFragment =fragment;
    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(mContext).inflate(R.layout.item_radio_filter, parent, false);
        return new SimpleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final SimpleViewHolder holder, final int position) {

        holder.radioButton.setText(childEntityList.get(position).getFilterName().toString());
        if (childEntityList.get(position).isSelected()) {
            holder.radioButton.setChecked(true);
            lastselected = position;

        } else {

            holder.radioButton.setChecked(false);
        }
        // The listener keeps the bind-time position. Example: row 1 selected, tap row 2; row 2 is
        // set, lastselected is 1 so row 1 is cleared, and the redraw binds row 2 and sets
        // lastselected to 2.
        holder.radioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (childEntityList.get(position).isSelected()) {
                    childEntityList.get(position).setSelected(false);

                } else {
                    childEntityList.get(position).setSelected(true);

                }
                if (lastselected != position) {
                    // The range check skips the -1 start value.
                    if (lastselected < childEntityList.size() && lastselected >= 0) {
                        childEntityList.get(lastselected).setSelected(false);

                    }

                }
                // A full redraw is needed because the cleared row is not this holder; mContext
                // must be a FilterActivity or the cast throws ClassCastException.
                notifyDataSetChanged();
                ((FilterActivity) mContext).notifyClear();

            }
        });
        holder.radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {


            @Override
            public void onCheckedChanged(CompoundButton v, boolean isChecked) {

            }
        });


    }

    @Override
    public int getItemCount() {
        return childEntityList.size();
    }


}
