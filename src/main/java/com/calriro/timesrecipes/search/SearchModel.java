/*
 * Fetches one page of recipe search results through the shared network client and translates the
 * reply into the SearchDataListener contract. A null result becomes onNoItem and a non-null result
 * becomes onSuccess. An error first goes through UiCallBack's own onError and is then forwarded as
 * onFailure. This model never calls noInterNet.
 */
package com.calriro.timesrecipes.search;

import com.calriro.timesrecipes.common.entites.ItemListResult;
import com.calriro.timesrecipes.network.AppLib;
import com.calriro.timesrecipes.network.ErrorCode;
import com.calriro.timesrecipes.network.callback.UiCallBack;

public class SearchModel implements SearchContract.SearchModel {
    @Override
    public void getSearchData(String id, String pageNo,String mPage, final SearchDataListener searchDataListener) {
        AppLib.getAppLib().getNetworkClient().getSearchItemRecipeList(id, pageNo,mPage,new UiCallBack<ItemListResult>() {
            @Override
            public void onSuccess(ItemListResult result) {
                // Only a null result counts as no items; a non-null result with an empty list
                // still goes to onSuccess, so the receiver must check its contents.
                if (result == null) {
                    searchDataListener.onNoItem();
                } else {
                    searchDataListener.onSuccess(result);
                }
            }

            @Override
            public void onError(String error, ErrorCode errorCode) {
                // Runs the base callback's error handling before the listener hears about the
                // failure.
                super.onError(error, errorCode);
                searchDataListener.onFailure(error, errorCode);
            }
        });
    }

}
