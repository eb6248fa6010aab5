/*
 * Collects the fields of a drink being added (name, type, category, flavour, glass, serving,
 * identifiers and media) plus its ingredient and step lists, through plain getters and setters.
 * toString joins these into one text and nests the video entity, ingredients and steps each under
 * a "data" key. Those nested parts come from the toString of VideoYouTubeEntity, IngredientEntity
 * and AddSteps, so changing their format changes this output too.
 */
package com.calriro.timesrecipes.addRecipe.entity;

import com.library.basemodels.BusinessObject;

import java.util.List;

/**
 * Entity for addDrink
 */

public class DrinkEntity extends BusinessObject {

    String type;
    String bevimage;
    String bevname;
    String bevtype;
    String bevcategory;
    String bevflavor;
    String bevglass;
    String surveyid;
    String tokenid;
    String serving;
    String email;
    /**
     * Starts as an empty string rather than null, so getYoutubeid returns "" until setYoutubeid is
     * called.
     */
    String youtubeid = "";
    String bevvideo;

    /**
     * Nested video ids; toString prints this object under the bevvideo label, not the bevvideo
     * string field.
     */
    VideoYouTubeEntity videoYouTubeEntity;

    List<IngredientEntity> ingredients;

    public List<IngredientEntity> getIngredients() {
        return ingredients;
    }

    public void setIngredients(List<IngredientEntity> ingredients) {
        this.ingredients = ingredients;
    }

    List<AddSteps> steps;

    /**
     * Overrides the BusinessObject accessor, so callers reading the id through the base type get
     * this class's own id field.
     */
    @Override
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    String id;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getBevImage() {
        return bevimage;
    }

    /**
     * Pairs with getBevImage despite the different spelling; both use the bevimage field.
     */
    public void setBeviImage(String bevimage) {
        this.bevimage = bevimage;
    }

    public String getBevVideo() {
        return bevvideo;
    }

    public void setBevVideo(String bevvideo) {
        this.bevvideo = bevvideo;
    }

    public String getBevName() {
        return bevname;
    }

    public void setBevName(String bevname) {
        this.bevname = bevname;
    }

    public String getBevType() {
        return bevtype;
    }

    public void setBevType(String bevtype) {
        this.bevtype = bevtype;
    }

    public String getBevCategory() {
        return bevcategory;
    }

    public void setBevCategory(String bevcategory) {
        this.bevcategory = bevcategory;
    }

    public String getBevFlavor() {
        return bevflavor;
    }

    public void setBevFlavor(String bevflavor) {
        this.bevflavor = bevflavor;
    }

    public String getBevGlass() {
        return bevglass;
    }

    public void setBevGlass(String bevglass) {
        this.bevglass = bevglass;
    }

    public String getSurveyId() {
        return surveyid;
    }

    public void setSurveyId(String surveyid) {
        this.surveyid = surveyid;
    }

    public List<AddSteps> getSteps() {
        return steps;
    }

    public void setSteps(List<AddSteps> steps) {
        this.steps = steps;
    }

    public String getTokenid() {
        return tokenid;
    }

    public void setTokenid(String tokenid) {
        this.tokenid = tokenid;
    }

    public String getServing() {
        return serving;
    }

    public void setServing(String serving) {
        this.serving = serving;
    }


    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getYoutubeid() {
        return youtubeid;
    }

    public void setYoutubeid(String youtubeid) {
        this.youtubeid = youtubeid;
    }

    public VideoYouTubeEntity getVideoYouTubeEntity() {
        return videoYouTubeEntity;
    }

    public void setVideoYouTubeEntity(VideoYouTubeEntity videoYouTubeEntity) {
        this.videoYouTubeEntity = videoYouTubeEntity;
    }

    @Override
    public String toString() {
        // type, id, youtubeid and the bevvideo string are not printed. With one ingredient held in
        // a standard Java list, the middle part reads ingredients={ "data":[{"ingrname":"Lime",
        // "qty":"2"}]}.
        return "{" +
                "bevimage='" + bevimage + '\'' +
                ", bevname='" + bevname + '\'' +
                ", bevtype='" + bevtype + '\'' +
                ", bevcategory='" + bevcategory + '\'' +
                ", bevflavor='" + bevflavor + '\'' +
                ", bevglass='" + bevglass + '\'' +
                ", surveyid='" + surveyid + '\'' +
                ", tokenid='" + tokenid + '\'' +
                ", serving='" + serving + '\'' +
                ", email='" + email + '\'' +
                ", bevvideo='" + "{ \"data\":" + videoYouTubeEntity + "}, " +
                "ingredients={ \"data\":" + ingredients + "}, " +
                "steps={ \"data\":" + steps + "}" +
                '}';
    }
}
