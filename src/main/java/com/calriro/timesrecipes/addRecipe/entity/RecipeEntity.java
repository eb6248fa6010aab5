/*
 * Holds a recipe being added (text fields, times, cuisine values, identifiers, tag lists,
 * ingredients, steps and video ids) and turns it into a name-to-value map through objectSerialize
 * from ObjectSerializer. Unlike the drink entities, it does not extend BusinessObject, and
 * objectSerialize and toString are its only logic. objectSerialize keys the map by the lowercase
 * field names. toString gives a readable text that nests the video entity, ingredients and steps
 * under "data" keys.
 */
package com.calriro.timesrecipes.addRecipe.entity;

import com.calriro.timesrecipes.callback.ObjectSerializer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecipeEntity implements ObjectSerializer {

    /**
     * All scalar values are strings, including serving, preptime and cooktime, so no numeric
     * format is enforced here; each starts as null.
     */
    String type,recipeimage,recipevideo,recipename,aboutrecipe,serving,preptime,
            cooktime, cuisine,cuisinetype,
            tokenid, id,youtubeid,surveyid,email;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getRecipeImage() {
        return recipeimage;
    }

    public void setRecipeImage(String recipeimage) {
        this.recipeimage= recipeimage;
    }

    public String getRecipeVideo() {
        return recipevideo;
    }

    public void setRecipeVideo(String recipevideo) {
        this.recipevideo = recipevideo;
    }

    public String getRecipeName() {
        return recipename;
    }

    public void setRecipeName(String recipename) {
        this.recipename = recipename;
    }

    public String getAboutRecipe() {
        return aboutrecipe;
    }

    public void setAboutRecipe(String aboutrecipe) {
        this.aboutrecipe = aboutrecipe;
    }

    /**
     * Reads and writes the serving field, which objectSerialize puts under the key serving.
     */
    public String getServingCount() {
        return serving;
    }

    public void setServingCount(String serving) {
        this.serving = serving;
    }

    public String getPrepTime() {
        return preptime;
    }

    public void setPrepTime(String preptime) {
        this.preptime= preptime;
    }

    public String getCookTime() {
        return cooktime;
    }

    public void setCookTime(String cooktime) {
        this.cooktime = cooktime;
    }

    public String getCuisine() {
        return cuisine;
    }

    public void setCuisine(String cuisine) {
        this.cuisine = cuisine;
    }

    public String getCuisinetype() {
        return cuisinetype;
    }

    public void setCuisinetype(String cuisinetype) {
        this.cuisinetype = cuisinetype;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    List<IngredientEntity> ingredients;

    public List<IngredientEntity> getIngredients() {
        return ingredients;
    }

    public void setIngredients(List<IngredientEntity> ingredients) {
        this.ingredients = ingredients;
    }


    List<AddSteps> steps;

    public List<AddSteps> getSteps() {
        return steps;
    }

    public void setSteps(List<AddSteps> steps) {
        this.steps = steps;
    }

    public String getSurveyId() {
        return surveyid;
    }

    public void setSurveyId(String surveyid) {
        this.surveyid = surveyid;
    }

    public List<String> getDietryneeds() {
        return dietryneeds;
    }

    public void setDietryneeds(List<String> dietryneeds) {
        this.dietryneeds = dietryneeds;
    }

    public List<String> getCourse() {
        return course;
    }

    public void setCourse(List<String> course) {
        this.course = course;
    }

    public List<String> getOccassion() {
        return occassion;
    }

    public void setOccassion(List<String> occassion) {
        this.occassion = occassion;
    }

    public List<String> getCookmethod() {
        return cookmethod;
    }

    public void setCookmethod(List<String> cookmethod) {
        this.cookmethod = cookmethod;
    }

    public List<String> getFestival() {
        return festival;
    }

    public void setFestival(List<String> festival) {
        this.festival = festival;
    }

    /**
     * Tag lists are plain strings here, whereas DrinkOrRecipeEntity keeps the same categories as
     * Item objects; getOccassion and setOccassion keep the field's spelling.
     */
    List<String> dietryneeds,course,occassion,cookmethod,festival;


    public String getTokenid() {
        return tokenid;
    }

    public void setTokenid(String tokenid) {
        this.tokenid = tokenid;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    /**
     * Only toString reads this field; objectSerialize gives it no key.
     */
    VideoYouTubeEntity videoYouTubeEntity;

    /**
     * Builds a fresh HashMap on each call. Null fields go in as null values, which HashMap
     * accepts. List fields go in as the same list objects, not copies, so later edits to a list
     * show through the map.
     */
    @Override
    public Map<String, Object> objectSerialize() {
        Map<String,Object> params = new HashMap<>();

        params.put("tokenid", tokenid);
        params.put("id", id);
        params.put("recipeimage", recipeimage);
        params.put("recipevideo", recipevideo);
        params.put("recipename", recipename);
        params.put("aboutrecipe", aboutrecipe);
        params.put("serving", serving);
        params.put("preptime", preptime);
        params.put("cooktime", cooktime);
        params.put("cuisinetype", cuisinetype);
        params.put("cuisine", cuisine);
        params.put("email", email);
        params.put("surveyid", surveyid);
        // cuisine and cuisinetype are put a second time with the same values, so each key still
        // maps to one value and the map holds 20 keys.
        params.put("cuisine", cuisine);
        params.put("cuisinetype", cuisinetype);
        // type, youtubeid and videoYouTubeEntity get no key, so they never reach the map.
        params.put("dietryneeds", dietryneeds);
        params.put("course", course);
        params.put("occassion", occassion);
        params.put("cookmethod", cookmethod);
        params.put("festival",festival);
        // Ingredients and steps go in as lists of entity objects, not as text.
        params.put("ingredients",ingredients);
        params.put("steps",steps);

        return params;
    }

    @Override
    public String toString() {
        // The recipevideo label shows videoYouTubeEntity wrapped as { "data":...}, not the
        // recipevideo string. type and youtubeid are left out, and a null video prints as {
        // "data":null}.
        return "{" +
                "tokenid='" + tokenid + '\'' +
                ", id='" + id + '\'' +
                ", recipeimage='" + recipeimage + '\'' +
                ", recipename='" + recipename + '\'' +
                ", aboutrecipe='" + aboutrecipe + '\'' +
                ", serving='" + serving + '\'' +
                ", preptime='" + preptime + '\'' +
                ", cooktime='" + cooktime + '\'' +
                ", email='" + email + '\'' +
                ", recipevideo='" + "{ \"data\":" + videoYouTubeEntity + "}" +
                ", surveyid='" + surveyid + '\'' +
                ", cuisine=" + cuisine +
                ", cuisinetype=" + cuisinetype +
                ", dietryneeds=" + dietryneeds +
                ", course=" + course +
                ", occassion=" + occassion +
                ", cookmethod=" + cookmethod +
                ", festival=" + festival +
                ", ingredients=" + "{ \"data\":" + ingredients + "}" +
                ", steps=" + "{ \"data\":" + steps + "}" +
                '}';
    }
}
