/*
 * Plain data holder for one recipe's msid, title, recipe type, cuisine type, image_msid and its
 * preparation and cooking times in minutes. DiscoverDataModel carries one as
 * collection_recipe_info. Every member is a getter or setter that stores or returns the field as
 * given, with no checks.
 */
package com.calriro.timesrecipes.discover;

import com.library.basemodels.BusinessObject;

public class CollectionRecipeInfo extends BusinessObject {
    /**
     * Held as a String here, while DiscoverDataModel keeps its own msid as an int, so the two
     * cannot be compared without converting one side.
     */
    private String msid;
    private String title;
    private String recipetype;
    /**
     * Both times are primitive ints, so an unset time reads as 0 rather than null.
     */
    private int preparationtimeinminutes;
    private int cookingtimeinminutes;
    private String cuisinetype;
    private String image_msid;

    public String getMsid() {
        return msid;
    }

    public void setMsid(String msid) {
        this.msid = msid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRecipetype() {
        return recipetype;
    }

    public void setRecipetype(String recipetype) {
        this.recipetype = recipetype;
    }

    public int getPreparationtimeinminutes() {
        return preparationtimeinminutes;
    }

    public void setPreparationtimeinminutes(int preparationtimeinminutes) {
        this.preparationtimeinminutes = preparationtimeinminutes;
    }

    public int getCookingtimeinminutes() {
        return cookingtimeinminutes;
    }

    public void setCookingtimeinminutes(int cookingtimeinminutes) {
        this.cookingtimeinminutes = cookingtimeinminutes;
    }

    public String getCuisinetype() {
        return cuisinetype;
    }

    public void setCuisinetype(String cuisinetype) {
        this.cuisinetype = cuisinetype;
    }

    public String getImage_msid() {
        return image_msid;
    }

    public void setImage_msid(String image_msid) {
        this.image_msid = image_msid;
    }
}
