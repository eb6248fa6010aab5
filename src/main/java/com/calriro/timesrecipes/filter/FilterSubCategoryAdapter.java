/*
 * Builds the option rows for one entry of a filter tree, chosen by trackPosition, in one of three
 * forms. If the entry has subcategories, each row shows a subcategory title with its own nested
 * CategorySubFilterAdapter. If the title is "Cooking time" in any case, the entry's options are
 * single-choice radio rows, and otherwise they are independent checkboxes. Selection is written
 * straight into the FiltersSubEntity flags of the shared list that getUpdatedData returns. After
 * each change, updateUi rescans the whole tree and restyles the clear button.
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

public class FilterSubCategoryAdapter extends RecyclerView.Adapter<FilterSubCategoryAdapter.SimpleViewHolder> {

    private final int mSource;
    private Context mContext;
    /**
     * The full filter tree. mItem and mSubCategories point into its trackPosition entry, so
     * changing their flags changes this list.
     */
    private List<FilterEntity> mSteps;
    private List<FilterEntity> mSubCategories;
    private List<FiltersSubEntity> mItem;
    private int mtrackPosition;
    private String mFilterTitle;
    /**
     * mPosition is the radio row last picked through selectRadioOption. It starts at the row
     * already selected when the adapter is built, or -1 when none is.
     */
    private int lastPosition = -1, mPosition = -1;
    private TextView mClearTextView;


    /**
     * trackPosition must be a valid index into filterList. The radio starting row is only worked
     * out when the entry has no subcategories.
     */
    public FilterSubCategoryAdapter(TextView clearTextView, Context context, List<FilterEntity> filterList, int trackPosition, String title, int source) {
        mContext = context;
        mSteps = filterList;
        mClearTextView = clearTextView;
        mItem = filterList.get(trackPosition).getFilters();
        mSubCategories = filterList.get(trackPosition).getSubcategory();
        mtrackPosition = trackPosition;
        mFilterTitle = title;
        mSource = source;
        if (mSubCategories == null) {
            isChecked();
            mPosition = lastPosition;
        }

    }

    /**
     * The loop never stops early, so lastPosition ends at the highest selected index. For example,
     * options 1 and 3 selected gives 3. With none selected it stays -1.
     */
    private void isChecked() {
        for (int i = 0; i < mItem.size(); i++) {
            if (mItem.get(i).isSelected()) {
                lastPosition = i;
            }
        }
    }

    //This method inflate layout with item view
    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The chosen layout must hold the ids that SimpleViewHolder looks up under the same two
        // conditions.
        View view;
        if (mSubCategories != null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.alcoholic_sub_filter, parent, false);
        } else if ("Cooking time".equalsIgnoreCase(mFilterTitle)) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_radio_button_layout, parent, false);
        } else {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_check_filter, parent, false);
        }

        return new SimpleViewHolder(view);

    }

    @Override
    //Bind data with views
    public void onBindViewHolder(final SimpleViewHolder holder, final int position) {

        if (mSubCategories != null) {
            holder.mTitle.setText(mSubCategories.get(position).getTitle());
            // A new nested adapter is built on every bind. It gets the whole filter tree plus both
            // indexes, so it can reach its own subcategory's filters. Source 2 makes its options
            // report to AdaptiveFilterActivity, this adapter's host.
            CategorySubFilterAdapter adapter = new CategorySubFilterAdapter(mClearTextView, mContext, mSteps, position, mtrackPosition, 2);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            holder.mRecyclerView.setLayoutManager(layoutManager);
            holder.mRecyclerView.setAdapter(adapter);
        } else if ("Cooking Time".equalsIgnoreCase(mFilterTitle)) {

            // Radio state is read from the entity, so rows redrawn after notifyDataSetChanged show
            // the current choice.
            holder.cb_radio_button_tv.setText(mItem.get(position).getName());
            holder.mRadioButton.setChecked(mItem.get(position).isSelected());

            holder.mRadioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The position is read at click time, not taken from bind time. The radio and
                    // its row container both call selectRadioOption, so the whole row is tappable.
                    selectRadioOption(holder, holder.getAdapterPosition());
                }
            });

            holder.llradio_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    selectRadioOption(holder, holder.getAdapterPosition());


                }
            });

        } else {

            holder.checkBox.setText(mItem.get(position).getName());
            holder.checkBox.setChecked(mItem.get(position).isSelected());

            holder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each checkbox toggles only its own entity, so any number of options can be
                    // selected at once.
                    if (mItem.get(holder.getAdapterPosition()).isSelected()) {
                        mItem.get(holder.getAdapterPosition()).setIsSelected(false);

                        updateUi();
                    } else {
                        mItem.get(holder.getAdapterPosition()).setIsSelected(true);
                        updateUi();


                    }


                }
            });
        }

    }

    /**
     * Tapping the current row toggles it in place with no redraw. Tapping another row clears the
     * old one, toggles the new one, moves mPosition and redraws. Example: mPosition 0 is selected
     * and row 2 is tapped; row 0 is cleared, row 2 is set, mPosition becomes 2. Tapping row 2
     * again then clears it, and mPosition stays 2.
     */
    private void selectRadioOption(SimpleViewHolder itemViewHolder, int pos) {
        if (pos == mPosition) {
            if (mItem.get(pos).isSelected()) {
                mItem.get(pos).setIsSelected(false);
                itemViewHolder.mRadioButton.setChecked(false);
                updateUi();
                Log.e("filter check", "Same Position un check");
            } else {
                mItem.get(pos).setIsSelected(true);
                itemViewHolder.mRadioButton.setChecked(true);
                updateUi();
            }
        } else {
            // This clears the old choice in the data only. Its radio button is unchecked by the
            // notifyDataSetChanged below.
            if (mPosition != -1)
                mItem.get(mPosition).setIsSelected(false);
            if (mItem.get(pos).isSelected()) {
                mItem.get(pos).setIsSelected(false);
                itemViewHolder.mRadioButton.setChecked(false);
                updateUi();
                Log.e("filter check", "Same other Position un check");
            } else {
                mItem.get(pos).setIsSelected(true);
                itemViewHolder.mRadioButton.setChecked(true);
                updateUi();
            }
            mPosition = pos;
            notifyDataSetChanged();
        }
    }

    /**
     * Looks at every entry, not only this one. It checks top-level filters and the filters of each
     * direct subcategory, and one selected flag anywhere marks the clear button as active.
     */
    void updateUi() {
        boolean isSelectedFilter = false;
        if (mSteps != null) {
            for (FilterEntity mParent : mSteps) {
                if (mParent.getFilters() != null) {
                    for (FiltersSubEntity mChild : mParent.getFilters()) {
                        if (mChild.isSelected()) {
                            isSelectedFilter = true;
                        }
                    }

                }

                if (mParent.getSubcategory() != null) {
                    for (FilterEntity mChild : mParent.getSubcategory()) {

                        if (mChild.getFilters() != null) {
                            for (FiltersSubEntity mSubChild : mChild.getFilters()) {
                                if (mSubChild.isSelected()) {
                                    isSelectedFilter = true;
                                }
                            }

                        }
                    }
                }

            }


        }

        if (isSelectedFilter) {
            mClearTextView.setBackgroundResource(R.drawable.button_white_borde);
            mClearTextView.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            mClearTextView.setTextColor(mContext.getResources().getColor(R.color.colorBlackTransparent));
            mClearTextView.setBackgroundResource(R.drawable.button_grey_bg);
            // Padding is reset only in this branch. The int casts truncate the dimension values to
            // whole pixels.
            float paddingLeft = mContext.getResources().getDimension(R.dimen.fifteen_dp);
            float paddingRight = mContext.getResources().getDimension(R.dimen.fifteen_dp);
            float paddingTop = mContext.getResources().getDimension(R.dimen.ten_dp);
            float paddingBottom = mContext.getResources().getDimension(R.dimen.five_dp);
            mClearTextView.setPadding((int) paddingLeft, (int) paddingTop, (int) paddingRight, (int) paddingBottom);
        }

    }

    @Override
    public int getItemCount() {
        // In subcategory mode there is one row per subcategory, not per option.
        if (mSubCategories != null) {
            return mSubCategories.size();
        } else {
            return mItem.size();
        }
    }

    //View holder class whose object represent each list item
    public class SimpleViewHolder extends RecyclerView.ViewHolder {

        public final CheckBox checkBox;
        private RecyclerView mRecyclerView;
        private TextView mTitle, cb_radio_button_tv;
        private RadioButton mRadioButton;
        private LinearLayout llradio_button;

        /**
         * The holder reads the adapter's mSubCategories and mFilterTitle to know which views its
         * layout has. Fields belonging to the other layouts stay null.
         */
        public SimpleViewHolder(View view) {
            super(view);

            checkBox = view.findViewById(R.id.cb_radio_button);

            if (mSubCategories != null) {
                mTitle = view.findViewById(R.id.title);
                mRecyclerView = view.findViewById(R.id.filter_list);
            }

            if ("Cooking time".equalsIgnoreCase(mFilterTitle)) {
                cb_radio_button_tv = view.findViewById(R.id.cb_radio_button_tv);
                mRadioButton = view.findViewById(R.id.cb_radio_button_);
                llradio_button = view.findViewById(R.id.llradio_button);
            }

        }

    }

    /**
     * Returns the same list given to the constructor, holding the selection flags changed in
     * place.
     */
    public List<FilterEntity> getUpdatedData() {
        return mSteps;
    }
}
