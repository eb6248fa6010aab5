/*
 * Sits between a video-details view and VideoDetailsModel. getVideoDetailData passes the id to the
 * model with the presenter itself as listener, and the model's success, error and failure
 * callbacks are forwarded unchanged to the view given at construction.
 */
package com.calriro.timesrecipes.home.food;

import com.calriro.timesrecipes.common.entites.ItemListResult;
import com.calriro.timesrecipes.network.ErrorCode;

public class VideoDetailPresenter implements VideoDetailsContract.VideoDetailsDataPresent,VideoDetailsContract.VideoDetailsDataView
{
    private VideoDetailsContract.VideoDetailsDataView mVideoDetailsDataView;
    private VideoDetailsContract.VideoDetailsDataModel mVideoDetailsDataModel;
    public VideoDetailPresenter(VideoDetailsContract.VideoDetailsDataView videoDetailsDataView)
    {
        mVideoDetailsDataView = videoDetailsDataView;
        // Creates its own model, so every presenter sends its requests through VideoDetailsModel.
        mVideoDetailsDataModel = new VideoDetailsModel();
    }

    @Override
    public void getVideoDetailData(String id) {
        // Passing this rather than the view sends results back through the forwarding methods
        // below.
        mVideoDetailsDataModel.getVideoDetailData(id,this);
    }

    @Override
    public void onSuccess(ItemListResult itemListResult) {
        mVideoDetailsDataView.onSuccess(itemListResult);
    }

    @Override
    public void onError(String error, ErrorCode errorCode) {
        mVideoDetailsDataView.onError(error,errorCode);
    }

    @Override
    public void onFailure(String error, ErrorCode errorCode) {
        mVideoDetailsDataView.onFailure(error,errorCode);
    }

    @Override
    public void onNoItem() {

    }

    @Override
    public void noInterNet() {

    }
}
