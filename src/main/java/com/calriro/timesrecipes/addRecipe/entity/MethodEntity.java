package com.calriro.timesrecipes.addRecipe.entity;

import com.library.basemodels.BusinessObject;

import java.util.List;

/**
 * One method step while adding a recipe or drink. The glass-list response uses the same class and
 * carries its comma-separated glasses in "values".
 */

public class MethodEntity extends BusinessObject {
    String methodSteps;
    /**
     * Raw list: a new step starts with String ids, uploaded images are ImageEntity objects.
     */
    List imageid;
    /**
     * The step number, or the glass list.
     */
    String values;

    public String getMethodSteps() {
        return methodSteps;
    }

    public void setMethodSteps(String methodSteps) {
        this.methodSteps = methodSteps;
    }

    public List getImageid() {
        return imageid;
    }

    public void setImageid(List imageid) {
        this.imageid = imageid;
    }

    public String getValues() {
        return values;
    }

    public void setValues(String values) {
        this.values = values;
    }
}
