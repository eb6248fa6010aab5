/*
 * Groups the three roles of the profile collection screen: a view that receives the fetched
 * collections or a failure, a model that fetches them for a listener, and a presenter that takes
 * the request.
 */
package com.calriro.timesrecipes.profile.userProfile.profileCollection;

import com.calriro.timesrecipes.callback.IViewListener;
import com.calriro.timesrecipes.discover.DiscoverDataModel;

import java.util.List;

public class ProfileCollectionContract {
    public  interface   ProfileCollectionDataView extends IViewListener {
        void onSuccess(List<CollectionEntity> responseObject);

    }
    interface  ProfileCollectionDataModel {
        void getProfileCollectionData(DiscoverDataModel model, ProfileCollectionDataView profileCollectionDataListener);

    }
    interface  ProfileCollectionDataPresent {
        void getProfileCollectionData( DiscoverDataModel model);

    }
}
