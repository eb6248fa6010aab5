/*
 * Shows the subcategory headers of one category and moves the selection between them on tap. The
 * list belongs to the caller, so selection flags are written into the shared ChildEntity objects.
 * Binding a selected row highlights it and calls FilterFragment.replaceChildFragment, so each
 * rebind shows that header's options again.
 */
package com.calriro.timesrecipes.filter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.calriro.timesrecipes.R;
import com.calriro.timesrecipes.filter.entites.ChildEntity;

import java.util.List;

public class FilterParentListAdapter extends RecyclerView.Adapter<FilterParentListAdapter.SimpleViewHolder>{
    private final Context mContext;
    private final List<ChildEntity> list;
    private Fragment fragment;
    /**
     * The index of the header last selected, used to clear the old flag on the next tap; it starts
     * at 0 to match the header FilterModel preselects.
     */
    private int lastPosition = 0;


    public FilterParentListAdapter(Context context, List<ChildEntity> list, FilterFragment fragment) {
        this.mContext = context;
        this.list = list;
        this.fragment = fragment;
    }


    public static class SimpleViewHolder extends RecyclerView.ViewHolder {

        public final TextView textView;


        public SimpleViewHolder(View view) {
            super(view);

            textView = (TextView) view.findViewById(R.id.tv_parent_name);

        }
    }


    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(mContext).inflate(R.layout.item_parent_filter, parent, false);
        return new SimpleViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final SimpleViewHolder holder, final int position) {

        holder.textView.setText(list.get(position).getFilterName());
        final View itemView = holder.itemView;
        if (list.get(position).isSelected()) {
            itemView.setBackgroundColor(mContext.getResources().getColor(R.color.colorWhite));
            holder.textView.setTextColor(mContext.getResources().getColor(R.color.colorBlack));
            // Binding, not only clicking, swaps the options pane, which is how the preselected
            // header shows its options when the list first appears.
            if (fragment instanceof FilterFragment) {
                 ((FilterFragment)fragment).replaceChildFragment(list.get(position));
            }
        }else {
            itemView.setBackgroundColor(mContext.getResources().getColor(R.color.backGroundColor));
            holder.textView.setTextColor(mContext.getResources().getColor(R.color.colorTextGrey));

        }

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fragment instanceof FilterFragment) {
                    // Clears the previous header before setting the tapped one; going from 1 to 2
                    // leaves index 2 selected, and all rows are then rebound to redraw the
                    // highlight.
                    list.get(lastPosition).setSelected(false);
                    list.get(position).setSelected(true);
                    lastPosition = position;
                    ((FilterFragment)fragment).replaceChildFragment(list.get(position));
                    notifyDataSetChanged();
                }
            }
        });
    }

    public void customNotifySetDataChange() {
        // Called when the list contents are replaced; the remembered index is recomputed from the
        // flags so the next tap clears the right header.
        lastPosition = getLastSelectedPos();
        notifyDataSetChanged();
    }

    /**
     * Returns the index of the first selected header via indexOf, which finds the first equal
     * element, or 0 when none is selected.
     */
    private int getLastSelectedPos() {
        for (ChildEntity entity: list){
            if (entity.isSelected()) {
                return list.indexOf(entity);
            }
        }
        return 0;
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

}
