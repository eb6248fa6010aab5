/*
 * Checkbox list of the filters in one subcategory. One constructor finds the filters by top-level
 * and subcategory index and records which activity receives updates; the other takes the filters
 * straight from an entity. Each click flips the entity's flag inside the shared mSteps, restyles
 * the optional clear button according to whether anything in mSteps is selected, then hands mSteps
 * to the host activity. The Context must be the activity matching the source, because it is cast
 * directly.
 */
package com.calriro.timesrecipes.filter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calriro.timesrecipes.R;
import com.calriro.timesrecipes.filter.entites.FilterEntity;
import com.calriro.timesrecipes.filter.entites.FiltersSubEntity;

import java.util.List;

public class CategorySubFilterAdapter extends RecyclerView.Adapter<CategorySubFilterAdapter.SimpleViewHolder> {
    private Context mContext;
    private List<FilterEntity> mSteps;
    private List<FiltersSubEntity> mItem;
    private TextView mClearTextView;
    private int mSource = -1;

    public CategorySubFilterAdapter(TextView clearTextView, Context context, List<FilterEntity> mSteps, int position, int trackPosition, int activitySource) {
        this.mContext = context;
        this.mSteps = mSteps;
        this.mClearTextView = clearTextView;
        this.mSource = activitySource;
        // Reads mSteps[trackPosition].subcategory[position].filters; a null result gives an empty
        // list.
        mItem = mSteps.get(trackPosition).getSubcategory().get(position).getFilters();
        if (mItem != null) {
            isChecked();
        }
    }

    /**
     * Leaves mSource at -1, so clicks made through this constructor report to
     * AdvancedFilterActivity.
     */
    public CategorySubFilterAdapter(TextView clearTextView, Context context, List<FilterEntity> mSteps, int position, int trackPosition, FilterEntity entity) {
        this.mContext = context;
        this.mSteps = mSteps;
        this.mClearTextView = clearTextView;
        mItem = entity.getFilters();
        if (mItem != null) {
            isChecked();
        }
    }


    /**
     * Highest selected index found by isChecked, or -1 when none is selected.
     */
    private int lastPosition = -1;

    private void isChecked() {

        /* remembers the index of the last selected item */
        for (int i = 0; i < mItem.size(); i++) {
            if (mItem.get(i).isSelected()) {
                lastPosition = i;
            }

        }


    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext)
                .inflate(R.layout.item_check_filter, parent, false);
        return new SimpleViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return mItem == null ? 0 : mItem.size();
    }

    @Override
    public void onBindViewHolder(final SimpleViewHolder holder, final int position) {
        holder.checkBox.setText(mItem.get(position).getName());

        holder.checkBox.setChecked(mItem.get(position).isSelected());

        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // updateUi runs after the flag change so the clear button reflects the new state.
                // Source 2 reports through AdaptiveFilterActivity's one-argument updateList, and
                // any other source through AdvancedFilterActivity with true in both branches.
                if (mItem.get(position).isSelected()) {
                    mItem.get(position).setIsSelected(false);
                    updateUi();
                    if (mSource != -1 && mSource == 2) {
                        ((AdaptiveFilterActivity) mContext).updateList(mSteps);
                    } else {
                        ((AdvancedFilterActivity) mContext).updateList(mSteps, true);
                    }
                } else {
                    mItem.get(position).setIsSelected(true);
                    updateUi();
                    if (mSource != -1 && mSource == 2) {
                        ((AdaptiveFilterActivity) mContext).updateList(mSteps);
                    } else {
                        ((AdvancedFilterActivity) mContext).updateList(mSteps, true);
                    }
                }
            }
        });
    }


    public List<FilterEntity> getUpdatedData() {
        return mSteps;
    }

    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        public final CheckBox checkBox;

        public SimpleViewHolder(View view) {
            super(view);
            checkBox = (CheckBox) view.findViewById(R.id.cb_radio_button);
        }
    }


    /*
    updateUI on Filter Data change
    */
    void updateUi() {
        // Scans two levels: each top-level entity's own filters and the filters of its direct
        // subcategories. For example, one selected filter under subcategory 0 of entity 1 sets
        // flag, which gives the white-bordered look; with nothing selected the button turns grey.
        boolean flag = false;
        if (mSteps != null) {
            for (FilterEntity entity : mSteps) {

                //Filter
                if (entity.getFilters() != null) {
                    for (FiltersSubEntity subEntity : entity.getFilters()) {
                        if (subEntity.isSelected()) {
                            flag = true;
                        }
                    }

                }
                if (entity.getSubcategory() != null) {
                    for (FilterEntity filterEntity : entity.getSubcategory()) {
                        //Subcategory list..
                        if (filterEntity.getFilters() != null) {
                            for (FiltersSubEntity subEntity : filterEntity.getFilters()) {
                                if (subEntity.isSelected()) {
                                    flag = true;
                                }
                            }
                        }

                    }
                }
            }
        }

        if (flag) {
            if (mClearTextView != null) {
                mClearTextView.setBackgroundResource(R.drawable.button_white_borde);
                mClearTextView.setTextColor(mContext.getResources().getColor(R.color.white));
            }

        } else {
            if (mClearTextView != null) {
                mClearTextView.setTextColor(mContext.getResources().getColor(R.color.colorBlackTransparent));
                mClearTextView.setBackgroundResource(R.drawable.button_grey_bg);
                float left = mContext.getResources().getDimension(R.dimen.fifteen_dp);
                float right = mContext.getResources().getDimension(R.dimen.fifteen_dp);
                float top = mContext.getResources().getDimension(R.dimen.ten_dp);
                float bottom = mContext.getResources().getDimension(R.dimen.five_dp);
                // Padding is set only in the grey state, using the fifteen_dp, ten_dp and five_dp
                // dimensions in left, top, right, bottom order.
                mClearTextView.setPadding((int) left, (int) top, (int) right, (int) bottom);
            }

        }
    }
}
