/*
 * Presenter for filter results. It creates its own FilterResultModel, passes the six request
 * arguments through with itself as the callback, and forwards onSuccess, onFailure and onNoItem
 * unchanged to the view given to the constructor. The no-item path matters because
 * FilterResultModel reports a response without solr that way rather than as an empty success.
 */
package com.calriro.timesrecipes.filter.filters;

import com.calriro.timesrecipes.common.entites.ItemListResult;
import com.calriro.timesrecipes.filter.entites.FilterEntity;
import com.calriro.timesrecipes.network.ErrorCode;

import java.util.List;
import java.util.Map;

public class FilterResultPresenter implements FilterResultContract.FilterResultPresent, FilterResultContract.FilterResultView {
    private FilterResultContract.FilterResultModel mModel;
    private FilterResultContract.FilterResultView mFilterResultView;

    public FilterResultPresenter(FilterResultContract.FilterResultView mFilterResultView) {
        this.mFilterResultView = mFilterResultView;
        mModel = new FilterResultModel();
    }

    @Override
    public void getFilterResultData(int match, String filterType, List<FilterEntity> list, int pageno, String category, Map<String, String> mData) {
        mModel.FilterResultData(match, filterType, list, pageno, category, mData, this);
    }

    @Override
    public void onSuccess(ItemListResult list) {
        mFilterResultView.onSuccess(list);
    }

    @Override
    public void onFailure(String s, ErrorCode errorCode) {
        mFilterResultView.onFailure(s, errorCode);
    }

    /**
     * noInterNet is not forwarded, and FilterResultModel never raises it.
     */
    @Override
    public void noInterNet() {

    }

    @Override
    public void onNoItem() {
        mFilterResultView.onNoItem();
    }
}
