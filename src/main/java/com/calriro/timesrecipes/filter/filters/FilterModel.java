/*
 * Requests adaptive filter entries from the network client with the caller's request number,
 * filter type and query map. It hands the list to the view unchanged, or reports the error string
 * and code through onFailure. Unlike the advanced filter model, no entries are copied or removed.
 */
package com.calriro.timesrecipes.filter.filters;

import com.calriro.timesrecipes.filter.entites.FilterEntity;
import com.calriro.timesrecipes.network.AppLib;
import com.calriro.timesrecipes.network.ErrorCode;
import com.calriro.timesrecipes.network.callback.UiCallBack;

import java.util.List;
import java.util.Map;

public class FilterModel implements FilterContract.FilterContractModel {

    @Override
    public void FilterContractData(int motchRequest, String filterType, Map<String, String> queParamter, FilterContract.FilterContractView filterContractView) {
        AppLib.getAppLib().getNetworkClient().getAdaptiveFilter(motchRequest, filterType, queParamter, new UiCallBack<List<FilterEntity>>() {
            @Override
            public void onSuccess(List<FilterEntity> list) {
                filterContractView.onSuccess(list);
            }

            @Override
            public void onError(String s, ErrorCode errorCode) {
                filterContractView.onFailure(s,errorCode);
            }
        });
    }
}
