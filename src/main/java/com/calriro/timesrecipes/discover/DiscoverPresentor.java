/*
 * Connects view and model. The constructor builds its own DiscoverModel, and getDiscoverData
 * passes the URL with the presenter itself as listener. Results come back here before being
 * forwarded to the view given at construction.
 */
package com.calriro.timesrecipes.discover;

import com.calriro.timesrecipes.network.ErrorCode;

import java.util.List;

public class DiscoverPresentor implements DiscoverContract.DiscoverPresent, DiscoverContract.DiscoverView{
    private DiscoverContract.DiscoverModel mDiscoverModel;
    private DiscoverContract.DiscoverView mDiscoverView;

    DiscoverPresentor(DiscoverContract.DiscoverView discoverView){
        mDiscoverView=discoverView;
        mDiscoverModel=new DiscoverModel();
    }

    @Override
    public void getDiscoverData(String url) {
        mDiscoverModel.DiscoverData(url,this);
    }

    @Override
    public void onSuccess(List<DiscoverDataModel> itemArrayList) {
        mDiscoverView.onSuccess(itemArrayList);
    }

    /**
     * Left empty, as is onNoItem, so these two signals never reach the view.
     */
    @Override
    public void noInterNet() {

    }

    @Override
    public void onNoItem() {

    }

    @Override
    public void onFailure(String result, ErrorCode errorCode) {
        mDiscoverView.onFailure( result,  errorCode);

    }
}
