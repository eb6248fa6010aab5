/*
 * Gson model for a content item, mostly plain fields with getters and setters, fitting into
 * MasterFoodObject through getId and getTemplateName. A few getters derive values instead of
 * returning the raw field. getId substitutes msid for an empty id, getTemplateName reports "Food"
 * as "recipe", getImageurl builds a URL from getId when none was supplied, and getDesc turns a
 * null syn into an empty string. Flags such as isLike, isMadeIt, isChecked and isSelected, and the
 * two counters, are read and written through setters alongside the parsed fields.
 */
package com.calriro.timesrecipes.common.entites;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.calriro.timesrecipes.aalisting.common.model.MasterFoodObject;
import com.calriro.timesrecipes.common.FoodUtils;

import java.util.ArrayList;
import java.util.List;

public class Item extends MasterFoodObject {

    /**
     * name through comment are package-private, so other classes in this package can read or write
     * them directly without going through the accessors.
     */
    String name;
    String media_id;
    String userid;
    String seolocation;
    String ssoid;
    String comment;
    private String msid;
    private String total_cooking_time;
    private boolean isMadeIt;
    private boolean isLike;
    private boolean isChecked;
    /**
     * Plain int counters, 0 until set by JSON or their setters; nothing here keeps them in step
     * with isMadeIt or isLike.
     */
    private int madeItCount;
    private int favouriteCount;
    /**
     * Gson fills headline from whichever of the JSON keys headline, arttitle or title appears.
     */
    @SerializedName(alternate = {"arttitle", "title"}, value = "headline")
    private String headline;
    private String dl;
    private String upd;
    private String id;
    private String preparationtimeinminutes;
    private String image_msid;
    private String cookingtimeinminutes;
    private String totaltime;
    private String domain;
    /**
     * Accepts both cuisinetype and cuisineType from JSON.
     */
    @SerializedName(alternate = {"cuisineType"}, value = "cuisinetype")
    private String cuisinetype;
    private String imageurl;
    private String fullurl;
    private String featured;
    /**
     * Starts as an empty list when built through the no-arg constructor, so getMostpopularrecipes
     * returns a list unless JSON or code replaces it.
     */
    private ArrayList<Item> mostpopularrecipes = new ArrayList<>();
    private Params params;
    private String yt;
    private String Youtube;
    private String recipetype;
    private String Story;
    private String sec;
    private String du;
    private String foodcategory;
    private String syn;
    private String wu;
    private List<ItemEntity> docs;
    private String displyTitle;
    private List<Item> items;
    private String cap;
    /**
     * Accepts templatename or templateName; within this class only getTemplateName reads it, and
     * that getter may rewrite the value.
     */
    @SerializedName(alternate = {"templateName"}, value = "templatename")
    private String templatename;
    private String credit;
    private boolean isSelected;
    private String pu;
    private String webview;
    private String pageName;

    // Falls back to msid when no id is set
    @Override
    public String getId() {
        // isEmpty treats null and "" alike: an id of "" with msid "55" yields "55", and when both
        // are empty the msid value, possibly null, is returned.
        if (TextUtils.isEmpty(id)) return msid;
        return id;
    }

    String relatedCollectionId;

    public String getRelatedCollectionId() {
        return relatedCollectionId;
    }

    public void setRelatedCollectionId(String relatedCollectionId) {
        this.relatedCollectionId = relatedCollectionId;
    }

    public Item() {

    }

    /**
     * Fills only id, headline and dl; every other field keeps its default, so getImageurl falls
     * back to a URL built from this id.
     */
    public Item(String id, String headline, String dl) {
        this.id = id;
        this.headline = headline;
        this.dl = dl;
    }

    public void setImage_msid(String image_msid) {
        this.image_msid = image_msid;
    }

    public String getImage_msid() {
        return image_msid;
    }

    public String getSeolocation() {
        return seolocation;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {

        this.name = name;
    }


    /**
     * Does not touch msid, so setting id to null or "" makes getId report msid again.
     */
    public void setId(String id) {
        this.id = id;
    }


    public String getUpd() {
        return upd;
    }

    public void setUpd(String upd) {
        this.upd = upd;
    }

    public String getDl() {
        return dl;
    }

    public void setDl(String dl) {
        this.dl = dl;
    }

    public String getHeadline() {
        return headline;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setIsChecked(boolean state) {
        isChecked = state;
    }

    public void setHeadline(String hdl) {
        this.headline = hdl;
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
        return this.totaltime;
    }

    public String getCuisinetype() {
        return this.cuisinetype;
    }

    public String getCredit() {
        return this.credit;
    }

    @Override
    public String getTemplateName() {
        // The comparison ignores case, so "FOOD" and "food" also become "recipe"; any other value,
        // including null or empty, is returned unchanged.
        if (!TextUtils.isEmpty(templatename) && templatename.equalsIgnoreCase("Food"))
            return "recipe";
        return templatename;
    }

    public void setTemplatename(String templatename) {
        this.templatename = templatename;
    }

    public void setCuisinetype(String cuisinetype) {
        this.cuisinetype = cuisinetype;
    }

    public void setTotaltime(String totaltime) {
        this.totaltime = totaltime;
    }

    public String getImageurl() {
        // Nothing is cached: while imageurl is empty, each call asks FoodUtils for a URL built
        // from getId, which may itself come from msid.
        if (TextUtils.isEmpty(imageurl)) return FoodUtils.getImageUrl(getId());
        return imageurl;
    }

    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }

    public String getDomain() {
        return domain;
    }

    public String getFullurl() {
        return fullurl;
    }

    public void setFullurl(String fullurl) {
        this.fullurl = fullurl;
    }

    public String getFeatured() {
        return featured;
    }

    public void setFeatured(String featured) {
        this.featured = featured;
    }

    public Params getParams() {
        return params;
    }

    public String getYt() {
        return yt;
    }

    public String getYoutube() {
        return Youtube;
    }

    public String getStory() {
        return Story;
    }

    public String getSec() {
        return sec;
    }

    public String getDu() {
        return du;
    }

    public String getFoodcategory() {
        return foodcategory;
    }

    public void setFoodcategory(String foodcategory) {
        this.foodcategory = foodcategory;
    }

    public String getSyn() {
        return syn;
    }

    /**
     * Returns the stored list itself, so callers that add to it change this item.
     */
    public ArrayList<Item> getMostpopularrecipes() {
        return mostpopularrecipes;
    }

    /**
     * Unlike getSyn, this never returns null; an empty syn stays empty.
     */
    public String getDesc() {
        return syn == null ? "" : syn;
    }

    public String getComment() {
        return comment;
    }

    public String getMediaId() {
        return media_id;
    }


    /**
     * Returns the stored list itself, which is null when nothing was parsed into it.
     */
    public List<ItemEntity> getDocs() {
        return docs;
    }

    public String getWu() {
        return wu;
    }

    public List<Item> getItems() {
        // Returns the stored list, null until JSON or setItems fills it.
        return items;
    }

    public String getCap() {
        return cap;
    }

    public int getMadeItCount() {
        return madeItCount;
    }

    public void setMadeItCount(int madeItCount) {
        this.madeItCount = madeItCount;
    }

    public int getFavouriteCount() {
        return favouriteCount;
    }

    public void setFavouriteCount(int favouriteCount) {
        this.favouriteCount = favouriteCount;
    }

    public boolean isMadeIt() {
        return isMadeIt;
    }

    public void setIsMadeIt(boolean isMadeIt) {
        this.isMadeIt = isMadeIt;
    }

    public boolean isLike() {
        return isLike;
    }

    public void setIsLike(boolean isLike) {
        this.isLike = isLike;
    }

    public String getDisplyTitle() {
        return displyTitle;
    }

    public void setDisplyTitle(String displyTitle) {
        this.displyTitle = displyTitle;
    }

    public void setItems(List<Item> items) {
        this.items = items;
    }

    /**
     * The accessors use the name RecipeType while the backing field is recipetype.
     */
    public String getRecipeType() {
        return recipetype;
    }

    public void setRecipeType(String recipeType) {
        this.recipetype = recipeType;
    }

    public String getMsid() {
        return msid;
    }

    public void setMsid(String msid) {
        this.msid = msid;
    }

    public String getTotal_cooking_time() {
        return total_cooking_time;
    }

    public void setTotal_cooking_time(String total_cooking_time) {
        this.total_cooking_time = total_cooking_time;
    }

    public String getSsoid() {
        return ssoid;
    }

    public void setSsoid(String ssoid) {
        this.ssoid = ssoid;
    }

    public void setMediaId(String mediaId) {
        this.media_id = mediaId;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }


    public boolean isSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public String getPu() {
        return pu;
    }

    public void setPu(String pu) {
        this.pu = pu;
    }

    public String getWebview() {
        return webview;
    }

    public void setWebview(String webview) {
        this.webview = webview;
    }

    public void setpageName(String pageName) {
        this.pageName = pageName;
    }

    public String getPageName() {
        return pageName;
    }

}
