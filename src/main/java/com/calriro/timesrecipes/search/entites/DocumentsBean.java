/*
 * Holds one search document: id, title, timing, category, domain and URL strings, plus like,
 * made-it and favourite-count values that have setters and a checked flag that has only a getter.
 * Nearly all other fields can only be read, and the getters return them as stored, with the image
 * URL as the one computed value.
 */
package com.calriro.timesrecipes.search.entites;

import com.calriro.timesrecipes.common.FoodUtils;
import com.calriro.timesrecipes.common.entites.Params;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DocumentsBean implements Serializable {

    private String msid;
    private String upd;
    private String dl;
    private String title;
    private String preparationtimeinminutes;
    private String total_cooking_time;
    private String category;
    private String domain;
    private String fullurl;
    private String featured;
    private String syn;
    private String imageurl;
    private String foodcategory;
    /**
     * The mData_ strings are separate from the plain category and cooking-time fields, and their
     * getters do not fall back on one another.
     */
    private String mData_CuisineType;
    private String mData_CreditedAuthorNames;
    private String mData_FoodsCookingTime;
    private String mData_RecipeType;
    private String mData_FoodCategory;


    private boolean isLike;

    private boolean isChecked;

    private int madeItCount;
    private Params params;
    private int favouriteCount;


    public boolean isMadeIt() {
        return isMadeIt;
    }

    public void setIsMadeIt(boolean madeIt) {
        isMadeIt = madeIt;
    }

    /**
     * Declared after its accessors; isMadeIt and setIsMadeIt above read and write this field.
     */
    private boolean isMadeIt;

    /**
     * Starts as an empty list, so getMostpopularrecipes returns an empty list rather than null
     * unless the field is replaced.
     */
    private List<DocumentsBean> mostpopularrecipes = new ArrayList<>();

    public String getMsid() {
        return msid;
    }

    public String getUpd() {
        return upd;
    }

    public String getDl() {
        return dl;
    }

    public String getTitle() {
        return title;
    }

    public String getPreparationtimeinminutes() {
        return preparationtimeinminutes;
    }

    public String getmData_FoodsCookingTime() {
        return mData_FoodsCookingTime;
    }

    public String getTotal_cooking_time() {
        return total_cooking_time;
    }

    public String getmData_CuisineType() {
        return mData_CuisineType;
    }

    public String getmData_CreditedAuthorNames() {
        return mData_CreditedAuthorNames;
    }

    public String getCategory() {
        return category;
    }

    /**
     * Ignores the stored imageurl field and builds the address from msid through
     * FoodUtils.getImageUrl, so two records with the same msid always get the same image URL.
     */
    public String getImageurl() {
        return FoodUtils.getImageUrl(msid);
    }

    public String getDomain() {
        return domain;
    }

    public String getFullurl() {
        return fullurl;
    }

    public String getFeatured() {
        return featured;
    }

    public Params getParams() {
        return params;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public List<DocumentsBean> getMostpopularrecipes() {
        return mostpopularrecipes;
    }

    public String getFoodcategory() {
        return foodcategory;
    }

    public String getSyn() {
        return syn;
    }

    /**
     * Returns mData_RecipeType, although the getter's name drops the mData_ prefix that its
     * neighbours keep.
     */
    public String getRecipeType() {
        return mData_RecipeType;
    }

    public boolean isLike() {
        return isLike;
    }

    public void setIsLike(boolean like) {
        isLike = like;
    }

    public int getMadeItCount() {
        return madeItCount;
    }

    public void setMadeItCount(int madeItCount) {
        this.madeItCount = madeItCount;
    }

    public int getFavouriteCount() {
        return favouriteCount;
    }

    public void setFavouriteCount(int favouriteCount) {
        this.favouriteCount = favouriteCount;
    }

    public String getmData_FoodCategory() {
        return mData_FoodCategory;
    }

    public void setmData_FoodCategory(String mData_FoodCategory) {
        this.mData_FoodCategory = mData_FoodCategory;
    }
}
