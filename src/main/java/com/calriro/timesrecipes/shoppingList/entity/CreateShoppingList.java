package com.calriro.timesrecipes.shoppingList.entity;

/**
 * Reply of create-shopping-list, like and add/save recipe or drink: the id of what was created.
 */
public class CreateShoppingList {
    int id;

    public int getId() {
        return id;
    }

    public String getIdString() {
        return String.valueOf(id);
    }
}
