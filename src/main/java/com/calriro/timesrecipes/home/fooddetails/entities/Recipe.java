/*
 * Serializable holder for a recipe's type, language, author credit names and nested Recipeinfo,
 * filled by Gson from the matching JSON keys and read through plain getters and setters.
 */
package com.calriro.timesrecipes.home.fooddetails.entities;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Recipe implements Serializable {

    @SerializedName("recipetype")
    private String recipetype;

    @SerializedName("recipelanguage")
    private String recipelanguage;

    @SerializedName("creditauthornames")
    private String creditauthornames;

    /**
     * Nested object; null when the JSON omits "recipeinfo".
     */
    @SerializedName("recipeinfo")
    private Recipeinfo recipeinfo;

    /**
     * Reads three strings from the Parcel in the order type, language, credit names, so anything
     * writing such a Parcel must use this same order; recipeinfo is left null.
     */
    protected Recipe(Parcel in) {
        recipetype = in.readString();
        recipelanguage = in.readString();
        creditauthornames = in.readString();
    }

    public String getRecipetype() {
        return recipetype;
    }

    public void setRecipetype(String recipetype) {
        this.recipetype = recipetype;
    }

    public String getRecipelanguage() {
        return recipelanguage;
    }

    public void setRecipelanguage(String recipelanguage) {
        this.recipelanguage = recipelanguage;
    }

    public String getCreditauthornames() {
        return creditauthornames;
    }

    public void setCreditauthornames(String creditauthornames) {
        this.creditauthornames = creditauthornames;
    }

    public Recipeinfo getRecipeinfo() {
        return recipeinfo;
    }

    public void setRecipeinfo(Recipeinfo recipeinfo) {
        this.recipeinfo = recipeinfo;
    }


}
