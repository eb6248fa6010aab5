/*
 * Sits between the photo-story view and PhotoStoryModel. getPhotoStoryData asks the model and
 * passes this presenter as the callback. onSuccess and onFailure then forward the results to the
 * view given at construction.
 */
package com.calriro.timesrecipes.home.articles.photostory;

import com.calriro.timesrecipes.network.ErrorCode;

public class PhotoStoryPresenter implements PhotoStoryContract.PhotoStoryModeView, PhotoStoryContract.PhotoStoryPresent {

    private  PhotoStoryContract.PhotoStoryModeView mPhotoStoryModeView;
    private  PhotoStoryContract.PhotoStoryModel model;

    PhotoStoryPresenter(PhotoStoryContract.PhotoStoryModeView mView)
    {
        this.mPhotoStoryModeView = mView;
        // Each presenter builds and owns its own model instance.
        model = new PhotoStoryModel();
    }

    @Override
    public void noInterNet() {
    }

    @Override
    public void onNoItem() {
    }

    @Override
    public void onSuccess(PhotoStoryEntity entity) {
        mPhotoStoryModeView.onSuccess(entity);
    }

    @Override
    public void onFailure(String msg, ErrorCode errorCode) {
        mPhotoStoryModeView.onFailure(msg, errorCode);
    }

    @Override
    public void getPhotoStoryData(String id) {
        model.getPhotoStoryData(id,this);
    }
}
