package com.calriro.timesrecipes.addRecipe.entity;

import com.library.basemodels.BusinessObject;
import com.calriro.timesrecipes.common.entites.Item;

import java.util.List;

/**
 * Groups of recipe info (Cuisines, Course, Festival...), each a name with its selectable items.
 */

public class RecipeInfo extends BusinessObject {
    List<RecipeInfoItem> recipeInfo;

    public List<RecipeInfoItem> getRecipeInfo() {
        return recipeInfo;
    }

    public static class RecipeInfoItem extends BusinessObject {
        String name;
        List<Item> items;

        public String getName() {
            return name;
        }

        public List<Item> getItems() {
            return items;
        }
    }
}
