/*
 * Defines the view, presenter and model for loading the list of users who made a recipe, keyed by
 * the recipe id.
 */
package com.calriro.timesrecipes.madeIt;

import com.calriro.timesrecipes.callback.IViewListener;

public class OtherUserContract {

    interface OtherUserView extends IViewListener {
        void onSuccess(OtherUserListEntity apiResponse);
    }

    interface OtherUserPresent {
        void getOtherUserData(String id);
    }

    interface OtherUserModel {
        void getOtherUserData(String id, OtherUserView madeItView);
    }
}
