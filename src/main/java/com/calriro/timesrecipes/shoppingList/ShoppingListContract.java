/*
 * Groups the shopping-list view, presenter and model interfaces: the model fetches the data and
 * reports to a ShoppingListView callback, whose onSuccess receives the list of
 * ShoppingListDataEntity.
 */
package com.calriro.timesrecipes.shoppingList;

import com.calriro.timesrecipes.callback.IViewListener;
import com.calriro.timesrecipes.shoppingList.entity.ShoppingListDataEntity;

import java.util.ArrayList;

public class ShoppingListContract {

    public interface ShoppingListView extends IViewListener {
        void onSuccess(ArrayList<ShoppingListDataEntity> mShoppingListDataEntity);
    }

    interface ShoppingListPresent {
        void getShoppingListData();
    }

    interface ShoppingListModel {
        void getShoppingListData(ShoppingListView callback);
    }
}
