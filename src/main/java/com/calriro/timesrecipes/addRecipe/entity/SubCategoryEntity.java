package com.calriro.timesrecipes.addRecipe.entity;

/**
 * Pre-work data response. No caller reads any field from it.
 */

public class SubCategoryEntity {
}
