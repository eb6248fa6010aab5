/*
 * Data holder for a favourited recipe together with user fields, made only of getters and setters.
 * getId is overridden to return msid, so getId and getMsId give the same value. No field carries a
 * serialized-name annotation, so a name-based JSON mapper binds keys spelled exactly like the
 * fields, such as preparationtimeinminutes or image_msid.
 */
package com.calriro.timesrecipes.profile.userProfile.profileFavourite;

import com.library.basemodels.BusinessObject;

/**
* Generate class for recipe Details data from server
 */
public class FavouriteRecipeEntity extends BusinessObject {

    private String _id;
    private String msid;
    /**
     * Package-private and without a setter, so code outside this package can only read this value,
     * through getTemplateName.
     */
    String templateName;
    private String title;

    public String getTemplateName() {
        return templateName;
    }

    private String recipetype;
    private int preparationtimeinminutes;
    private int cookingtimeinminutes;
    /**
     * These int counts read 0 until they are set.
     */
    private int madeItCount;
    private int favouriteCount;
    private String cuisinetype;
    private boolean isLike;
    private boolean isMadeIt;
    private String image_msid;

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

    /**
     * Kept as a String and returned unparsed by getActivityDate, so its format is whatever the
     * setter or source supplied.
     */
    private String activity_date;
    public void setMsId(String msId) {
        this.msid = msId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setRecipeType(String recipeType) {
        this.recipetype = recipeType;
    }

    public void setPreparationTimeInMinutes(int preparationTimeInMinutes) {
        this.preparationtimeinminutes = preparationTimeInMinutes;
    }

    public void setCookingTimeInMinutes(int cookingTimeInMinutes) {
        this.cookingtimeinminutes = cookingTimeInMinutes;
    }

    public void setImageId(String imageId) {
        this.image_msid = imageId;
    }

    public void setActivityDate(String activityDate) {
        this.activity_date = activityDate;
    }



    public String getMsId() {
        return msid;
    }

    /**
     * Overrides the base class id with msid, so code that asks this BusinessObject for its id gets
     * the recipe's msid.
     */
    @Override
    public String getId() {
        return msid;
    }

    public String getTitle() {
        return title;
    }

    public String getRecipeType() {
        return recipetype;
    }

    public int getPreparationTimeInMinutes() {
        return preparationtimeinminutes;
    }

    /**
     * The getter is spelled getCookingtimeInMinutes, while the setter is setCookingTimeInMinutes,
     * so calls must use these exact names.
     */
    public int getCookingtimeInMinutes() {
        return cookingtimeinminutes;
    }

    public String getImageId() {
        return image_msid;
    }

    public String getActivityDate() {
        return activity_date;
    }

    public String getCuisineType() {
        return cuisinetype;
    }

    public void setCuisineType(String cuisineType) {
        this.cuisinetype = cuisineType;
    }

    private String seolocation;
    private String featured;

    public boolean isLike() {
        return isLike;
    }

    public void setIsLike(boolean isLike) {
        this.isLike = isLike;
    }

    public boolean isMadeIt() {
        return isMadeIt;
    }

    public void setIsMadeIt(boolean isMadeIt) {
        this.isMadeIt = isMadeIt;
    }

    public String getFeatured() {
        return featured;
    }

    public void setFeatured(String featured) {
        this.featured = featured;
    }
    /**
     * F_N and L_N are package-private Strings set through setF_N and setL_N; each is null until
     * set.
     */
    String F_N , L_N;
    public String getF_N() {
        return F_N;
    }
    public void setF_N(String firstName) {
        this.F_N = firstName;
    }

    public String getL_N() {
        return L_N;
    }
    String profile;
    public String getProfile() {
        return profile;
    }
    public void setProfile(String profile) {
        this.profile = profile;
    }
    public void setL_N(String lastName) {
        this.L_N = lastName;
    }
    String uid;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * Stored and returned exactly as given; the setter neither checks nor trims the value.
     */
    String A_M;
    public String getA_M() {
        return A_M;
    }
    public void setA_M(String aboutMe) {
        this.A_M = aboutMe;
    }
}
