/*
 * Groups the advanced-filter interfaces: a model that fetches the filter data and reports to a
 * view, the view callback that receives the filter list, and the presenter's trigger method.
 */
package com.calriro.timesrecipes.filter.filters;

import com.calriro.timesrecipes.callback.IViewListener;
import com.calriro.timesrecipes.filter.entites.FilterEntity;

import java.util.List;

public class AdvancedFilterContract {
    interface AdvancedFilterModel {
        void AdvancedFilterData(AdvancedFilterContract.AdvancedFilterView filterContractView);
    }

    public interface AdvancedFilterView extends IViewListener {
        void onSuccess(List<FilterEntity> list);
    }

    interface AdvancedFilterPresent {
        void getAddCollectionData();
    }
}
