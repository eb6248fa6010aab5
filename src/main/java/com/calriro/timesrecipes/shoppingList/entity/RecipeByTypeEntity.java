/*
 * Gson fills groceryStore from the "Grocery Store" key. @Expose on steps matters only to a Gson
 * instance built to require it, and such an instance would skip groceryStore.
 */
package com.calriro.timesrecipes.shoppingList.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class RecipeByTypeEntity {
    @SerializedName("Grocery Store")
    GroceryStore groceryStore;

    @Expose
    HashMap<String, IngredientListItems> steps;

    public HashMap<String, IngredientListItems> getSteps() {
        return steps;
    }

    public void setSteps(HashMap<String, IngredientListItems> steps) {
        this.steps = steps;
    }
}
