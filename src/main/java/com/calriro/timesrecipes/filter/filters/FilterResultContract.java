/*
 * Declares the filter result interfaces: a model sending the match value, filter type, chosen
 * filters, page number, category and extra map, a view receiving one ItemListResult, and a
 * presenter triggering the request with those six arguments.
 */
package com.calriro.timesrecipes.filter.filters;

import com.calriro.timesrecipes.callback.IViewListener;
import com.calriro.timesrecipes.common.entites.ItemListResult;
import com.calriro.timesrecipes.filter.entites.FilterEntity;

import java.util.List;
import java.util.Map;

public class FilterResultContract {
    interface FilterResultModel {
        void FilterResultData(int match, String filterType, List<FilterEntity> list, int pageno, String category, Map<String, String> mData,FilterResultView filterContractView);
    }

    public interface FilterResultView extends IViewListener {
        void onSuccess(ItemListResult list);
    }

    interface FilterResultPresent {
        void getFilterResultData(int match, String filterType, List<FilterEntity> list, int pageno, String category, Map<String, String> mData);
    }
}
