/*
 * Holds two video id strings, youtubeid and kalturaid, for drinks and recipes. It implements
 * Serializable rather than extending BusinessObject. Its toString supplies the nested video text
 * that DrinkEntity and RecipeEntity print.
 */
package com.calriro.timesrecipes.addRecipe.entity;

import java.io.Serializable;

/**
 * Entity for both addDrink and addRecipe
 */

public class VideoYouTubeEntity implements Serializable {



    String youtubeid;

    public String getKalturaid() {
        return kalturaid;
    }

    public void setKalturaid(String kalturaid) {
        this.kalturaid = kalturaid;
    }

    String kalturaid;
    public String getYoutubeid() {
        return youtubeid;
    }

    public void setYoutubeid(String youtubeid) {
        this.youtubeid = youtubeid;
    }

    @Override
    public String toString() {
        // Values are quoted as they are, so an unset id renders as "youtubeid":"null".
        return "{" +
                "\"youtubeid\":\"" + youtubeid + "\", " +
                "\"kalturaid\":\"" + kalturaid + "\"}";
    }
}
