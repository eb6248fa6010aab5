/*
 * Mutable ingredient record with quantity strings, a unit, a suffix, a display name, a checked
 * flag and an optional nested ingredient of the same type for a second quantity. The constructor
 * sets only the type, which has no setter. Every other field starts null or false until its setter
 * runs.
 */
package com.calriro.timesrecipes.shoppingList.entity;

import com.library.basemodels.BusinessObject;

public class IngredientListEntity extends BusinessObject {
    String ingredienttype;
    String displayname;
    String quantity;
    String quantityInDouble;
    String mixedFraction;
    String unit;
    String suffix;
    IngredientListEntity ingredient;
    /**
     * Defaults to false and changes only through setIsChecked.
     */
    boolean isChecked;

    public IngredientListEntity(String ingredienttype) {
        this.ingredienttype = ingredienttype;
    }

    public String getIngredienttype() {
        return ingredienttype;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setIsChecked(boolean checked) {
        isChecked = checked;
    }

    public String getDisplayname() {
        return displayname;
    }

    public void setDisplayname(String displayname) {
        this.displayname = displayname;
    }

    /**
     * Count-style units read as blank, compared without regard to case, so "NUMBER" or "numbers"
     * give "" while "cup" comes back unchanged.
     */
    public String getUnit() {
        if (unit.equalsIgnoreCase("Numbers") || unit.equalsIgnoreCase("Number"))
            return "";
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getSuffix() {
        return suffix;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public String getQuantityInDouble() {
        return quantityInDouble;
    }

    public void setQuantityInDouble(String quantityInDouble) {
        this.quantityInDouble = quantityInDouble;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getMixedFraction() {
        return mixedFraction;
    }

    public void setMixedFraction(String mixedFraction) {
        this.mixedFraction = mixedFraction;
    }

    public IngredientListEntity getIngredient() {
        return ingredient;
    }

    public void setIngredient(IngredientListEntity ingredient) {
        this.ingredient = ingredient;
    }
}
