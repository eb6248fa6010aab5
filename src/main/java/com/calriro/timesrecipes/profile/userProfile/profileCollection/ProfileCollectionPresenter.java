/*
 * Connects a profile collection view to a ProfileCollectionModel that the presenter creates
 * itself. The presenter passes itself to the model as the listener. The network result comes back
 * through onSuccess or onFailure here and is handed on to the stored view. noInterNet and onNoItem
 * stop here and do not reach the view.
 */
package com.calriro.timesrecipes.profile.userProfile.profileCollection;

import com.calriro.timesrecipes.discover.DiscoverDataModel;
import com.calriro.timesrecipes.network.ErrorCode;

import java.util.List;

public class ProfileCollectionPresenter implements ProfileCollectionContract.ProfileCollectionDataPresent , ProfileCollectionContract.ProfileCollectionDataView{

    private ProfileCollectionContract.ProfileCollectionDataModel mCollectionDataModel;
    private ProfileCollectionContract.ProfileCollectionDataView mCollectionDataView;
    public ProfileCollectionPresenter(ProfileCollectionContract.ProfileCollectionDataView collectionDataView) {
        this.mCollectionDataView = collectionDataView;
        mCollectionDataModel = new ProfileCollectionModel();
    }

    @Override
    public void getProfileCollectionData(DiscoverDataModel model) {
        // Passing this rather than the view keeps the presenter between model and view for both
        // outcomes.
        mCollectionDataModel.getProfileCollectionData(model, this);
    }

    @Override
    public void onSuccess(List<CollectionEntity> responseObject) {
        mCollectionDataView.onSuccess(responseObject);
    }

    @Override
    public void onFailure(String errorMessage, ErrorCode code) {
        mCollectionDataView.onFailure(errorMessage, code);
    }


    @Override
    public void noInterNet() {

    }

    @Override
    public void onNoItem() {

    }
}
