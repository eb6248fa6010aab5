/*
 * Shows the items of one RecipeInfo entry as a list of check boxes. When that entry is named
 * "Cuisine Type" or "Cuisines" (case ignored), it shows them as single-choice radio rows instead.
 * Taps flip the isSelected flag on the Item objects taken from that entry, and getUpdatedData
 * returns the RecipeInfo given to the constructor. After each bind and tap, setUi restyles the
 * clear button that was passed in to match whether anything is selected. In radio mode mPosition
 * tracks the current choice, so picking another row can deselect the old one before the list is
 * redrawn.
 */
package com.calriro.timesrecipes.addRecipe.recipe_info;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calriro.timesrecipes.R;
import com.calriro.timesrecipes.addRecipe.entity.RecipeInfo;
import com.calriro.timesrecipes.common.entites.Item;

import java.util.List;

public class RecipeInfoDetailListAdapter extends RecyclerView.Adapter<RecipeInfoDetailListAdapter.SimpleViewHolder> {
    Context mContext;
    List<RecipeInfo.RecipeInfoItem> mSteps;
    /**
     * Index of the highest selected item found when the adapter is built, or -1 if none; it only
     * seeds mPosition.
     */
    private int lastPosition = -1;
    RecipeInfo mData;
    boolean isRadioList = false;
    private List<Item> mItem;
    private TextView mClear_button;
    /**
     * Index of the radio row treated as the current choice; -1 means none, and then
     * selectRadioOption skips clearing an old choice.
     */
    private int mPosition = -1;
    String mTitle;

    /**
     * index must lie within data.getRecipeInfo(), and that entry's name must be non-null because
     * it is compared with equalsIgnoreCase.
     */
    public RecipeInfoDetailListAdapter(Context context, RecipeInfo data, int index,TextView clear_button) {
        mContext = context;
        mSteps = data.getRecipeInfo();
        mData = data;
        mClear_button = clear_button;
        mItem = mData.getRecipeInfo().get(index).getItems();
        mTitle = mData.getRecipeInfo().get(index).getName();
        // Must run after mItem is assigned, since it scans mItem, and before mPosition copies its
        // result.
        isChecked();
        mPosition = lastPosition;
        if(mData.getRecipeInfo().get(index).getName().equalsIgnoreCase("Cuisine Type") ||
                mData.getRecipeInfo().get(index).getName().equalsIgnoreCase("Cuisines"))
            isRadioList = true;
    }

    /**
     * Later matches overwrite earlier ones, so with items 1 and 3 selected lastPosition ends as 3.
     */
    private void isChecked(){
        for(int i=0; i < mItem.size(); i++){
            if(mItem.get(i).isSelected()){
                lastPosition = i;
            }
        }
    }



    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        public final CheckBox checkBox;
        private RadioButton mRadioButton;
        private LinearLayout llradio_button;
        private TextView cb_radio_button_tv;

        /**
         * The radio-row fields stay null when isRadio is false, so only the radio branch of
         * onBindViewHolder may use them.
         */
        public SimpleViewHolder(View view, boolean isRadio) {
            super(view);
            checkBox = view.findViewById(R.id.cb_radio_button);
            if (isRadio) {
                cb_radio_button_tv = view.findViewById(R.id.cb_radio_button_tv);
                mRadioButton = view.findViewById(R.id.cb_radio_button_);
                llradio_button = view.findViewById(R.id.llradio_button);
            }
        }
    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // isRadioList is set only in the constructor, so every row of one adapter uses the same
        // layout.
        if (isRadioList) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_radio_button_layout, parent, false);
        } else {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_check_filter, parent, false);
        }
        return new SimpleViewHolder(view, isRadioList);
    }

    @Override
    public void onBindViewHolder(final SimpleViewHolder   holder, final int position) {
        if (!isRadioList) {
            holder.checkBox.setText(mItem.get(position).getName());
            setUi();
            holder.checkBox.setChecked(mItem.get(position).isSelected());
            holder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The toggle is decided by the model flag, not the box's own state; the flag
                    // and the box are set to match before the clear button is restyled.
                    if (mItem.get(position).isSelected()) {
                        holder.checkBox.setChecked(false);
                        mItem.get(position).setIsSelected(false);
                        setUi();
                    } else {
                        mItem.get(position).setIsSelected(true);
                        holder.checkBox.setChecked(true);
                        setUi();
                    }
                }
            });

        } else {
            holder.cb_radio_button_tv.setText(mItem.get(position).getName());
            holder.mRadioButton.setChecked(mItem.get(position).isSelected());
            setUi();
            // Rebinding a selected row records it as mPosition, so after notifyDataSetChanged
            // mPosition follows the model.
            if (mItem.get(position).isSelected()) {
                mPosition = position;
            }
            // Tapping the whole row and tapping the radio button itself go through the same
            // selection logic.
            holder.llradio_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectRadioOption(holder, position);
                    setUi();
                }
            });


            holder.mRadioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectRadioOption(holder, position);
                    setUi();
                }
            });
        }

    }

    /**
     * A single selected item is enough to switch the clear button to the white-bordered style with
     * white text. With none selected, it gets the grey background and padding from the fifteen_dp
     * (left, right), ten_dp (top) and five_dp (bottom) dimension resources, which getDimension
     * returns as pixels and which are then truncated to int.
     */
    private void setUi(){
        boolean isSelected = false;
        for(Item each : mItem){
            if(each.isSelected()){
                isSelected = true;
            }
        }

        if(isSelected) {
            mClear_button.setBackgroundResource(R.drawable.button_white_borde);
            mClear_button.setTextColor(mContext.getResources().getColor(R.color.white));
        }else{
            mClear_button.setTextColor(mContext.getResources().getColor(R.color.colorBlackTransparent));
            mClear_button.setBackgroundResource(R.drawable.button_grey_bg);

            float paddingLeft = mContext.getResources().getDimension(R.dimen.fifteen_dp);
            float paddingRight = mContext.getResources().getDimension(R.dimen.fifteen_dp);
            float paddingTop = mContext.getResources().getDimension(R.dimen.ten_dp);
            float paddingBottom = mContext.getResources().getDimension(R.dimen.five_dp);

            mClear_button.setPadding((int) paddingLeft, (int) paddingTop, (int) paddingRight, (int) paddingBottom);
        }
    }

    @Override
    public int getItemCount() {
        return mItem.size();
    }

    public RecipeInfo getUpdatedData(){
        return mData;
    }

    /**
     * Tapping the current choice only toggles it and returns without a redraw, so a second tap
     * deselects it. Tapping another row first clears the old choice's flag, then toggles the
     * tapped row and makes it mPosition. For example, with mPosition 2, tapping row 4 clears item
     * 2, selects item 4 and sets mPosition to 4.
     */
    private void selectRadioOption(SimpleViewHolder holder, int position) {
        if (position == mPosition) {
            if (mItem.get(position).isSelected()) {
                mItem.get(position).setIsSelected(false);
                holder.mRadioButton.setChecked(false);
            } else {
                mItem.get(position).setIsSelected(true);
                holder.mRadioButton.setChecked(true);
            }
            return;
        }

        if (mPosition != -1) {
            mItem.get(mPosition).setIsSelected(false);
        }

        if (mItem.get(position).isSelected()) {
            mItem.get(position).setIsSelected(false);
            holder.mRadioButton.setChecked(false);
        } else {
            mItem.get(position).setIsSelected(true);
            holder.mRadioButton.setChecked(true);
        }
        mPosition = position;
        // The old row's radio button was not touched directly, so the whole list is redrawn to
        // show it unchecked.
        notifyDataSetChanged();
    }
}
