/*
 * Shows each ingredient row as a checkbox and writes checkbox changes straight into the DocsBean
 * list it shares with PreferenceActivity. After every change it rescans the whole list. It then
 * restyles the activity's clear control and apply button according to whether anything is checked.
 */
package com.calriro.timesrecipes.mybar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calriro.timesrecipes.R;
import com.calriro.timesrecipes.mybar.entity.DocsBean;

import java.util.List;

public class PreferencesListAdapter extends RecyclerView.Adapter<PreferencesListAdapter.PreferenceViewHolder> {

    private final Context mContext;
    /**
     * Views owned by the activity, which the adapter only restyles.
     */
    private TextView mClear;
    private Button mApply;
    private List<DocsBean> mPreferenceData;
    private int width;

    public PreferencesListAdapter(Context context, List<DocsBean> preferenceData, TextView tvClear, Button btnApply) {
        mContext = context;
        mClear = tvClear;
        mApply = btnApply;
        mPreferenceData = preferenceData;
    }

    @Override
    public PreferenceViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.preference_item, viewGroup, false);

        return new PreferenceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder viewHolder, int i) {
        final DocsBean preferenceEntity = mPreferenceData.get(i);
        // Capitalises only the first letter, so "dry gin" shows as "Dry gin". Names must be
        // non-empty, since substring(0, 1) throws on an empty string.
        viewHolder.cbTitle.setText(preferenceEntity.getIngredient_name().substring(0, 1).toUpperCase() + preferenceEntity.getIngredient_name().substring(1));
        // Detaching the old listener first stops setChecked below from firing a recycled holder's
        // listener. That listener would otherwise write this row's state into the DocsBean it was
        // previously bound to.
        viewHolder.cbTitle.setOnCheckedChangeListener(null);
        viewHolder.cbTitle.setChecked(preferenceEntity.isChecked());
        viewHolder.cbTitle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                preferenceEntity.setChecked(isChecked);
                checkSelected();
            }
        });
    }

    /**
     * Scans every row on each toggle. The result only chooses between the bordered style and the
     * grey style.
     */
    private void checkSelected() {
        boolean isChecked = false;
        for (DocsBean docsBean : mPreferenceData) {
            if (docsBean.isChecked()) {
                isChecked = true;
            }
        }
        if (isChecked) {
            mClear.setBackgroundResource(R.drawable.button_white_borde);
            mClear.setTextColor(mContext.getResources().getColor(R.color.white));
            mApply.setText("Add To Bar");

        } else {
            mClear.setTextColor(mContext.getResources().getColor(R.color.colorBlackTransparent));
            mClear.setBackgroundResource(R.drawable.button_grey_bg);

            float fifteen = mContext.getResources().getDimension(R.dimen.fifteen_dp);
            float fifteenRight = mContext.getResources().getDimension(R.dimen.fifteen_dp);
            float ten = mContext.getResources().getDimension(R.dimen.ten_dp);
            float five = mContext.getResources().getDimension(R.dimen.five_dp);
            mClear.setPadding((int) fifteen, (int) ten, (int) fifteenRight, (int) five);
            mApply.setText("Add To Bar");

        }


    }

    @Override
    public int getItemCount() {
        return mPreferenceData.size();
    }
    public static class PreferenceViewHolder extends RecyclerView.ViewHolder {
        private CheckBox cbTitle;

        public PreferenceViewHolder(View itemView) {
            super(itemView);

            cbTitle = (CheckBox) itemView.findViewById(R.id.cbTitle);

        }
    }
}
