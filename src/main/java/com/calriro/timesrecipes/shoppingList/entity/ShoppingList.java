/*
 * Serializable holder for a list of IngredientListItems. Its getter and setter pass the list
 * reference straight through.
 */
package com.calriro.timesrecipes.shoppingList.entity;

import java.io.Serializable;
import java.util.List;

public class ShoppingList implements Serializable {
    List<IngredientListItems> ingredient;

    public List<IngredientListItems> getIngredient() {
        return ingredient;
    }

    public void setIngredient(List<IngredientListItems> ingredient) {
        this.ingredient = ingredient;
    }
}
