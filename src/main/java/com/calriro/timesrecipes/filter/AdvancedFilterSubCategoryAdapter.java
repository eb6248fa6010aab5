/*
 * Shows the filter options of one category picked by trackPosition from the subcategories of
 * data[0] (type 0) or data[1] (any other type), in one of three modes. Nested mode, chosen when
 * the title or the tracked subcategory's title is "Base Alcohol", shows one row per subcategory,
 * each with its own CategorySubFilterAdapter. Radio mode, for "Type" with type 1 or "Cooking time"
 * with type 0, allows a single selection tracked in mPosition. Checkbox mode covers every other
 * case. Each change flips flags on the FiltersSubEntity objects inside the shared mData and hands
 * mData to the hosting AdvancedFilterActivity; radio changes also notify the UpdateParentFilter.
 */
package com.calriro.timesrecipes.filter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calriro.timesrecipes.R;
import com.calriro.timesrecipes.filter.entites.FilterEntity;
import com.calriro.timesrecipes.filter.entites.FiltersSubEntity;

import java.util.List;

public class AdvancedFilterSubCategoryAdapter extends RecyclerView.Adapter<AdvancedFilterSubCategoryAdapter.SimpleViewHolder> {
    Context mContext;
    List<FilterEntity> mData;
    int mtrackPosition;
    int mType;
    private String title;
    private List<FiltersSubEntity> mItem;
    List<FilterEntity> mSubCategoriesList;
    List<FilterEntity> mSubCategories;
    private UpdateParentFilter mUpdateParentFilter;

    public AdvancedFilterSubCategoryAdapter(Context mContext, List<FilterEntity> data, int trackPosition, int type,
                                            UpdateParentFilter mUpdateParentFilter, String title) {
        this.mContext = mContext;
        this.mData = data;
        this.mType = type;
        this.mtrackPosition = trackPosition;
        this.title = title;
        this.mUpdateParentFilter = mUpdateParentFilter;
        // Type 0 reads the first top-level entity and any other type reads the second, so data
        // needs at least two entries unless type is 0.
        if (type == 0) {
            mSubCategories = data.get(0).getSubcategory();
        } else {
            mSubCategories = data.get(1).getSubcategory();
        }
        // Both titles are compared ignoring case; only in flat mode is mItem filled, and
        // mSubCategoriesList staying null is what every later branch tests to tell flat mode from
        // nested mode.
        if (!title.equalsIgnoreCase("Base Alcohol") && !mSubCategories.get(trackPosition).getTitle().equalsIgnoreCase("Base Alcohol")) {
            mItem = mSubCategories.get(trackPosition).getFilters();
        } else {
            mSubCategoriesList = mSubCategories.get(trackPosition).getSubcategory();
        }
        // Seeds mPosition from the pre-selected filter so the first radio tap has something to
        // compare against; for example, with filters 1 and 3 already selected, both lastPosition
        // and mPosition become 3.
        if (mSubCategoriesList == null) {
            isChecked();
            mPosition = lastPosition;
        }
    }

    /**
     * Keeps the highest selected index, because a later match overwrites an earlier one; with
     * nothing selected, lastPosition stays at -1.
     */
    private void isChecked() {

        /* remembers the index of the last selected item */
        if (mItem != null) {
            for (int i = 0; i < mItem.size(); i++) {
                if (mItem.get(i).isSelected()) {
                    lastPosition = i;
                }
            }

        }

    }

    /**
     * Field initializers run before the constructor body, so these -1 defaults, meaning no
     * selection, are already set when the constructor calls isChecked.
     */
    private int lastPosition = -1;
    private int mPosition = -1;

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        // The layout choice follows the same branch order as onBindViewHolder; viewType is
        // ignored, so all rows of one adapter use the same layout.
        if (mSubCategoriesList != null) {
            itemView = LayoutInflater.from(mContext)
                    .inflate(R.layout.alcoholic_sub_filter, parent, false);
        } else if ("Type".equalsIgnoreCase(title) && mType == 1) {
            itemView = LayoutInflater.from(mContext)
                    .inflate(R.layout.item_radio_button_layout, parent, false);
        } else if ("Cooking time".equalsIgnoreCase(title) && mType == 0) {
            itemView = LayoutInflater.from(mContext)
                    .inflate(R.layout.item_radio_button_layout, parent, false);
        } else {
            itemView = LayoutInflater.from(mContext)
                    .inflate(R.layout.item_check_filter, parent, false);
        }

        return new SimpleViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        // In nested mode each row is a subcategory group rather than a single filter.
        if (mSubCategoriesList != null) {
            return mSubCategoriesList.size();
        } else {
            // In flat mode mItem is the only source; a group without filters has no rows.
            return mItem == null ? 0 : mItem.size();
        }
    }

    @Override
    public void onBindViewHolder(final SimpleViewHolder holder, final int position) {

        // Each bind builds a fresh child adapter over that subcategory entity. It passes a null
        // clear view, so the child's updateUi restyles nothing, and it leaves the child's source
        // at -1, so child clicks report to AdvancedFilterActivity.
        if (mSubCategoriesList != null) {
            holder.mTitle.setText(mSubCategoriesList.get(position).getTitle());

            CategorySubFilterAdapter childAdapter = new CategorySubFilterAdapter(null,
                    mContext, mData, position, mtrackPosition, mSubCategoriesList.get(position));
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            layoutManager.setAutoMeasureEnabled(true);
            holder.mRecyclerView.setNestedScrollingEnabled(true);
            holder.mRecyclerView.setLayoutManager(layoutManager);
            holder.mRecyclerView.setAdapter(childAdapter);
        } else if (("Type".equalsIgnoreCase(title) && mType == 1) || ("Cooking Time".equalsIgnoreCase(title) && mType == 0)) {
            holder.cb_radio_button_tv.setText(mItem.get(position).getName());
            holder.mRadioButton.setChecked(mItem.get(position).isSelected());

            if (mItem.get(position).isSelected()) {
                // Re-syncs mPosition on every bind, including the rebind that notifyDataSetChanged
                // triggers in selectRadioOption.
                mPosition = position;
            }

            // Both the row container and the radio button go to selectRadioOption, so tapping
            // either one toggles the option.
            holder.llradio_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectRadioOption(holder, position);
                }
            });

            holder.mRadioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectRadioOption(holder, position);
                }
            });

        } else {
            holder.checkBox.setText(mItem.get(position).getName());
            holder.checkBox.setChecked(mItem.get(position).isSelected());

            // The CheckBox has already toggled its own checked state, so this only mirrors the new
            // state into the entity and reports it; no rebind is requested.
            holder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItem.get(position).isSelected()) {
                        mItem.get(position).setIsSelected(false);
                        ((AdvancedFilterActivity) mContext).updateList(mData, false);
                    } else {
                        mItem.get(position).setIsSelected(true);
                        ((AdvancedFilterActivity) mContext).updateList(mData, true);
                    }
                }
            });
        }
    }

    /**
     * Tapping the current row toggles it. Tapping another row clears the old one, toggles the
     * tapped one, records it and rebinds all rows so the old radio shows unchecked. For example,
     * with mPosition 2 and a tap on unselected row 4: item 2 is cleared, item 4 is selected,
     * updateList gets true, removeItem gets (item 4, false), and mPosition becomes 4.
     */
    private void selectRadioOption(SimpleViewHolder holder, int position) {
        if (position == mPosition) {
            //position is equal;
            if (mItem.get(position).isSelected()) {
                mItem.get(position).setIsSelected(false);
                holder.mRadioButton.setChecked(false);
                Log.e("filter check", "Same Position un check");
                ((AdvancedFilterActivity) mContext).updateList(mData, false);
                if (mUpdateParentFilter != null) {
                    // removeItem receives true when the option was just deselected and false when
                    // it was just selected.
                    mUpdateParentFilter.removeItem(mItem.get(position), true);
                }
            } else {
                mItem.get(position).setIsSelected(true);
                holder.mRadioButton.setChecked(true);
                Log.e("filter check", "Same Position check");
                ((AdvancedFilterActivity) mContext).updateList(mData, true);
                if (mUpdateParentFilter != null) {
                    mUpdateParentFilter.removeItem(mItem.get(position), false);
                }
            }


        } else {
            //position is not equal;
            if (mPosition != -1) {
                // The -1 guard covers the case where no option was selected yet, which would
                // otherwise make get throw.
                mItem.get(mPosition).setIsSelected(false);
            }

            if (mItem.get(position).isSelected()) {
                mItem.get(position).setIsSelected(false);
                holder.mRadioButton.setChecked(false);
                Log.e("filter check", "Same other Position un check");
                ((AdvancedFilterActivity) mContext).updateList(mData, false);
                if (mUpdateParentFilter != null) {
                    mUpdateParentFilter.removeItem(mItem.get(position), true);
                }
            } else {
                mItem.get(position).setIsSelected(true);
                holder.mRadioButton.setChecked(true);
                Log.e("filter check", "Same other Position  check");
                ((AdvancedFilterActivity) mContext).updateList(mData, true);
                if (mUpdateParentFilter != null) {
                    mUpdateParentFilter.removeItem(mItem.get(position), false);
                }
            }

            mPosition = position;
            // The rebind is needed because the previously selected row's RadioButton is not
            // touched directly here.
            notifyDataSetChanged();

        }

    }


    /**
     * Returns the same list the constructor received; selections are changed in place within it.
     */
    public List<FilterEntity> getUpdatedData() {
        return mData;
    }

    /**
     * Works only in flat mode: in nested mode mItem is null and the for-each would throw.
     */
    private void clearData() {
        for (FiltersSubEntity entity : mItem) {
            entity.setIsSelected(false);
        }
        ((AdvancedFilterActivity) mContext).updateList(mData, true);
    }

    public class SimpleViewHolder extends RecyclerView.ViewHolder {
        public final CheckBox checkBox;
        private TextView mTitle;
        private RecyclerView mRecyclerView;
        private TextView cb_radio_button_tv;
        private RadioButton mRadioButton;
        private LinearLayout llradio_button;

        /**
         * An inner class, so it can read the adapter's mode fields; it looks up only the views
         * that the chosen layout is expected to contain. The radio views depend on the title
         * alone, not on mType.
         */
        public SimpleViewHolder(View view) {
            super(view);
            checkBox = (CheckBox) view.findViewById(R.id.cb_radio_button);
            if (mSubCategoriesList != null) {
                mTitle = (TextView) view.findViewById(R.id.title);
                mRecyclerView = (RecyclerView) view.findViewById(R.id.filter_list);
            }

            if ("Type".equalsIgnoreCase(title) || "Cooking time".equalsIgnoreCase(title)) {
                cb_radio_button_tv = (TextView) view.findViewById(R.id.cb_radio_button_tv);
                mRadioButton = (RadioButton) view.findViewById(R.id.cb_radio_button_);
                llradio_button = (LinearLayout) view.findViewById(R.id.llradio_button);
            }
        }
    }

}
