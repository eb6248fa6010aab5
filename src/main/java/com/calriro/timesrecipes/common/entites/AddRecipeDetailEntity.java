package com.calriro.timesrecipes.common.entites;

import com.library.basemodels.BusinessObject;

/**
 * Detail block of DrinkOrRecipeEntity. No caller reads any field from it.
 */
public class AddRecipeDetailEntity extends BusinessObject {
}
