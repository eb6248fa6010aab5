/*
 * Holds a set of recipe filter values, one string per category: cuisine, cuisine type, main
 * ingredient, course, occasion, dietary needs, cooking method, cooking skill and festival. Each
 * field is read and written only through its plain getter and setter. Gson's @SerializedName gives
 * each field the capitalized JSON key it is read from and written to, so the Java names can change
 * without changing the wire format.
 */
package com.calriro.timesrecipes.common.entites;

import com.google.gson.annotations.SerializedName;
import com.library.basemodels.BusinessObject;

/**
 * Every field is a String with no default value, so Gson leaves a field null when its key is
 * absent from the JSON, and callers must allow for null as well as empty text.
 */
public class Params extends BusinessObject {
    @SerializedName("Cuisine")
    private String cuisine;
    @SerializedName("CuisineType")
    private String cuisineType;
    @SerializedName("FoodsMainIngredient")
    private String foodsMainIngredient;
    @SerializedName("FoodsCourseType")
    private String foodsCourseType;
    @SerializedName("FoodsOccasion")
    private String foodsOccasion;
    @SerializedName("FoodsDietaryNeeds")
    private String foodsDietaryNeeds;
    @SerializedName("FoodsCookingMethod")
    private String foodsCookingMethod;
    @SerializedName("FoodsCookingSkill")
    private String foodsCookingSkill;

    /**
     * Festival sits apart from the Foods-prefixed keys but is mapped the same way, under the key
     * Festival.
     */
    @SerializedName("Festival")
    private String festival;

    public String getCuisine() {
        return cuisine;
    }

    public void setCuisine(String cuisine) {
        this.cuisine = cuisine;
    }

    public String getCuisineType() {
        return cuisineType;
    }

    public void setCuisineType(String cuisineType) {
        this.cuisineType = cuisineType;
    }

    public String getFoodsMainIngredient() {
        return foodsMainIngredient;
    }

    public void setFoodsMainIngredient(String foodsMainIngredient) {
        this.foodsMainIngredient = foodsMainIngredient;
    }

    public String getFoodsCourseType() {
        return foodsCourseType;
    }

    public void setFoodsCourseType(String foodsCourseType) {
        this.foodsCourseType = foodsCourseType;
    }

    public String getFoodsOccasion() {
        return foodsOccasion;
    }

    public void setFoodsOccasion(String foodsOccasion) {
        this.foodsOccasion = foodsOccasion;
    }

    public String getFoodsDietaryNeeds() {
        return foodsDietaryNeeds;
    }

    public void setFoodsDietaryNeeds(String foodsDietaryNeeds) {
        this.foodsDietaryNeeds = foodsDietaryNeeds;
    }

    public String getFoodsCookingMethod() {
        return foodsCookingMethod;
    }

    public void setFoodsCookingMethod(String foodsCookingMethod) {
        this.foodsCookingMethod = foodsCookingMethod;
    }

    public String getFoodsCookingSkill() {
        return foodsCookingSkill;
    }

    public void setFoodsCookingSkill(String foodsCookingSkill) {
        this.foodsCookingSkill = foodsCookingSkill;
    }

    public String getFestival() {
        return festival;
    }

    public void setFestival(String festival) {
        this.festival = festival;
    }
}
