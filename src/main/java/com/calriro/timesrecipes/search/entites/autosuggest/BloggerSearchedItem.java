/*
 * Plain holder for one blogger suggestion. Gson fills it by reflection using the field names as
 * JSON keys, and it offers only getters.
 */
package com.calriro.timesrecipes.search.entites.autosuggest;

import java.io.Serializable;

public class BloggerSearchedItem implements Serializable {

    /**
     * Stays 0 when the key is absent, since Gson leaves primitives at their default.
     */
    private int A_ID;

    private String A_D_N;

    private String PIU;

    private String original;

    private String profile;

    private String userid;

    private String bloggerList_username;

    public String getUserid() {
        return userid;
    }

    public String getBloggerList_username() {
        return bloggerList_username;
    }

    public String getA_D_N() {
        return A_D_N;
    }

    public String getProfile() {
        return profile;
    }

    public String getOriginal() {
        return original;
    }

    public String getPIU() {
        return PIU;
    }

    public int getA_ID() {
        return A_ID;
    }
}
