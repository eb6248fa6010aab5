/*
 * Fetches a user's collections through the app's shared network client and relays the outcome to
 * the given listener. On success it passes on the list; on failure it passes the error message and
 * ErrorCode.
 */
package com.calriro.timesrecipes.profile.userProfile.profileCollection;

import com.calriro.timesrecipes.discover.DiscoverDataModel;
import com.calriro.timesrecipes.network.AppLib;
import com.calriro.timesrecipes.network.ErrorCode;
import com.calriro.timesrecipes.network.callback.UiCallBack;

import java.util.List;

public class ProfileCollectionModel implements ProfileCollectionContract.ProfileCollectionDataModel{
    @Override
    public void getProfileCollectionData(DiscoverDataModel model, ProfileCollectionContract.ProfileCollectionDataView profileCollectionDataListener) {
        // The DiscoverDataModel goes to the network client unchanged, and the listener is called
        // only from this callback, so the method itself returns nothing.
        AppLib.getAppLib().getNetworkClient().getProfileCollectionData(model,new UiCallBack<List<CollectionEntity>>() {
            @Override
            public void onSuccess(List<CollectionEntity> response) {
                profileCollectionDataListener.onSuccess(response);
            }
            @Override
            public void onError(String errorMessage, ErrorCode code) {
                profileCollectionDataListener.onFailure(errorMessage, code);
            }
        });

    }
}
