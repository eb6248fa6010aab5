/*
 * Serializable ingredient line holding a name, display name, quantity strings, unit, suffix and an
 * optional nested item of the same type. IngredientAdapter renders the nested item as a second
 * quantity joined by " and ". The accessors read and write the fields directly, with no checks or
 * defaults.
 */
package com.calriro.timesrecipes.shoppingList.entity;

import java.io.Serializable;

public class IngredientListItems implements Serializable {
     private String name;
     private String displayname;
     private String quantityInDouble;
     private String mixedFraction;
     private String unit;
     private String quantity;
     private String suffix;
     /**
      * Because the nested item is the same Serializable type, it is serialized along with its
      * parent, and it may nest further items of its own.
      */
     private IngredientListItems ingredient;

     public void setUnit(String unit) {
          this.unit = unit;
     }

     /**
      * Writes the field that getDisplayName reads back.
      */
     public void setDisplaynName(String displayname) {
          this.displayname = displayname;
     }

     public void setName(String name) {
          this.name = name;
     }

     public void setSuffix(String suffix) {
          this.suffix = suffix;
     }

     public void setQuantity(String quantity) {
          this.quantity = quantity;
     }

     public void setIngredient(IngredientListItems ingredient) {
          this.ingredient = ingredient;
     }

     public void setMixedFraction(String mixedFraction) {
          this.mixedFraction = mixedFraction;
     }

     public void setQuantityInDouble(String quantityInDouble) {
          this.quantityInDouble = quantityInDouble;
     }

     public String getUnit() {
          return unit;
     }

     public String getDisplayName() {
          return displayname;
     }

     public String getName() {
          return name;
     }

     public String getSuffix() {
          return suffix;
     }

     public String getQuantity() {
          return quantity;
     }

     public IngredientListItems getIngredient() {
          return ingredient;
     }

     public String getMixedFraction() {
          return mixedFraction;
     }

     public String getQuantityInDouble() {
          return quantityInDouble;
     }
}
