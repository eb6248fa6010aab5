/*
 * Declares the adaptive filter interfaces: a model taking a match request number, filter type and
 * query map plus a view callback, the view receiving a filter list, and the presenter's trigger
 * with the same three arguments.
 */
package com.calriro.timesrecipes.filter.filters;

import com.calriro.timesrecipes.callback.IViewListener;
import com.calriro.timesrecipes.filter.entites.FilterEntity;

import java.util.List;
import java.util.Map;

public class FilterContract {
    interface FilterContractModel {
        void FilterContractData(int motchRequest, String filterType, Map<String, String> queParamter, FilterContract.FilterContractView filterContractView);
    }
    public interface FilterContractView extends IViewListener {
        void onSuccess(List<FilterEntity> list);
    }
    interface FilterContractPresent {
        void getAddCollectionData(int motchRequest, String filterType, Map<String, String> queParamter);
    }
}
