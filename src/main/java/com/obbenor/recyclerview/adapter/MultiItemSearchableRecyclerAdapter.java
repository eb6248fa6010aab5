/*
 * Adds text filtering on top of MultiItemRecycleAdapter. The full source list is kept aside, a
 * Filter picks entries through a caller-supplied SearchListener, and the result replaces the
 * adapter's source list before the rows are rebuilt.
 */
package com.obbenor.recyclerview.adapter;

import android.text.TextUtils;
import android.widget.Filter;
import android.widget.Filterable;

import java.util.ArrayList;

public class MultiItemSearchableRecyclerAdapter extends MultiItemRecycleAdapter implements Filterable {

    private SearchListener listener;
    private ArrayList<RecycleAdapterParams> originalData;

    public void setListener(SearchListener listener){
        this.listener = listener;
    }

    @Override
    public Filter getFilter() {
        return new ItemFilter();
    }

    @Override
    public void setAdapterParams(ArrayList<RecycleAdapterParams> arrayList) {
        super.setAdapterParams(arrayList);
        // Kept as the unfiltered list so each search starts from all entries, not from the last
        // result.
        this.originalData = arrayList;
    }

    private ArrayList<RecycleAdapterParams> getFilteredList(CharSequence constraint) {
        final ArrayList<RecycleAdapterParams> filteredArrList;
        // An empty query returns the original list itself, which restores every entry.
        if (TextUtils.isEmpty(constraint)){
            filteredArrList = originalData;
        } else {
            filteredArrList = new ArrayList<>();
            // The query is lower-cased before it reaches the listener; the data object is passed
            // unchanged, so case handling on the data side is up to the listener.
            String filterString = constraint.toString().toLowerCase();
            for (int i =0; i < originalData.size(); i++) {
                boolean isObjectInResult = listener.isInResult(filterString, originalData.get(i).getDataObject());
                if (isObjectInResult){
                    filteredArrList.add(originalData.get(i));
                }
            }
        }
        return filteredArrList;
    }

    private class ItemFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            ArrayList<RecycleAdapterParams> filteredList = getFilteredList(constraint);
            final FilterResults results = new FilterResults();
            results.values = filteredList;
            results.count = filteredList.size();
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the main thread after filtering; the rows and listener index are then
            // rebuilt from the filtered list and the whole list is redrawn.
            mArrListAdpaterParams = (ArrayList<RecycleAdapterParams>) results.values;
            notifyDatahasChanged();
        }
    }

    public interface SearchListener<T> {
        boolean isInResult(String query, T data);
    }
}
