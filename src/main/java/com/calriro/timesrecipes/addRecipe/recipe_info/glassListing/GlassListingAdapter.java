/*
 * Shows the glass options as checkboxes and lets only one of them be selected at a time. The
 * selection lives in each Items object's selected flag, and lastPosition remembers which row was
 * last selected. Checking a row clears the previous row's flag and redraws every row from the
 * flags. updateObj returns that same list so callers can read the chosen item.
 */
package com.calriro.timesrecipes.addRecipe.recipe_info.glassListing;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.calriro.timesrecipes.R;
import com.calriro.timesrecipes.addRecipe.entity.Items;
import com.calriro.timesrecipes.utils.CommonUtils;

import java.util.List;

public class GlassListingAdapter extends RecyclerView.Adapter<GlassListingAdapter.SimpleViewHolder> {
    private List<Items>  itemsList;
    /**
     * -1 means no selected row is known yet; binding a selected item or checking a row sets it.
     */
    private int          lastPosition = -1;
    private Context      mContext;
    private int          padding;

    public GlassListingAdapter(Context context, List<Items> list) {
        itemsList = list;
        mContext = context;
        // 20 dp is converted to pixels once here and then used as the padding on all four sides of
        // every checkbox.
        padding = CommonUtils.dp2px(20, context);
    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.check_list_item, null);
        SimpleViewHolder viewHolder = new SimpleViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final SimpleViewHolder holder, final int position) {
        final Items obj = itemsList.get(position);
        holder.mCheckbox.setPadding(padding, padding, padding, padding);
        holder.mCheckbox.setText(obj.getName());

        // Binding a selected item also records it as lastPosition, so a preselected item gets
        // cleared when another row is checked.
        if (obj.isSelected() == true) {
            holder.mCheckbox.setChecked(true);
            lastPosition = position;
        } else {
            holder.mCheckbox.setChecked(false);
        }

        holder.mCheckbox.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (((CheckBox) v).isChecked()) {
                    holder.mCheckbox.setChecked(true);
                    obj.setIsSelected(true);
                    // Example: row 2 is selected and the user checks row 5. Row 2's flag is
                    // cleared and every row is redrawn from the flags, so row 2 shows unchecked
                    // and lastPosition becomes 5.
                    if (lastPosition > -1) {
                        itemsList.get(lastPosition).setIsSelected(false);
                    }
                    notifyDataSetChanged();
                    lastPosition = position;
                } else {
                    // Unchecking only clears this item's flag and leaves lastPosition pointing at
                    // this row.
                    obj.setIsSelected(false);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return itemsList.size();
    }

    public List<Items> updateObj() {
        return itemsList;
    }

    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        CheckBox mCheckbox;

        public SimpleViewHolder(View itemView) {
            super(itemView);
            mCheckbox = (CheckBox) itemView.findViewById(R.id.cb_radio_button);
        }
    }
}
