/*
 * Groups the photo-story interfaces: the presenter requests data by id, and the model fetches it
 * and reports back through a view callback that also extends IViewListener.
 */
package com.calriro.timesrecipes.home.articles.photostory;

import com.calriro.timesrecipes.callback.IViewListener;

public class PhotoStoryContract {

    interface PhotoStoryPresent{

        void getPhotoStoryData(String id);
    }

    interface PhotoStoryModel{

        void getPhotoStoryData(String id, PhotoStoryModeView photoStoryModeView);
    }

    interface PhotoStoryModeView extends IViewListener{

        void onSuccess(PhotoStoryEntity photoStoryEntity);

    }
}
