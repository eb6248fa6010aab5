/*
 * Adapts a list of RecycleAdapterParams into RecyclerView rows, and hands view holder creation,
 * binding and recycling to the listener object stored on each row. Callers pass a source list to
 * setAdapterParams. RecycleAdapterParamInfo flattens it into mArrListSingleItemAdpaterParams, the
 * one-entry-per-row list that every RecyclerView callback reads. Listeners are indexed by their
 * class hash code, which is also the default view type. After the source list changes, a
 * notify...Has... wrapper or updateParamsListItems must run so the rows and listener index are
 * rebuilt before RecyclerView is told; selection is tracked separately by adapter position.
 */
package com.obbenor.recyclerview.adapter;

import android.util.Log;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.obbenor.R;
import com.obbenor.recyclerview.MultiListInterfaces;

import java.util.ArrayList;
import java.util.List;

public class MultiItemRecycleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Source list as given by the caller; an entry whose data is a List may expand into several
     * rows.
     */
    protected ArrayList<RecycleAdapterParams> mArrListAdpaterParams;
    /**
     * Flattened rows, one per adapter position; getItemCount, getItem and binding all index into
     * this list.
     */
    private List<RecycleAdapterParams> mArrListSingleItemAdpaterParams;
    private RecycleAdapterParamInfo mAdapterParamInfo;
    private SparseBooleanArray mSelectedItems;
    private Boolean isScrolling = false;
    /**
     * Listener for each view type, keyed by the listener's class hash code.
     */
    private SparseArray<MultiListInterfaces.OnRecycleViewHolderListner> recycleViewHolderListnerSparseArray = new SparseArray<>();

    public MultiItemRecycleAdapter() {
        setHasStableIds(false);
    }

    /**
     * Takes the given rows as already flattened; the listener index stays empty and mSelectedItems
     * stays unset until setAdapterParams runs.
     */
    public MultiItemRecycleAdapter(List<RecycleAdapterParams> arrListAdpaterParams) {
        mArrListSingleItemAdpaterParams = new ArrayList<>();
        mArrListSingleItemAdpaterParams.addAll(arrListAdpaterParams);
    }

    public void setAdapterParams(ArrayList<RecycleAdapterParams> recycleAdapterParams) {
        this.mArrListAdpaterParams = recycleAdapterParams;
        mAdapterParamInfo = new RecycleAdapterParamInfo(recycleAdapterParams);
        mArrListSingleItemAdpaterParams = mAdapterParamInfo.getListForSingleItemAdapter();
        recycleViewHolderListnerSparseArray = getSparseArrayOfViewClassName();
        // Selections start empty for each new source list.
        mSelectedItems = new SparseBooleanArray();
    }

    /**
     * Rebuilds the flattened rows and listener index from the current source list; selections are
     * left as they are.
     */
    private boolean updateParams() {
        boolean isValidList = mArrListAdpaterParams != null && mArrListAdpaterParams.size() >= 0;
        if (isValidList) {
            mAdapterParamInfo = new RecycleAdapterParamInfo(mArrListAdpaterParams);
            mArrListSingleItemAdpaterParams = mAdapterParamInfo.getListForSingleItemAdapter();
            recycleViewHolderListnerSparseArray = getSparseArrayOfViewClassName();
        }
        return isValidList;
    }

    /**
     * Each wrapper rebuilds first, so the item count RecyclerView reads already matches the change
     * it is told about.
     */
    public void notifyDatahasChanged() {
        if (updateParams()) {
            notifyDataSetChanged();
        }
    }

    public void notifyItemRangeHasChanged(final int positionStart, final int itemCount) {
        if (updateParams()) {
            notifyItemRangeChanged(positionStart, itemCount);
        }
    }

    public void notifyItemRangeHasInserted(final int positionStart, final int itemCount) {
        if (updateParams()) {
            notifyItemRangeInserted(positionStart, itemCount);
        }
    }

    public void notifyItemRangeHasRemoved(final int positionStart, final int itemCount) {
        if (updateParams()) {
            notifyItemRangeRemoved(positionStart, itemCount);
        }
    }

    public void notifyItemHasInserted(final int position) {
        if (updateParams()) {
            notifyItemInserted(position);
        }
    }

    public void notifyItemHasRemoved(final int position) {
        if (updateParams()) {
            notifyItemRemoved(position);
        }
    }

    public void notifyItemHasChanged(final int position) {
        if (updateParams()) {
            notifyItemChanged(position);
        }
    }

    public int getMaxColumCount() {
        // Stays 1 until a source list has been set.
        return mAdapterParamInfo == null ? 1 : mAdapterParamInfo.getMaxColoumCount();
    }

    /**
     * For a composite row whose data is a List, returns the list's first element; rows holding a
     * single object return it directly.
     */
    public Object getDataObjectAtFirstColumn(int position) {
        if (mArrListSingleItemAdpaterParams == null || mArrListSingleItemAdpaterParams.size() == 0)
            return null;
        Object obj = mArrListSingleItemAdpaterParams.get(position).getDataObject();
        if (obj instanceof List)
            return (Object) ((List) obj).get(0);
        else
            return obj;

    }

    /**
     * Matches by reference (==), not equals, and checks each element of list rows; when nothing
     * matches it returns 0, the same result as a match in the first row.
     */
    public int getPositionInCurrentAdapter(Object object) {
        int adapterPosition = 0;
        for (int j = 0; j < mArrListSingleItemAdpaterParams.size(); j++) {
            Object obj = mArrListSingleItemAdpaterParams.get(j).getDataObject();
            if (obj instanceof List) {
                List list = (List) obj;
                for (int k = 0; k < list.size(); k++) {
                    if (list.get(k) == object) {
                        adapterPosition = j;
                        break;
                    }
                }
            } else if (obj == object) {
                adapterPosition = j;
                break;
            }
        }

        return adapterPosition;
    }

    /**
     * A later row's listener replaces an earlier one of the same class, so one instance per class
     * serves all rows of that type. Example: rows with listeners A1, B1, A2 leave the index
     * holding A2 and B1.
     */
    private SparseArray<MultiListInterfaces.OnRecycleViewHolderListner> getSparseArrayOfViewClassName() {
        SparseArray<MultiListInterfaces.OnRecycleViewHolderListner> sparseArray = new SparseArray<>();
        for (int i = 0; i < mArrListSingleItemAdpaterParams.size(); i++) {
            MultiListInterfaces.OnRecycleViewHolderListner listner = mArrListSingleItemAdpaterParams.get(i).getViewClassName();
            sparseArray.remove(listner.getClass().hashCode());
            sparseArray.append(listner.getClass().hashCode(), listner);
        }
        return sparseArray;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        long start = System.currentTimeMillis();

        // viewType comes from getItemViewType, so it must equal a listener's class hash code for
        // this lookup to find one.
        RecyclerView.ViewHolder viewHolder = recycleViewHolderListnerSparseArray.get(viewType).onCreateHolder(parent, viewType);
        long end = System.currentTimeMillis();
        long lapse = end - start;
        Log.d("MultiIAdapterOnCreate", recycleViewHolderListnerSparseArray.get(viewType).getClass().getName() + "'s time is " + lapse);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {


        long start = System.currentTimeMillis();
        // Stores the position on the view so onViewRecycled can tell bound views from views that
        // were never bound.
        holder.itemView.setTag(R.string.key_view_adapter_position, holder.getAdapterPosition());
        // Uses the holder's current adapter position, not the position argument, for both the view
        // type and the data object; isScrolling lets the listener bind differently while the list
        // scrolls.
        recycleViewHolderListnerSparseArray.get(getItemViewType(holder.getAdapterPosition()))
                .onBindViewHolder(holder, mArrListSingleItemAdpaterParams.get(holder.getAdapterPosition()).getDataObject(), isScrolling);
        long end = System.currentTimeMillis();
        long lapse = end - start;
        Log.d("MultiIAdapterOnBind", recycleViewHolderListnerSparseArray.get(getItemViewType(holder.getAdapterPosition())).getClass().getName() + "'s time is " + lapse);
    }

    @Override
    public int getItemViewType(int position) {
        // A view type of -1 means none was set, so the listener's class hash code is used,
        // matching the keys of the listener index.
        if (mArrListSingleItemAdpaterParams.get(position).getViewType() == -1)
            return mArrListSingleItemAdpaterParams.get(position).getViewClassName().getClass().hashCode();
        else
            return mArrListSingleItemAdpaterParams.get(position).getViewType();
    }

    @Override
    public int getItemCount() {
        return mArrListSingleItemAdpaterParams.size();
    }

    public RecycleAdapterParams getItem(int position) {
        return mArrListSingleItemAdpaterParams.get(position);
    }

    public void setScrolling(boolean scrolling) {
        isScrolling = scrolling;
    }

    /**
     * Builds a fresh list of selected positions on every call, so the check is linear in the
     * number of selections.
     */
    public boolean isSelected(int position) {
        return getSelectedItems().contains(position);
    }

    /**
     * Positions are stored as keys with value true; deleting them instead of storing false keeps
     * size() equal to the number of selected items.
     */
    public void toggleSelection(int pos) {
        if (mSelectedItems.get(pos, false)) {
            mSelectedItems.delete(pos);
        } else {
            mSelectedItems.put(pos, true);
        }
    }

    public int getSelectedItemCount() {
        return mSelectedItems.size();
    }

    public List<Integer> getSelectedItems() {
        List<Integer> items = new ArrayList<Integer>(mSelectedItems.size());
        for (int i = 0; i < mSelectedItems.size(); i++) {
            // keyAt walks keys in ascending order, so positions come back sorted.
            items.add(mSelectedItems.keyAt(i));
        }
        return items;
    }

    public void clearAllSelections() {
        mSelectedItems.clear();
    }

    public void clearSelection(int pos) {
        if (mSelectedItems.get(pos, false)) {
            mSelectedItems.delete(pos);
        }
    }

    public ArrayList<RecycleAdapterParams> getArrListAdpaterParams() {
        return mArrListAdpaterParams;
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        // Only views tagged with a position are forwarded, and the holder's own view type is used
        // for the listener lookup.
        if (holder.itemView.getTag(R.string.key_view_adapter_position) == null)
            return;
        // The listener for the holder's type may be gone after data changes, so lookup failures
        // are printed and ignored.
        try {
            recycleViewHolderListnerSparseArray
                    .get(holder.getItemViewType())
                    .onViewRecycled(holder);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void updateParamsListItems() {
        if (mArrListAdpaterParams == null)
            return;
        RecycleAdapterParamInfo recycleAdapterParamInfo = new RecycleAdapterParamInfo(mArrListAdpaterParams);
        List<RecycleAdapterParams> oldList = mArrListSingleItemAdpaterParams;
        List<RecycleAdapterParams> newList = recycleAdapterParamInfo.getListForSingleItemAdapter();
        // The diff is computed against the rows still shown, before they are replaced.
        final DiffUtil.DiffResult result = DiffUtil.calculateDiff(new RecycleAdapterParamsDiffCallback(oldList, newList));
        mAdapterParamInfo = recycleAdapterParamInfo;
        // The new rows and listener index must be in place before dispatch, because the dispatched
        // notifications make RecyclerView read from this adapter.
        mArrListSingleItemAdpaterParams = newList;
        recycleViewHolderListnerSparseArray = getSparseArrayOfViewClassName();
        result.dispatchUpdatesTo(this);
    }
}
