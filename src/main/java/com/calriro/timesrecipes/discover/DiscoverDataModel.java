/*
 * One item of the discover feed, the element type of the "data" list in DiscoverDataResponse,
 * shown with the "discover_item" template. Besides its own recipe fields it can carry a nested
 * AInfoBean with like and made-it counts and the user's flags, and a CollectionRecipeInfo. Most
 * members are plain accessors. Gson matches unannotated fields to JSON keys by their exact names,
 * so renaming a field here stops it from being populated.
 */
package com.calriro.timesrecipes.discover;

import com.library.basemodels.BusinessObject;
import com.calriro.timesrecipes.aalisting.common.model.MasterFoodObject;

public class DiscoverDataModel extends MasterFoodObject {

    private int _id;
    private String A_K;
    /**
     * An int here but a String in CollectionRecipeInfo, so code comparing the two must convert one
     * side.
     */
    private int msid;
    private String title;
    private String C_D;
    private String PIU;
    private int cmt_c;
    private int share_c;
    /**
     * Stays null unless it is filled, so read its counts only after a null check.
     */
    private AInfoBean a_info;
    private String A_D_N;
    private String A_N;
    private String C_Type;
    private String recipetype;
    private int preparationtimeinminutes;
    private int cookingtimeinminutes;
    private String cuisinetype;
    private String image_msid;
    private String wu;
    private String ssoid;
    /**
     * Stays null unless it is filled. It repeats the recipe-type, time and cuisine fields that
     * also exist directly on this class, and the two sets are stored independently.
     */
    private CollectionRecipeInfo collection_recipe_info;
    private String imageurl;

    public String getImageurl() {
        return imageurl;
    }

    /**
     * imageurl is a separate field from PIU and image_msid, and each is read and written on its
     * own.
     */
    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }
    public CollectionRecipeInfo getCollection_recipe_info() {
        return collection_recipe_info;
    }

    public void setCollection_recipe_info(CollectionRecipeInfo collection_recipe_info) {
        this.collection_recipe_info = collection_recipe_info;
    }




    public int get_id() {
        return _id;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

    public String getA_K() {
        return A_K;
    }

    public void setA_K(String a_K) {
        A_K = a_K;
    }

    public int getMsid() {
        return msid;
    }

    public void setMsid(int msid) {
        this.msid = msid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getC_D() {
        return C_D;
    }

    public void setC_D(String c_D) {
        C_D = c_D;
    }

    public int getCmt_c() {
        return cmt_c;
    }

    public void setCmt_c(int cmt_c) {
        this.cmt_c = cmt_c;
    }

    public int getShare_c() {
        return share_c;
    }

    public void setShare_c(int share_c) {
        this.share_c = share_c;
    }

    public AInfoBean getA_info() {
        return a_info;
    }

    public void setA_info(AInfoBean a_info) {
        this.a_info = a_info;
    }

    public String getA_D_N() {
        return A_D_N;
    }

    public void setA_D_N(String a_D_N) {
        A_D_N = a_D_N;
    }

    public String getPIU() {
        return PIU;
    }

    public void setPIU(String pIU) {
        PIU = pIU;
    }

    /**
     * Nothing in this class assigns A_N or wu. They keep whatever field-level population, such as
     * Gson's, puts there, and are otherwise null.
     */
    public String getA_N() {
        return A_N;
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

    public String getC_Type() {
        return C_Type;
    }

    public void setC_Type(String c_Type) {
        C_Type = c_Type;
    }

    /**
     * The getter is spelled getSsoId and the setter setSsoid, but both read and write the same
     * ssoid field.
     */
    public String getSsoId() {
        return ssoid;
    }

    public void setSsoid(String ssoid) {
        this.ssoid=ssoid;
    }



    /**
     * Holds the like and made-it counts together with the isLike and isMadeIt flags. Under Gson's
     * name matching, the field isLike maps to a JSON key of exactly that name.
     */
    public static class AInfoBean extends BusinessObject {

        private int _id;
        private int like_c;
        private int made_it_c;
        private boolean isLike;
        private boolean isMadeIt;

        public int get_id() {
            return _id;
        }

        public void set_id(int _id) {
            this._id = _id;
        }

        public int getLike_c() {
            return like_c;
        }

        public void setLike_c(int like_c) {
            this.like_c = like_c;
        }

        public int getMade_it_c() {
            return made_it_c;
        }

        public void setMade_it_c(int made_it_c) {
            this.made_it_c = made_it_c;
        }

        public boolean isIsLike() {
            return isLike;
        }

        public void setIsLike(boolean isLike) {
            this.isLike = isLike;
        }

        public boolean isIsMadeIt() {
            return isMadeIt;
        }

        public void setIsMadeIt(boolean isMadeIt) {
            this.isMadeIt = isMadeIt;
        }

        /**
         * Returns the same field as isIsLike, so the two methods are interchangeable.
         */
        public boolean isLike() {
            return isLike;
        }


    }


    @Override
    public String getTemplateName() {
        // Returns the same template name for every item, whatever its field values.
        return "discover_item";
    }

    public String getWu() {
        return wu;
    }
}
