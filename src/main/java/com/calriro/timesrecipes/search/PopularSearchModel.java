/*
 * Fetches the popular-search list through the app's shared network client and relays the outcome
 * to the listener passed in. A successful response goes to onSearchSuccess unchanged, and an
 * error's message and code go to onFailure, so the listener handles both outcomes.
 */
package com.calriro.timesrecipes.search;

import com.calriro.timesrecipes.network.AppLib;
import com.calriro.timesrecipes.network.ErrorCode;
import com.calriro.timesrecipes.network.callback.UiCallBack;
import com.calriro.timesrecipes.search.entites.ItemPopular;

import java.util.List;

public class PopularSearchModel implements PopularSearchContract.SearchModel {
    @Override
    public void getPopularSearchData(final PopularSearchContract.SearchView searchDataListener) {
        AppLib.getAppLib().getNetworkClient().getPopularSearchList(new UiCallBack<List<ItemPopular>>() {
            @Override
            public void onSuccess(List<ItemPopular> response) {
                searchDataListener.onSearchSuccess(response);
            }

            @Override
            public void onError(String msg, ErrorCode errorCode) {
                searchDataListener.onFailure(msg, errorCode);
            }
        });
    }
}
