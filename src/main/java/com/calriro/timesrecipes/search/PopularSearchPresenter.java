/*
 * Links a view to PopularSearchModel by handing itself to the model as the listener:
 * getPopularSearchData starts the fetch, and the model's success and failure reports arrive here
 * and are forwarded unchanged to the view given at construction. The no-internet and no-item
 * callbacks do nothing, so those cases never reach the view through this presenter.
 */
package com.calriro.timesrecipes.search;

import com.calriro.timesrecipes.network.ErrorCode;
import com.calriro.timesrecipes.search.entites.ItemPopular;

import java.util.List;

public class PopularSearchPresenter implements PopularSearchContract.SearchPresent, PopularSearchContract.SearchView {
    private PopularSearchContract.SearchModel mPopularSearchModel;
    private PopularSearchContract.SearchView mPopularSearchView;

    public PopularSearchPresenter(PopularSearchContract.SearchView searchView) {
        this.mPopularSearchView = searchView;
        this.mPopularSearchModel = new PopularSearchModel();
    }

    @Override
    public void onSearchSuccess(List<ItemPopular> response) {
        mPopularSearchView.onSearchSuccess(response);
    }

    @Override
    public void onFailure(String msg, ErrorCode errorCode) {
        mPopularSearchView.onFailure(msg, errorCode);
    }

    @Override
    public void noInterNet() {

    }

    @Override
    public void onNoItem() {

    }

    @Override
    public void getPopularSearchData() {
        mPopularSearchModel.getPopularSearchData(this);
    }
}
