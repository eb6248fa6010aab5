/*
 * Base business object carrying a GA screen source string, which GAProcessor stamps on each listed
 * object; subclasses name their template.
 */
package com.calriro.timesrecipes.aalisting.common.model;

import com.library.basemodels.BusinessObject;

public abstract class MasterFoodObject extends BusinessObject {

    private String gaScreenSource;

    public String getGaScreenSource() {
        return gaScreenSource;
    }

    public void setGaScreenSource(String gaScreenSource) {
        this.gaScreenSource = gaScreenSource;
    }

    public abstract String getTemplateName();

}
