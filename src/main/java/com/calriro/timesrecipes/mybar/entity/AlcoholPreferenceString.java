/*
 * Wraps one preference name as a MasterFoodObject item whose template name is
 * "alcohol_preference".
 */
package com.calriro.timesrecipes.mybar.entity;

import com.calriro.timesrecipes.aalisting.common.model.MasterFoodObject;

public class AlcoholPreferenceString extends MasterFoodObject {

    String value;

    public AlcoholPreferenceString(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String getTemplateName() {
        return "alcohol_preference";
    }
}
