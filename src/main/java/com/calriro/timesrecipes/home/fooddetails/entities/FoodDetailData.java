/*
 * Wraps the parsed detail response: Gson fills recipeData from the JSON key "it", and callers read
 * it back through getRecipeData.
 */
package com.calriro.timesrecipes.home.fooddetails.entities;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FoodDetailData implements Serializable {

    @SerializedName("it")
    private RecipeData recipeData;

    public RecipeData getRecipeData() {
        return recipeData;
    }
}
