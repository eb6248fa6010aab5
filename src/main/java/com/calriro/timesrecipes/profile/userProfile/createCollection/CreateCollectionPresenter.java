/*
 * Sits between a view and CreateColectionModel. getCreateCollectionData gives the name and
 * description to the model with the presenter itself as listener, and the presenter implements the
 * view interface so it can be that listener, passing success and failure on to the wrapped view.
 */
package com.calriro.timesrecipes.profile.userProfile.createCollection;

import com.calriro.timesrecipes.network.ErrorCode;
import com.calriro.timesrecipes.profile.userProfile.profileCollection.CollectionEntity;

import java.util.List;

public class CreateCollectionPresenter implements  CreateCollectionContract.CreateCollectionView,CreateCollectionContract.CreateCollectionPresent{
    private CreateCollectionContract.CreateCollectionView mAddCollectionView;
    private CreateCollectionContract.CreateCollectionModel mAddCollectionModel;

    public CreateCollectionPresenter(CreateCollectionContract.CreateCollectionView creramCollectionView) {
        mAddCollectionView=creramCollectionView;
        // Each presenter makes its own model instance.
        mAddCollectionModel=new CreateColectionModel();
    }

    @Override
    public void onSuccess(List<CollectionEntity> collectionEntities) {
        mAddCollectionView.onSuccess(collectionEntities);
    }

    @Override
    public void onFailure(String errorMessage, ErrorCode error) {
        mAddCollectionView.onFailure(errorMessage, error);
    }

    /**
     * noInterNet and onNoItem are not passed on, so the wrapped view never gets these callbacks
     * through this presenter.
     */
    @Override
    public void noInterNet() {

    }

    @Override
    public void onNoItem() {

    }

    @Override
    public void getCreateCollectionData(String collectionname, String collectiondesc) {
        // Passing this rather than the view routes results back through onSuccess and onFailure
        // above.
        mAddCollectionModel.CreateCollectionData(collectionname,collectiondesc,this);
    }
}
