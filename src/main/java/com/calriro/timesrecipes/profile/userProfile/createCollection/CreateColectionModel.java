/*
 * Sends a create-collection request through the shared network client and relays the outcome to
 * the given listener: a success delivers the returned collection list, and an error goes to
 * onFailure with its message and error code.
 */
package com.calriro.timesrecipes.profile.userProfile.createCollection;

import com.calriro.timesrecipes.network.AppLib;
import com.calriro.timesrecipes.network.ErrorCode;
import com.calriro.timesrecipes.network.callback.UiCallBack;
import com.calriro.timesrecipes.profile.userProfile.profileCollection.CollectionEntity;

import java.util.List;

public class CreateColectionModel implements CreateCollectionContract.CreateCollectionModel{
    @Override
    public void CreateCollectionData(String collectionname, String collectiondesc, final CreateCollectionContract.CreateCollectionView listener) {
        // The callback holds the listener passed in, so results reach whoever started the request,
        // here the presenter.
        AppLib.getAppLib().getNetworkClient().createCollection(collectionname,collectiondesc, new UiCallBack<List<CollectionEntity>>() {
            @Override
            public void onSuccess(List<CollectionEntity> collectionEntityList) {
                listener.onSuccess(collectionEntityList);
            }

            @Override
            public void onError(String message, ErrorCode errorCode) {
                listener.onFailure(message,errorCode);
            }
        });
    }
}
