/*
 * Holds the measurement cheat sheet as Gson maps it from JSON, with the metric entries as plain
 * strings and the imperial section as a nested Imperial object, each with a getter and setter.
 */
package com.calriro.timesrecipes.measurementConverter.cheetSheet;

import com.google.gson.annotations.SerializedName;

public class CheatSheetEntity {

    /**
     * SerializedName binds fields to JSON keys that contain spaces and brackets; unannotated
     * fields such as Cup bind to a key spelled exactly like the field.
     */
    @SerializedName("METRIC MEASURES")
    public String METRIC_MEASURES;
    @SerializedName("Teaspoon (tsp)")
    public String teaSpoon;
    @SerializedName("Tablespoon (tbsp)")
    public String tableSpoon;
    public String Cup;
    @SerializedName("Millilitre (ml)")
    public String ml;
    @SerializedName("Grams (gms)")
    public String Grams;
    /**
     * Parsed as a nested object whose fields ImperialListAdapter lists by reflection.
     */
    @SerializedName("IMPERIAL MEASURES")
    public Imperial imperial;


    /**
     * The accessor name differs from the field, but it reads and writes METRIC_MEASURES.
     */
    public String getMetric_measure() {
        return METRIC_MEASURES;
    }

    public void setMetric_measure(String metric_measure) {
        this.METRIC_MEASURES = metric_measure;
    }

    public String getTeaSpoon() {
        return teaSpoon;
    }

    public void setTeaSpoon(String teaSpoon) {
        this.teaSpoon = teaSpoon;
    }

    public String getTableSpoon() {
        return tableSpoon;
    }

    public void setTableSpoon(String tableSpoon) {
        this.tableSpoon = tableSpoon;
    }

    public String getCup() {
        return Cup;
    }

    public void setCup(String cup) {
        Cup = cup;
    }

    public String getMl() {
        return ml;
    }

    public void setMl(String ml) {
        this.ml = ml;
    }

    public String getGrams() {
        return Grams;
    }

    public void setGrams(String grams) {
        Grams = grams;
    }

    public Imperial getImperial() {
        return imperial;
    }

    public void setImperial(Imperial imperial) {
        this.imperial = imperial;
    }
}
