/*
 * Holds the imperial section of the cheat sheet; each field is one comma-separated string that
 * ImperialSubAdapter splits into display rows.
 */
package com.calriro.timesrecipes.measurementConverter.cheetSheet;

import com.google.gson.annotations.SerializedName;

public class Imperial {
    @SerializedName("Tablespoon (tbsp")
    public String Tablespoon;
    /**
     * Field names double as lookup keys: ImperialListAdapter reads them by reflection and
     * ImperialSubAdapter matches them exactly, so renaming a field changes both.
     */
    public String Cup;
    public String Pint;
    public String Quart;
    public String Gallon;
    @SerializedName("Ounces (oz)")
    public String Ounces;

    public String getTablespoon() {
        return Tablespoon;
    }

    public String getCup() {
        return Cup;
    }

    public String getPint() {
        return Pint;
    }

    public String getQuart() {
        return Quart;
    }

    public String getGallon() {
        return Gallon;
    }

    public String getOunces() {
        return Ounces;
    }
}
