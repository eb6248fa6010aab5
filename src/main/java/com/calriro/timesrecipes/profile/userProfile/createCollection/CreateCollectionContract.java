/*
 * Groups the interfaces of the create-collection flow: a presenter entry point taking a name and
 * description, a view callback receiving the resulting collection list, and a model that runs the
 * request. The view interface extends IViewListener, so implementers must also handle the failure,
 * no-internet and no-item callbacks.
 */
package com.calriro.timesrecipes.profile.userProfile.createCollection;

import com.calriro.timesrecipes.callback.IViewListener;
import com.calriro.timesrecipes.profile.userProfile.profileCollection.CollectionEntity;

import java.util.List;

public class CreateCollectionContract {
    interface CreateCollectionPresent{
        void getCreateCollectionData(String collectionname,String collectiondesc);
    }

     public interface CreateCollectionView extends IViewListener{
        void onSuccess(List<CollectionEntity> collectionEntities);
    }

    interface CreateCollectionModel {
        void CreateCollectionData(String collectionname,String collectiondesc, final CreateCollectionView listener);
    }
}
