/*
 * Serializable holder for one related-recipe entry as Gson maps it from JSON. Every field is a
 * String bound by @SerializedName to a key of the same spelling, so a field can be renamed without
 * breaking parsing as long as the annotation value stays. Nothing is validated or converted here,
 * and a key missing from the JSON leaves its field null.
 */
package com.calriro.timesrecipes.home.fooddetails.entities;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Otherrecipe implements Serializable {

    @SerializedName("id")
    private String id;

    @SerializedName("headline")
    private String headline;

    /**
     * Minutes arrive as text, not a number; callers must parse the value and handle null or
     * non-numeric content themselves.
     */
    @SerializedName("preparationtimeinminutes")
    private String preparationtimeinminutes;

    @SerializedName("cookingtimeinminutes")
    private String cookingtimeinminutes;

    /**
     * Stored independently of the two minute fields; nothing here sums them, so it may disagree
     * with preparation plus cooking time.
     */
    @SerializedName("totaltime")
    private String totaltime;

    @SerializedName("cuisinetype")
    private String cuisinetype;

    @SerializedName("credit")
    private String credit;

    @SerializedName("templatename")
    private String templatename;

    @SerializedName("imageurl")
    private String imageurl;

    @SerializedName("domain")
    private String domain;

    /**
     * Kept exactly as received; it is not built from domain.
     */
    @SerializedName("fullurl")
    private String fullurl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getHeadline() {
        return headline;
    }

    public void setHeadline(String headline) {
        this.headline = headline;
    }

    public String getPreparationtimeinminutes() {
        return preparationtimeinminutes;
    }

    public void setPreparationtimeinminutes(String preparationtimeinminutes) {
        this.preparationtimeinminutes = preparationtimeinminutes;
    }

    public String getCookingtimeinminutes() {
        return cookingtimeinminutes;
    }

    public void setCookingtimeinminutes(String cookingtimeinminutes) {
        this.cookingtimeinminutes = cookingtimeinminutes;
    }

    public String getTotaltime() {
        return totaltime;
    }

    public void setTotaltime(String totaltime) {
        this.totaltime = totaltime;
    }

    public String getCuisinetype() {
        return cuisinetype;
    }

    public void setCuisinetype(String cuisinetype) {
        this.cuisinetype = cuisinetype;
    }

    public String getCredit() {
        return credit;
    }

    public void setCredit(String credit) {
        this.credit = credit;
    }

    /**
     * Read as getTemplateName while the setter is setTemplatename; both touch the same
     * templatename field.
     */
    public String getTemplateName() {
        return templatename;
    }

    public void setTemplatename(String templatename) {
        this.templatename = templatename;
    }

    public String getImageurl() {
        return imageurl;
    }

    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public String getFullurl() {
        return fullurl;
    }

    public void setFullurl(String fullurl) {
        this.fullurl = fullurl;
    }
}
