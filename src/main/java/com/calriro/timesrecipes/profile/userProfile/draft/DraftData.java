/*
 * Holds one draft recipe, with optional beverage fields, as Gson maps it from server JSON.
 * Ingredients, steps, tag lists and video each sit in a nested wrapper under a "data" key. The
 * list getters unwrap these wrappers and return a new empty list when the wrapper or its list is
 * missing or empty, so callers can iterate without null checks. Video ids equal to "Undefined" in
 * any case come back as an empty string, and getTemplateName returns the draft's type.
 */
package com.calriro.timesrecipes.profile.userProfile.draft;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.calriro.timesrecipes.aalisting.common.model.MasterFoodObject;
import com.calriro.timesrecipes.addRecipe.entity.IngredientEntity;

import java.io.Serializable;
import java.util.ArrayList;

public class DraftData extends MasterFoodObject {

    /**
     * Maps the JSON key "_id".
     */
    @SerializedName("_id")
    private String id;

    private String type;
    private String recipename, email;

    private String recipeimage;
    private String aboutrecipe;
    private String serving;

    private String preptime;
    private String cooktime;

    private String cuisine;
    private String cuisinetype;

    /**
     * Maps the JSON key "SU_ID".
     */
    @SerializedName("SU_ID")
    private String surveyId;

    private String bevimage;
    private String bevglass;
    private String bevname;
    private String bevtype;
    private String bevflavor;
    private String bevcategory;


    @SerializedName("ingredients")
    private IngredientListObject ingredientListObject;

    @SerializedName("steps")
    private StepsListObject stepsListObject;

    /**
     * The serialized names keep the JSON keys' own spelling, which the field names follow.
     */
    @SerializedName("dietryneeds")
    private DataStringList dietryNeedsListObject;

    @SerializedName("course")
    private DataStringList courseListObject;

    @SerializedName("occassion")
    private DataStringList occassionListObject;

    @SerializedName("cookmethod")
    private DataStringList cookMethodListObject;


    @SerializedName("recipevideo")
    private DraftRecipeVideoObject draftRecipeVideoObject;

    public String getCuisinetype() {
        return cuisinetype;
    }

    public String getCuisine() {
        return cuisine;
    }

    public DraftRecipeVideoObject getDraftRecipeVideoObject() {
        return draftRecipeVideoObject;
    }

    /**
     * A non-empty list is the wrapper's own instance, so changes to it change the draft; otherwise
     * a fresh list comes back each call that is not stored, so additions to it are lost.
     */
    public ArrayList<String> getDietryNeedsStringList() {
        if(dietryNeedsListObject != null && dietryNeedsListObject.getStringList() != null
                && dietryNeedsListObject.getStringList().size() > 0){
            return dietryNeedsListObject.getStringList();
        }
        return new ArrayList<>();
    }

    public ArrayList<String> getCourseStringList() {
        if(courseListObject != null && courseListObject.getStringList() != null
                && courseListObject.getStringList().size() > 0){
            return courseListObject.getStringList();
        }
        return new ArrayList<>();
    }

    public ArrayList<String> getOccassionStringList() {
        if(occassionListObject != null && occassionListObject.getStringList() != null
                && occassionListObject.getStringList().size() > 0) {
            return occassionListObject.getStringList();
        }
        return new ArrayList<>();
    }

    public ArrayList<String> getCookMethodStringList() {
        if(cookMethodListObject != null && cookMethodListObject.getStringList() != null
                && cookMethodListObject.getStringList().size() > 0){
            return cookMethodListObject.getStringList();
        }
        return new ArrayList<>();
    }

    @Override
    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getEmail() {
        return email;
    }

    public String getRecipename() {
        return recipename;
    }

    public String getRecipeimage() {
        return recipeimage;
    }

    public String getAboutrecipe() {
        return aboutrecipe;
    }

    public String getServing() {
        return serving;
    }

    public String getPreptime() {
        return preptime;
    }

    public String getCooktime() {
        return cooktime;
    }

    public String getSurveyId() {
        return surveyId;
    }

    public String getBevimage() {
        return bevimage;
    }

    public String getBevglass() {
        return bevglass;
    }

    public String getBevname() {
        return bevname;
    }

    public String getBevtype() {
        return bevtype;
    }

    public String getBevflavor() {
        return bevflavor;
    }

    public String getBevcategory() {
        return bevcategory;
    }

    /**
     * Follows the same unwrap-or-empty rule as the string-list getters.
     */
    public ArrayList<IngredientEntity> getIngredients(){
        if(ingredientListObject != null && ingredientListObject.getIngredientEntities() != null
                && ingredientListObject.getIngredientEntities().size() > 0){
            return ingredientListObject.getIngredientEntities();
        }
        return new ArrayList<>();
    }

    public ArrayList<DraftStep> getSteps(){
        if(stepsListObject != null && stepsListObject.getStepsArrayList() != null
                && stepsListObject.getStepsArrayList().size() > 0){
            return stepsListObject.getStepsArrayList();
        }
        return new ArrayList<>();
    }

    /**
     * The template name is the draft's type field.
     */
    @Override
    public String getTemplateName() {
        return getType();
    }

    public class IngredientListObject implements Serializable{
        @SerializedName("data")
        ArrayList<IngredientEntity> ingredientEntities = new ArrayList<>();

        public ArrayList<IngredientEntity> getIngredientEntities() {
            return ingredientEntities;
        }
    }

    public class StepsListObject implements Serializable{
        @SerializedName("data")
        ArrayList<DraftStep> stepsArrayList = new ArrayList<>();

        public ArrayList<DraftStep> getStepsArrayList() {
            return stepsArrayList;
        }
    }

    public class DataStringList implements Serializable{
        @SerializedName("data")
        ArrayList<String> stringList = new ArrayList<>();

        public ArrayList<String> getStringList() {
            return stringList;
        }
    }

    /**
     * Step text, images and number all stay strings, as they arrive in the JSON.
     */
    public class DraftStep implements Serializable{
        String step, imagesarr, number;

        public String getStep() {
            return step;
        }

        public void setStep(String step) {
            this.step = step;
        }

        public String getImagesarr() {
            return imagesarr;
        }

        public void setImagesarr(String imagesarr) {
            this.imagesarr = imagesarr;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }
    }

    public class DraftRecipeVideoObject implements Serializable{
        @SerializedName("data")
        private RecipeVideoObject recipeVideoObject;

        /**
         * Null when the "data" object is absent; otherwise the nested getter's "Undefined" mapping
         * applies.
         */
        public String getYoutubeid() {
            if(recipeVideoObject != null){
                return recipeVideoObject.getYoutubeid();
            }
            return null;
        }

        public String getKalturaId() {
            if(recipeVideoObject != null){
                return recipeVideoObject.getKalturaid();
            }
            return null;
        }
    }

    public class RecipeVideoObject implements Serializable{
        private String youtubeid, kalturaid;

        private String getYoutubeid() {
            // A case-insensitive match gives an empty string, so "UNDEFINED" becomes ""; null and
            // empty values are returned unchanged.
            if(!TextUtils.isEmpty(youtubeid) && youtubeid.equalsIgnoreCase("Undefined")){
               return "";
            }
            return youtubeid;
        }

        public String getKalturaid() {
            if(!TextUtils.isEmpty(kalturaid) && kalturaid.equalsIgnoreCase("Undefined")){
                return "";
            }
            return kalturaid;
        }
    }
}
