/*
 * One recipe suggestion that Gson fills from a "title_search" entry. It adapts the entry to
 * MasterFoodObject by exposing msid as the id and by holding a template name that callers may set
 * afterwards.
 */
package com.calriro.timesrecipes.search.entites.autosuggest;

import com.calriro.timesrecipes.aalisting.common.model.MasterFoodObject;

import java.io.Serializable;
import java.util.List;

public class RecipeSearchedItem extends MasterFoodObject implements Serializable {

    private String seopath;

    private List<String> title;

    private   String templateName;


    /**
     * Example: msid 12345 gives "12345". A missing msid gives "0".
     */
    @Override
    public String getId() {
        return String.valueOf(msid);
    }

    @Override
    public String getTemplateName() {
        return templateName;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    /**
     * Read from the JSON key "msid". It is also the source of getId.
     */
    private int msid;

    public int getMsid() {
        return msid;
    }

    public String getSeopath() {
        return seopath;
    }


    public List<String> getTitle() {
        return title;
    }

}
