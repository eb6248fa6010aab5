/*
 * Groups the roles of the video-details feature. The model fetches by id and reports to a
 * view-type listener, the presenter starts the fetch, and the view receives success and error plus
 * the IViewListener callbacks.
 */
package com.calriro.timesrecipes.home.food;

import com.calriro.timesrecipes.callback.IViewListener;
import com.calriro.timesrecipes.common.entites.ItemListResult;
import com.calriro.timesrecipes.network.ErrorCode;

public class VideoDetailsContract {

    interface VideoDetailsDataModel{

        void getVideoDetailData(String idbn,VideoDetailsDataView VideoDetailsDataListener);

    }
    interface VideoDetailsDataPresent{

        void getVideoDetailData(String id);
    }
    public interface VideoDetailsDataView extends IViewListener{

        void onSuccess(ItemListResult itemListResult);
        void onError(String error, ErrorCode errorCode);


    }
}
