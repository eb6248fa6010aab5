/*
 * Carries the form data for adding either a drink or a recipe: names, type, category, description,
 * serving, prep and cooking times, media ids and paths, ingredient and method lists, detail rows
 * and several tag lists of Item. It is a plain holder with no logic. Every getter returns the
 * field as stored and every setter replaces it, so list fields are the caller's own lists and stay
 * null until set. Several accessors use names that differ from their fields, such as
 * getServingCount for serving and getOccasion for occassion.
 */
package com.calriro.timesrecipes.addRecipe.entity;

import com.library.basemodels.BusinessObject;
import com.calriro.timesrecipes.common.entites.AddRecipeDetailEntity;
import com.calriro.timesrecipes.common.entites.Item;

import java.util.List;

/**
 * Entity for adding a drink or a recipe
 */

public class DrinkOrRecipeEntity extends BusinessObject {

    /**
     * Private, unlike most sibling fields, which are package-private and so readable directly by
     * other classes in this package.
     */
    private String type;
    String mDrinkType;

    String mDrinkName;
    String mCategory;
    List<IngredientEntity> ingredients;

    List<MethodEntity> method;

    private String id;

    public List<IngredientEntity> getIngredients() {
        return ingredients;
    }

    public void setIngredients(List<IngredientEntity> ingredients) {
        this.ingredients = ingredients;
    }


    String serving;
    String email;
    String youtubeid;


    /**
     * Overrides the BusinessObject accessor to return this class's private id.
     */
    @Override
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Reads prepTimeHour, which is declared further down and stays -1 until setPrepTimeHour runs.
     */
    public int getPrepTimeHour() {
        return prepTimeHour;
    }

    public void setPrepTimeHour(int prepTimeHour) {
        this.prepTimeHour = prepTimeHour;
    }

    public int getPrepTimeMin() {
        return prepTimeMin;
    }

    public void setPrepTimeMin(int prepTimeMin) {
        this.prepTimeMin = prepTimeMin;
    }

    public int getCookingTimeHour() {
        return cookingTimeHour;
    }

    public void setCookingTimeHour(int cookingTimeHour) {
        this.cookingTimeHour = cookingTimeHour;
    }

    public int getCookingTimeMin() {
        return cookingTimeMin;
    }

    public void setCookingTimeMin(int cookingTimeMin) {
        this.cookingTimeMin = cookingTimeMin;
    }
    /**
     * Cooking hours and minutes start at -1 rather than 0, so a stored 0 can only come from a
     * setter. The two parts are held separately, with no conversion between them.
     */
    private int cookingTimeHour = -1;
    private int cookingTimeMin = -1;

    public String getYoutubeid() {
        return youtubeid;
    }

    public void setYoutubeid(String youtubeid) {
        this.youtubeid = youtubeid;
    }


    String recipeName;
    String description;
    /**
     * Prep hours and minutes also start at -1. Nothing here checks that minutes stay below 60 or
     * that values are non-negative.
     */
    private int prepTimeHour = -1;
    private int prepTimeMin = -1;


    String imageId;

    public String getRecipeName() {
        return recipeName;
    }

    public void setRecipeName(String recipeName) {
        this.recipeName = recipeName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }


    /**
     * Backed by the serving field, so this pair is the only way to reach serving from outside the
     * package.
     */
    public String getServingCount() {
        return serving;
    }

    public void setServingCount(String serving) {
        this.serving = serving;
    }

    public String getImageId() {
        return imageId;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    String videoId;


    List<AddRecipeDetailEntity> details;

    /**
     * The getter carries an m prefix that its setter setDetails lacks; both use the details field.
     */
    public List<AddRecipeDetailEntity> getmDetails() {
        return details;
    }

    public void setDetails(List<AddRecipeDetailEntity> details) {
        this.details = details;
    }


    /**
     * Set through setmFlavourProfile and held as one string, not as a list like the tag fields
     * below.
     */
    String mFlavourProfile;//Flavour PROFILE

    String mGlass;//glass


    public String getCategory() {
        return mCategory;
    }

    public void setCategory(String category) {
        this.mCategory = category;
    }

    public List<MethodEntity> getMethod() {
        return method;
    }

    public void setMethod(List<MethodEntity> method) {
        this.method = method;
    }

    public String getDrinkType() {
        return mDrinkType;
    }

    public void setDrinkType(String drinkType) {
        this.mDrinkType = drinkType;
    }

    public String getDrinkName() {
        return mDrinkName;
    }

    public void setDrinkName(String drinkName) {
        this.mDrinkName = drinkName;
    }

    /**
     * Tag lists are held as Item objects, unlike RecipeEntity, which keeps the same categories as
     * plain strings.
     */
    List<Item> dietryneeds;
    List<Item> course;
    List<Item> occassion;
    List<Item> cookmethod;
    List<Item> festival;
    List<Item> cuisine;
    List<Item> cuisinetype;
    String videoPath;

    public List<Item> getDietryNeeds() {
        return dietryneeds;
    }

    public void setDietryNeeds(List<Item> dietryneeds) {
        this.dietryneeds = dietryneeds;
    }

    public List<Item> getCourse() {
        return course;
    }

    public void setCourse(List<Item> course) {
        this.course = course;
    }

    /**
     * Reads the occassion field despite the different spelling in the method name; setOccasion
     * writes the same field.
     */
    public List<Item> getOccasion() {
        return occassion;
    }

    public void setOccasion(List<Item> occassion) {
        this.occassion = occassion;
    }

    public List<Item> getCookMethod() {
        return cookmethod;
    }

    public void setCookMethod(List<Item> cookmethod) {
        this.cookmethod = cookmethod;
    }

    public List<Item> getFestival() {
        return festival;
    }

    public void setFestival(List<Item> festival) {
        this.festival = festival;
    }

    public List<Item> getCuisine() {
        return cuisine;
    }

    public void setCuisine(List<Item> cuisine) {
        this.cuisine = cuisine;
    }

    public List<Item> getCuisinetype() {
        return cuisinetype;
    }

    public void setCuisinetype(List<Item> cuisinetype) {
        this.cuisinetype = cuisinetype;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    String imagePath;

    /**
     * prework holds plain strings, not Item objects like the tag lists above.
     */
    public List<String> getPrework() {
        return prework;
    }

    public void setPrework(List<String> prework) {
        this.prework = prework;
    }

    List<String> prework;

    /**
     * getmGlass and setmGlass keep the field's m prefix, unlike getCategory and getDrinkName for
     * mCategory and mDrinkName.
     */
    public String getmGlass() {
        return mGlass;
    }

    public void setmGlass(String mGlass) {
        this.mGlass = mGlass;
    }

    public String getmFlavourProfile() {
        return mFlavourProfile;
    }
    public void setmFlavourProfile(String flavourProfile) {
        this.mFlavourProfile = flavourProfile;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

}
