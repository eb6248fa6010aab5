/*
 * Recipe item inside a user collection, mapped by Gson from lower-case server keys onto a shared
 * food object model. ItemListingAdapter reads its title, image id, preparation time and cuisine
 * type to fill a grid cell. It also reads the inherited id and the fixed template name "recipe" to
 * open the detail screen.
 */
package com.calriro.timesrecipes.profile.userProfile.profileCollection;

import com.google.gson.annotations.SerializedName;
import com.calriro.timesrecipes.aalisting.common.model.MasterFoodObject;

import java.io.Serializable;

/**
* Generate class for recipe Details data from server
 */
public class CollectionIngredient extends MasterFoodObject implements Serializable {

    public int getPreparationTimeInMinutes() {
        return preparationTimeInMinutes;
    }

    public void setPreparationTimeInMinutes(int preparationTimeInMinutes) {
        this.preparationTimeInMinutes = preparationTimeInMinutes;
    }

    public int getCookingTimeInMinutes() {
        return cookingTimeInMinutes;
    }

    public void setCookingTimeInMinutes(int cookingTimeInMinutes) {
        this.cookingTimeInMinutes = cookingTimeInMinutes;
    }

    public String getCuisineType() {
        return cuisineType;
    }

    public void setCuisineType(String cuisineType) {
        this.cuisineType = cuisineType;
    }

    public String getMsId() {
        return msId;
    }

    public void setMsId(String msId) {
        this.msId = msId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRecipeType() {
        return recipeType;
    }

    public void setRecipeType(String recipeType) {
        this.recipeType = recipeType;
    }

    public String getImageId() {
        return ImageId;
    }

    public void setImageId(String imageId) {
        ImageId = imageId;
    }

    @SerializedName("preparationtimeinminutes")
    private int preparationTimeInMinutes;
    @SerializedName("cookingtimeinminutes")
    private int cookingTimeInMinutes;
    @SerializedName("cuisinetype")
    private String cuisineType;
    @SerializedName("msid")
    private String msId;
    private String title;
    @SerializedName("recipetype")
    private String recipeType;
    /**
     * Holds only an image id, not a URL; ItemListingAdapter turns it into a URL with
     * FoodUtils.getImageUrl before loading the image.
     */
    @SerializedName("image_msid")
    private String ImageId;
    @Override
    public String getTemplateName() {
        return "recipe";
    }

}
