/*
 * Holds the list of ingredient items that RecipeByTypeEntity fills from the "Grocery Store" key.
 */
package com.calriro.timesrecipes.shoppingList.entity;

import java.util.List;

public class GroceryStore {
     List<IngredientListItems> ingredient;
}
