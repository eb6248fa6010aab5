/*
 * Flattens a source list of RecycleAdapterParams into one entry per adapter row and records the
 * largest column count seen. An entry whose data is a List becomes one row per element, unless it
 * is marked composite, in which case the whole list becomes one row; any other entry becomes one
 * row. Each row copies its source entry's view listener, column count and first-visible flag. It
 * also inherits the most recent scroll listener and sticky header seen so far.
 */
package com.obbenor.recyclerview.adapter;

import com.obbenor.recyclerview.MultiListInterfaces;

import java.util.ArrayList;
import java.util.List;

public class RecycleAdapterParamInfo {
    private ArrayList<RecycleAdapterParams> mArrListAdpaterParams;
    /**
     * Starts at 1 and only grows while getListForSingleItemAdapter runs, so it reads 1 before that
     * call.
     */
    private int maxColoumCount = 1;

    public RecycleAdapterParamInfo(ArrayList<RecycleAdapterParams> arrListAdpaterParams) {
        mArrListAdpaterParams = arrListAdpaterParams;
    }

    public int getMaxColoumCount() {
        return maxColoumCount;
    }

    public List<RecycleAdapterParams> getListForSingleItemAdapter() {

        List<RecycleAdapterParams> arrListSingleItemAdpaterParams = new ArrayList<>();
        // Carried across entries: once an entry sets a scroll listener, later entries without one
        // reuse it and its sticky header. Example: entry A with listener L and header H, then
        // entry B with neither, gives B's rows L and H too.
        MultiListInterfaces.OnRecycleViewScrollPositionListner scrollPositionListner = null;
        Object stickyHeaderObject = null;

        for (int i = 0; i < mArrListAdpaterParams.size(); i++) {

            RecycleAdapterParams recycleAdapterParams = mArrListAdpaterParams.get(i);
            if (recycleAdapterParams.getDataObject() instanceof List) {
                List arrListAdpaterParamsItem1 = (List) recycleAdapterParams.getDataObject();
                if (!recycleAdapterParams.getCompositeViewStatus()) {
                    // An empty list adds no rows and leaves the carried listener, header and
                    // column maximum unchanged.
                    for (int j = 0; j < arrListAdpaterParamsItem1.size(); j++) {
                        RecycleAdapterParams recycleAdapterParams1 = new RecycleAdapterParams(arrListAdpaterParamsItem1.get(j),
                                recycleAdapterParams.getViewClassName());
                        if (recycleAdapterParams.getOnMultiListItemScrollPositionListner() != null) {
                            scrollPositionListner = recycleAdapterParams.getOnMultiListItemScrollPositionListner();
                            // Without an explicit sticky header, the source entry's own data
                            // object, here the whole list, serves as the header.
                            stickyHeaderObject = recycleAdapterParams.getStickyHeaderObject() != null
                                    ? recycleAdapterParams.getStickyHeaderObject() : recycleAdapterParams.getDataObject();
                        }
                        recycleAdapterParams1.setOnMultiListItemAtFirstPositionListner(scrollPositionListner);
                        recycleAdapterParams1.setStickyHeaderObject(stickyHeaderObject);
                        // Example: entries with 2, 3 and 1 columns leave maxColoumCount at 3;
                        // calling the method again on the same instance keeps the earlier maximum.
                        if (recycleAdapterParams.getNumOfColumn() > maxColoumCount) {
                            maxColoumCount = recycleAdapterParams.getNumOfColumn();
                        }
                        recycleAdapterParams1.setNumOfColumn(recycleAdapterParams.getNumOfColumn());
                        recycleAdapterParams1.setItemAsFirstVisible(recycleAdapterParams.isFirstLast());
                        arrListSingleItemAdpaterParams.add(recycleAdapterParams1);
                    }
                } else {
                    // Composite: the List itself becomes the data object of a single row, which
                    // getDataObjectAtFirstColumn unwraps to its first element.
                    RecycleAdapterParams recycleAdapterParams1 = new RecycleAdapterParams(arrListAdpaterParamsItem1,
                            recycleAdapterParams.getViewClassName());
                    if (recycleAdapterParams.getOnMultiListItemScrollPositionListner() != null) {
                        scrollPositionListner = recycleAdapterParams.getOnMultiListItemScrollPositionListner();
                        stickyHeaderObject = recycleAdapterParams.getStickyHeaderObject() != null
                                ? recycleAdapterParams.getStickyHeaderObject() : recycleAdapterParams.getDataObject();
                    }
                    recycleAdapterParams1.setOnMultiListItemAtFirstPositionListner(scrollPositionListner);
                    recycleAdapterParams1.setStickyHeaderObject(stickyHeaderObject);
                    if (recycleAdapterParams.getNumOfColumn() > maxColoumCount) {
                        maxColoumCount = recycleAdapterParams.getNumOfColumn();
                    }
                    recycleAdapterParams1.setNumOfColumn(recycleAdapterParams.getNumOfColumn());
                    recycleAdapterParams1.setItemAsFirstVisible(recycleAdapterParams.isFirstLast());
                    arrListSingleItemAdpaterParams.add(recycleAdapterParams1);
                }
            } else {
                // Data that is not a List, including null, maps to exactly one row.
                RecycleAdapterParams recycleAdapterParams1 = new RecycleAdapterParams(recycleAdapterParams.getDataObject(),
                        recycleAdapterParams.getViewClassName());
                if (recycleAdapterParams.getOnMultiListItemScrollPositionListner() != null) {
                    scrollPositionListner = recycleAdapterParams.getOnMultiListItemScrollPositionListner();
                    stickyHeaderObject = recycleAdapterParams.getStickyHeaderObject() != null
                            ? recycleAdapterParams.getStickyHeaderObject() : recycleAdapterParams.getDataObject();
                }
                recycleAdapterParams1.setOnMultiListItemAtFirstPositionListner(scrollPositionListner);
                recycleAdapterParams1.setStickyHeaderObject(stickyHeaderObject);
                if (recycleAdapterParams.getNumOfColumn() > maxColoumCount) {
                    maxColoumCount = recycleAdapterParams.getNumOfColumn();
                }
                recycleAdapterParams1.setNumOfColumn(recycleAdapterParams.getNumOfColumn());
                recycleAdapterParams1.setItemAsFirstVisible(recycleAdapterParams.isFirstLast());
                arrListSingleItemAdpaterParams.add(recycleAdapterParams1);
            }

        }
        return arrListSingleItemAdpaterParams;
    }


}
