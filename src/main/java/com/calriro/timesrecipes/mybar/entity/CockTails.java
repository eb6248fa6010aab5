/*
 * Wraps a single CocktailsBean in a cocktails field with a getter and a setter.
 */
package com.calriro.timesrecipes.mybar.entity;

public class CockTails {

    private CocktailsBean cocktails;

    public CocktailsBean getCocktails() {
        return cocktails;
    }

    public void setCocktails(CocktailsBean cocktails) {
        this.cocktails = cocktails;
    }


}
