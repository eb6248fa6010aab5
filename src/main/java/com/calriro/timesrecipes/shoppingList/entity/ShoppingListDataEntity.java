package com.calriro.timesrecipes.shoppingList.entity;

import com.calriro.timesrecipes.aalisting.common.model.MasterFoodObject;

/**
 * One recipe of the shopping list with its ingredients. The upload reply uses the same class and
 * carries only the id of the uploaded file.
 */
public class ShoppingListDataEntity extends MasterFoodObject {
    String id;
    String title;
    String msid;
    ShoppingList shoppingList;

    @Override
    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getMsId() {
        return msid;
    }

    public ShoppingList getShoppingList() {
        return shoppingList;
    }

    /**
     * Shown by ShoppingListFragment's own view provider, which does not read the template.
     */
    @Override
    public String getTemplateName() {
        return "shopping_list";
    }
}
