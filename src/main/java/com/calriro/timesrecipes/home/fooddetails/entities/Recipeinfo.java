/*
 * Serializable holder for a recipe's classification and timing details, filled by Gson from the
 * keys named by @SerializedName. Every value stays a String, so minutes, calories and servings
 * must be parsed by callers, who also have to handle null when a key is missing.
 */
package com.calriro.timesrecipes.home.fooddetails.entities;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Recipeinfo implements Serializable {

    @SerializedName("cuisine")
    private String cuisine;

    @SerializedName("cookingskill")
    private String cookingskill;

    @SerializedName("course")
    private String course;

    /**
     * Text, not an int; e.g. "15" must be parsed before it can be added to cookingtimeinminutes,
     * and nothing here computes a total.
     */
    @SerializedName("preparationtimeinminutes")
    private String preparationtimeinminutes;

    @SerializedName("cookingtimeinminutes")
    private String cookingtimeinminutes;

    /**
     * Kept as received; no unit or numeric check is applied.
     */
    @SerializedName("calories")
    private String calories;

    @SerializedName("mainingredient")
    private String mainingredient;

    private String recipetype;

    @SerializedName("dietaryneeds")
    private String dietaryneeds;

    @SerializedName("festival")
    private String festival;

    @SerializedName("occasion")
    private String occasion;

    @SerializedName("cookingmethod")
    private String cookingmethod;

    /**
     * The JSON key is "serving" while the field and accessors say servingCount; renaming the field
     * keeps parsing intact, but changing the annotation does not.
     */
    @SerializedName("serving")
    private String servingCount;

    public String getServingCount() {
        return servingCount;
    }

    public void setServingCount(String servingCount) {
        this.servingCount = servingCount;
    }

    public String getCuisine() {
        return cuisine;
    }

    public void setCuisine(String cuisine) {
        this.cuisine = cuisine;
    }

    public String getCookingskill() {
        return cookingskill;
    }

    public void setCookingskill(String cookingskill) {
        this.cookingskill = cookingskill;
    }

    public String getCourse() {
        return course;
    }

    public void setCourse(String course) {
        this.course = course;
    }

    public String getPreparationtimeinminutes() {
        return preparationtimeinminutes;
    }

    public void setPreparationtimeinminutes(String preparationtimeinminutes) {
        this.preparationtimeinminutes = preparationtimeinminutes;
    }

    public String getCookingtimeinminutes() {
        return cookingtimeinminutes;
    }

    public void setCookingtimeinminutes(String cookingtimeinminutes) {
        this.cookingtimeinminutes = cookingtimeinminutes;
    }

    public String getCalories() {
        return calories;
    }

    public void setCalories(String calories) {
        this.calories = calories;
    }

    public String getMainingredient() {
        return mainingredient;
    }

    public void setMainingredient(String mainingredient) {
        this.mainingredient = mainingredient;
    }


    public String getDietaryneeds() {
        return dietaryneeds;
    }

    public void setDietaryneeds(String dietaryneeds) {
        this.dietaryneeds = dietaryneeds;
    }

    public String getFestival() {
        return festival;
    }

    public void setFestival(String festival) {
        this.festival = festival;
    }

    public String getOccasion() {
        return occasion;
    }

    public void setOccasion(String occasion) {
        this.occasion = occasion;
    }

    public String getCookingmethod() {
        return cookingmethod;
    }

    public void setCookingmethod(String cookingmethod) {
        this.cookingmethod = cookingmethod;
    }

    public String getRecipetype() {
        return recipetype;
    }


}
