/*
 * Holds three strings for one added step (step text, imagesarr and number), read through
 * getMethodSteps, getImageid and getValues, and rendered by toString as a JSON-style object.
 */
package com.calriro.timesrecipes.addRecipe.entity;

import com.library.basemodels.BusinessObject;

/**
 * Steps while adding recipe
 */

public class AddSteps extends BusinessObject{
    String step;
    String imagesarr;
    String number;

    public String getMethodSteps() {
        return step;
    }

    public void setMethodSteps(String step) {
        this.step = step;
    }

    public String getImageid() {
        return imagesarr;
    }

    public void setImageid(String imagesarr) {
        this.imagesarr = imagesarr;
    }

    public String getValues() {
        return number;
    }

    public void setValues(String number) {
        this.number = number;
    }


    @Override
    public String toString() {
        // number is inserted without quotes, so "3" renders as "number":3; null fields print as
        // null, inside quotes for step and imagesarr.
        return "{\"step\":\"" + step + "\", \"imagesarr\":\"" + imagesarr + "\", " +
                "\"number\":" + number + "}";
    }
}
