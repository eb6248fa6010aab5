/*
 * Carries one ingredient row from the fetched liquor or mixer data, plus a local checked flag. Of
 * its members, PreferenceActivity and PreferencesListAdapter use only the ingredient name and the
 * checked flag. The remaining fields are plain getter and setter pairs.
 */
package com.calriro.timesrecipes.mybar.entity;

import java.util.List;

public class DocsBean  {

    private String ingredient_name_suggest;
    private String mixerCategory;
    private String uniqueId;
    private boolean mixer;
    private String measurementUnit;
    private String primary_unit;
    /**
     * Long value whose accessors are get_version_ and set_version_.
     */
    private long _version_;
    /**
     * Display text, and also the key for matching saved preferences and for the names sent on
     * Apply. The adapter expects it to be non-null and non-empty.
     */
    private String ingredient_name;
    private List<String> tags;
    private List<String> secondary_unit;
    private List<String> shopping_list;
    /**
     * Selection state is kept on the row object rather than the view, so it survives view
     * recycling. It is false on a fresh object. The adapter's checkboxes and setAdapter, from
     * saved preferences, set it, and the clear control resets it.
     */
    private boolean isChecked;


    public String getMeasurementUnit() {
        return measurementUnit;
    }

    public void setMeasurementUnit(String measurementUnit) {
        this.measurementUnit = measurementUnit;
    }

    public String getPrimary_unit() {
        return primary_unit;
    }

    public void setPrimary_unit(String primary_unit) {
        this.primary_unit = primary_unit;
    }

    public String getIngredient_name() {
        return ingredient_name;
    }

    public void setIngredient_name(String ingredient_name) {
        this.ingredient_name = ingredient_name;
    }

    public String getIngredient_name_suggest() {
        return ingredient_name_suggest;
    }

    public void setIngredient_name_suggest(String ingredient_name_suggest) {
        this.ingredient_name_suggest = ingredient_name_suggest;
    }

    public String getMixerCategory() {
        return mixerCategory;
    }

    public void setMixerCategory(String mixerCategory) {
        this.mixerCategory = mixerCategory;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public boolean isMixer() {
        return mixer;
    }

    public void setMixer(boolean mixer) {
        this.mixer = mixer;
    }

    public long get_version_() {
        return _version_;
    }

    public void set_version_(long _version_) {
        this._version_ = _version_;
    }


    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public List<String> getSecondary_unit() {
        return secondary_unit;
    }

    public void setSecondary_unit(List<String> secondary_unit) {
        this.secondary_unit = secondary_unit;
    }

    public List<String> getShopping_list() {
        return shopping_list;
    }

    public void setShopping_list(List<String> shopping_list) {
        this.shopping_list = shopping_list;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
