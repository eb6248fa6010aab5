/*
 * Declares the like-data contract: a presenter entry point taking a user id, recipe id and flag, a
 * view that receives a shopping-list result or a failure, and a model that reports to that view.
 */
package com.calriro.timesrecipes.common.likeRecipe;

import com.calriro.timesrecipes.callback.IViewListener;
import com.calriro.timesrecipes.shoppingList.entity.CreateShoppingList;

import java.util.List;

public class LikeContract {

    interface LikePresent {
        void getLikeData(String userId, String recipeId, boolean apikey);
    }

    public interface LikeView extends IViewListener {
        void LikeSuccess(List<CreateShoppingList> mFeedResponses);
    }

    interface LikeDataModel {
        void getLikeData(String userId, String recipeId, boolean apikey, LikeContract.LikeView likeView);
    }
}
