/*
 * Holds the recipe and article lists of one search result; SerializedName maps the capitalised
 * JSON keys Recipes and Articles onto these fields, and each is an ItemListResult.
 */
package com.calriro.timesrecipes.search.entites;

import com.google.gson.annotations.SerializedName;
import com.calriro.timesrecipes.common.entites.ItemListResult;

import java.io.Serializable;

public class SelectedSearchItemResult implements Serializable {

    @SerializedName("Recipes")
    private ItemListResult recipes;

    @SerializedName("Articles")
    private ItemListResult articles;

    public ItemListResult getRecipes() {
        return recipes;
    }

    public void setRecipes(ItemListResult recipes) {
        this.recipes = recipes;
    }

    public ItemListResult getArticles() {
        return articles;
    }

    public void setArticles(ItemListResult articles) {
        this.articles = articles;
    }
}
