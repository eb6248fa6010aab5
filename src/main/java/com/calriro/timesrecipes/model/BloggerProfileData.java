/*
 * Maps a blogger profile JSON object onto plain Java fields. Gson fills each field from the key
 * named in its SerializedName annotation. Three nested classes mirror the nested objects for
 * uploads, the blogger's own details and favourites. Most leaf values are strings that hold
 * endpoints for further lists, so a screen reads this object first and then requests each list it
 * needs. No field is checked or given a default, so any key missing from the JSON leaves its field
 * null, and callers must test for that before use.
 */
package com.calriro.timesrecipes.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BloggerProfileData implements Serializable {

    /**
     * Nested object whose two strings point at the blogger's uploaded recipes and uploaded videos;
     * it is null when the response leaves it out.
     */
    @SerializedName("appuploadedcontent")
    private UploadedContentObject uploadedContentObject;

    @SerializedName("bloggerdetails")
    private BloggerDetails bloggerDetails;

    @SerializedName("favourite")
    private FavoriteObject favoriteObject;

    /**
     * The collection and tried-it entries sit at the top level as bare strings, not inside a
     * nested object as the other groups do.
     */
    @SerializedName("collection")
    private String collectionAPI;

    @SerializedName("triedit")
    private String triedItAPI;


    public BloggerDetails getBloggerDetails() {
        return bloggerDetails;
    }

    /**
     * Setters let code build or change a profile by hand; Gson sets fields directly by reflection
     * and does not call them.
     */
    public void setBloggerDetails(BloggerDetails bloggerDetails) {
        this.bloggerDetails = bloggerDetails;
    }

    public UploadedContentObject getUploadedContentObject() {
        return uploadedContentObject;
    }

    public void setUploadedContentObject(UploadedContentObject uploadedContentObject) {
        this.uploadedContentObject = uploadedContentObject;
    }

    public FavoriteObject getFavoriteObject() {
        return favoriteObject;
    }

    public void setFavoriteObject(FavoriteObject favoriteObject) {
        this.favoriteObject = favoriteObject;
    }

    public String getCollectionAPI() {
        return collectionAPI;
    }

    public void setCollectionAPI(String collectionAPI) {
        this.collectionAPI = collectionAPI;
    }

    public String getTriedItAPI() {
        return triedItAPI;
    }

    public void setTriedItAPI(String triedItAPI) {
        this.triedItAPI = triedItAPI;
    }

    /**
     * Non-static inner class, so outside code must create it through an enclosing instance, as
     * profile.new UploadedContentObject(). It implements Serializable like its enclosing class,
     * which Java serialization needs for every object reached from a serialized profile.
     */
    public class UploadedContentObject implements Serializable {
        @SerializedName("uploadedrecipes")
        private String uploadedRecipesAPI;

        @SerializedName("uploadedvideos")
        private String uploadedVideosAPI;

        public String getUploadedRecipesAPI() {
            return uploadedRecipesAPI;
        }

        public void setUploadedRecipesAPI(String uploadedRecipesAPI) {
            this.uploadedRecipesAPI = uploadedRecipesAPI;
        }

        public String getUploadedVideosAPI() {
            return uploadedVideosAPI;
        }

        public void setUploadedVideosAPI(String uploadedVideosAPI) {
            this.uploadedVideosAPI = uploadedVideosAPI;
        }
    }

    /**
     * Text and image values for the profile header; each maps one bloggerdetails key and is null
     * when that key is missing.
     */
    public class BloggerDetails implements Serializable {

        @SerializedName("bloggername")
        private String bloggerName;

        @SerializedName("bloggerimg")
        private String bloggerImage;

        @SerializedName("bloggerdesc")
        private String bloggerDescription;

        public String getBloggerName() {
            return bloggerName;
        }

        public void setBloggerName(String bloggerName) {
            this.bloggerName = bloggerName;
        }

        public String getBloggerImage() {
            return bloggerImage;
        }

        public void setBloggerImage(String bloggerImage) {
            this.bloggerImage = bloggerImage;
        }

        public String getBloggerDescription() {
            return bloggerDescription;
        }

        public void setBloggerDescription(String bloggerDescription) {
            this.bloggerDescription = bloggerDescription;
        }
    }

    /**
     * Four independent endpoint strings, one each for favourite recipes, beverages, articles and
     * videos; any subset of them may be null.
     */
    public class FavoriteObject implements Serializable {

        @SerializedName("favrecipes")
        private String favoriteRecipesAPI;

        @SerializedName("favbeverages")
        private String favoriteBeveragesAPI;

        @SerializedName("favarticles")
        private String favoriteArticlesAPI;

        @SerializedName("favvideos")
        private String favoriteVideosAPI;

        public String getFavoriteRecipesAPI() {
            return favoriteRecipesAPI;
        }

        public void setFavoriteRecipesAPI(String favoriteRecipesAPI) {
            this.favoriteRecipesAPI = favoriteRecipesAPI;
        }

        public String getFavoriteBeveragesAPI() {
            return favoriteBeveragesAPI;
        }

        public void setFavoriteBeveragesAPI(String favoriteBeveragesAPI) {
            this.favoriteBeveragesAPI = favoriteBeveragesAPI;
        }

        public String getFavoriteArticlesAPI() {
            return favoriteArticlesAPI;
        }

        public void setFavoriteArticlesAPI(String favoriteArticlesAPI) {
            this.favoriteArticlesAPI = favoriteArticlesAPI;
        }

        public String getFavoriteVideosAPI() {
            return favoriteVideosAPI;
        }

        public void setFavoriteVideosAPI(String favoriteVideosAPI) {
            this.favoriteVideosAPI = favoriteVideosAPI;
        }
    }
}
