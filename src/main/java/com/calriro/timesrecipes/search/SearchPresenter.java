/*
 * Sits between the search view and a SearchModel that it creates itself. getSearchData hands the
 * request to the model with the presenter as listener, and each listener callback is relayed
 * unchanged to the view. The view reference is held for the presenter's whole lifetime, so a reply
 * arriving late is still delivered to it.
 */
package com.calriro.timesrecipes.search;

import com.calriro.timesrecipes.common.entites.ItemListResult;
import com.calriro.timesrecipes.network.ErrorCode;

public class SearchPresenter implements SearchContract.SearchPresent, SearchContract.SearchModel.SearchDataListener {
      private SearchContract.SearchModel mSearchModel;
      private SearchContract.SearchView mSearchView;
    SearchPresenter(SearchContract.SearchView searchView) {
        mSearchView = searchView;
        mSearchModel = new SearchModel();
    }

    @Override
    public void noInterNet() {
        mSearchView.noInterNet();
    }

    @Override
    public void onSuccess(ItemListResult itemListResult) {
        mSearchView.onSuccess(itemListResult);
    }


    @Override
    public void onFailure(String error, ErrorCode errorCode) {
        mSearchView.onFailure(error, errorCode);
    }

    @Override
    public void onNoItem() {
        mSearchView.onNoItem();

    }


    @Override
    public void getSearchData(String id, String pageNo,String mPage) {
        // Passing this as the listener closes the loop, so the model's replies return through the
        // relay methods above.
        mSearchModel.getSearchData(id, pageNo,mPage,this);
    }

}
