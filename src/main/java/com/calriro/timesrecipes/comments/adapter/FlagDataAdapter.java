/*
 * Shows flag reasons as a single-choice list in the flag dialog, writing the selection straight
 * into the shared FlagResion models. Tapping a row or its radio button clears every model's
 * checked flag, checks the tapped one and redraws the list, so at most one stays checked; the
 * dialog's Report button later reads that flag from the same list.
 */
package com.calriro.timesrecipes.comments.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calriro.timesrecipes.R;
import com.calriro.timesrecipes.comments.entity.FlagResion;

import java.util.List;

public class FlagDataAdapter extends RecyclerView.Adapter<FlagDataAdapter.FlagDataViewHOlder> {

    private Context mContext;
    /**
     * The same list object the dialog holds, so checks made here are what its Report button sees.
     */
    private List<FlagResion> mItems;

    public FlagDataAdapter(Context mContext, List<FlagResion> mItems) {
        this.mContext = mContext;
        this.mItems = mItems;

    }

    @Override
    public FlagDataViewHOlder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.comment_flag_item, parent, false);
        return (new FlagDataViewHOlder(itemView));
    }


    @Override
    public void onBindViewHolder(final FlagDataViewHOlder holder, final int position) {

        final FlagResion mFlagResion = mItems.get(position);

        holder.tvrbFlagResion.setText(mFlagResion.getResion());

        // Checked state comes from the model on each bind, so recycled buttons show the right
        // state.
        holder.rbFlagResion.setChecked(mItems.get(position).isChecked());
        holder.rbFlagResion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectFlag(holder, position);

            }

        });
        holder.llrbFlagResion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectFlag(holder, position);

            }

        });


    }

    /**
     * Clears all, checks one, then redraws every row so a previously checked button turns off;
     * e.g. tapping row 2 after row 0 leaves only row 2 checked.
     */
    private void selectFlag(FlagDataViewHOlder holder, int position) {
        setDefault();
        mItems.get(position).setChecked(true);
        holder.rbFlagResion.setChecked(true);
        notifyDataSetChanged();
    }

    private void setDefault() {
        for (FlagResion mItem : mItems) {
            mItem.setChecked(false);
        }
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }


    public class FlagDataViewHOlder extends RecyclerView.ViewHolder {

        private RadioButton rbFlagResion;
        private LinearLayout llrbFlagResion;
        private TextView tvrbFlagResion;

        public FlagDataViewHOlder(View itemView) {
            super(itemView);
            rbFlagResion = itemView.findViewById(R.id.rbFlagResion);
            llrbFlagResion = itemView.findViewById(R.id.llrbFlagResion);
            tvrbFlagResion = itemView.findViewById(R.id.tvrbFlagResion);

        }
    }

}
