/*
 * Tells DiffUtil how the old and new flattened row lists relate: rows match when both data objects
 * are non-null and have equal hash codes, and matched rows are always treated as unchanged.
 */
package com.obbenor.recyclerview.adapter;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

public class RecycleAdapterParamsDiffCallback extends DiffUtil.Callback {

    private final List<RecycleAdapterParams> mOldParamsList;
    private final List<RecycleAdapterParams> mNewEParamsList;

    public RecycleAdapterParamsDiffCallback(List<RecycleAdapterParams> mOldParamsList, List<RecycleAdapterParams> mNewEParamsList) {
        this.mOldParamsList = mOldParamsList;
        this.mNewEParamsList = mNewEParamsList;
    }

    @Override
    public int getOldListSize() {
        return mOldParamsList.size();
    }

    @Override
    public int getNewListSize() {
        return mNewEParamsList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // A row with null data never matches any row, so it is reported as removed and reinserted.
        boolean mUniqueKeyStatus = mOldParamsList.get(oldItemPosition).getDataObject() != null && mNewEParamsList.get(newItemPosition).getDataObject() != null;
        return mUniqueKeyStatus && mOldParamsList.get(oldItemPosition).getDataObject().hashCode() == mNewEParamsList.get(newItemPosition).getDataObject().hashCode();
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // Returning true means matched rows get no change notification and the diff does not
        // rebind them.
        return true;
    }
}
