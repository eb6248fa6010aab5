/*
 * Holds a list of ShoppingListDataEntity. The getter returns null until the setter runs, and both
 * pass the same list reference through.
 */
package com.calriro.timesrecipes.shoppingList.entity;

import java.util.List;

public class ShoppingListEntity {
    private List<ShoppingListDataEntity> mShoppingListDataEntities;

    public List<ShoppingListDataEntity> getShoppingListDataEntities() {
        return mShoppingListDataEntities;
    }

    public void setShoppingListDataEntities(List<ShoppingListDataEntity> pShoppingListDataEntities) {
        this.mShoppingListDataEntities = pShoppingListDataEntities;
    }
}
