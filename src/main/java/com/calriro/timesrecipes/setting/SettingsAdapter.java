/*
 * RecyclerView adapter that shows a fixed list of language names, each with a radio button.
 * Tapping a radio records its position and rebinds every row, so only that row is checked. Tapping
 * a row elsewhere opens HomeActivity and finishes the hosting activity.
 */
package com.calriro.timesrecipes.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calriro.timesrecipes.R;
import com.calriro.timesrecipes.aalisting.feature.home.HomeActivity;

public class SettingsAdapter extends RecyclerView.Adapter<SettingsAdapter.ViewHolder> {


    /**
     * -1 means no radio is checked. Rows are matched by position, not by name.
     */
    private int selectedPosition = -1;

    /**
     * Names repeat, so "Telugu" at 1 and at 8 are separate rows with separate selection.
     */
    private String[] language = {"English", "Telugu", "Hindi", "Tamil", "Kannada", "Bengali", "Marati", "Bengali", "Telugu", "Tamil", "Kannada", "Bengali", "Marati"};

    private Context mContext;

    public SettingsAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public SettingsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = mInflater.inflate(R.layout.list_item_settings, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SettingsAdapter.ViewHolder holder, int position) {
        holder.tvLanguage.setText(language[position]);
        holder.radioLanguage.setChecked(position == selectedPosition);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The context must be an Activity for the cast below. SettingActivity passes
                // itself.
                mContext.startActivity(new Intent(mContext, HomeActivity.class));

                ((Activity) (mContext)).finish();

            }
        });
    }

    @Override
    public int getItemCount() {
        // Always 13, the length of the fixed array.
        return language.length;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        RadioButton radioLanguage;
        TextView tvLanguage;

        public ViewHolder(View view) {
            super(view);
            radioLanguage = (RadioButton) view.findViewById(R.id.radio_language);
            tvLanguage = (TextView) view.findViewById(R.id.tv_language);

            radioLanguage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition returns -1 while the holder is detached, which clears
                    // every check. notifyDataSetChanged then rebinds all rows to show the single
                    // checked row.
                    selectedPosition = getAdapterPosition();
                    notifyDataSetChanged();
                }
            });
        }
    }

}
