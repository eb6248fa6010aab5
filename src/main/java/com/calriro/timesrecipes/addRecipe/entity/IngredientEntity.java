/*
 * Holds one ingredient's name and quantity as strings for the drink and recipe entities, and
 * renders them as a two-field JSON-style object.
 */
package com.calriro.timesrecipes.addRecipe.entity;

import com.library.basemodels.BusinessObject;

/**
 * Entity for both addDrink and addRecipe
 */

public class IngredientEntity extends BusinessObject{



    String qty;
    String ingrname;

    public String getIngredientName() {
        return ingrname;
    }

    public void setIngredientName(String ingrname) {
        this.ingrname = ingrname;
    }

    public String getQuantity() {
        return qty;
    }

    public void setQuantity(String qty) {
        this.qty = qty;
    }

    @Override
    public String toString() {
        // Both values are quoted, so name Lime with qty 2 gives {"ingrname":"Lime", "qty":"2"}.
        return "{" +
                "\"ingrname\":\"" + ingrname + "\", " +
                "\"qty\":\"" + qty + "\"}";
    }
}
