/*
 * Serializable holder for the IngredientListEntity list that ServingEntity exposes as its result.
 * Its accessors pass the list reference through unchanged.
 */
package com.calriro.timesrecipes.shoppingList.entity;

import java.io.Serializable;
import java.util.List;

public class resultEntity implements Serializable {
    List<IngredientListEntity> ingredient;

    public List<IngredientListEntity> getIngredient() {
        return ingredient;
    }

    public void setIngredient(List<IngredientListEntity> ingredient) {
        this.ingredient = ingredient;
    }
}
