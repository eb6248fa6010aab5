/*
 * Gson-mapped model of an article detail response: the outer object holds one It record under the
 * "it" key, and It carries the article's fields as strings plus local counters and flags. Fields
 * with @SerializedName read the JSON key given there, and fields without it are matched by their
 * own field name. The outer class and It both implement Serializable, so an instance can travel in
 * a Bundle or Intent.
 */
package com.calriro.timesrecipes.home.articles.entites;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ArticlesDetailData implements Serializable {



    /**
     * The single article record. It stays null until set or deserialized, so callers of getIt must
     * expect null when the key is absent.
     */
    @SerializedName("it")
    private It it;

    public It getIt() {
        return it;
    }

    public void setIt(It it) {
        this.it = it;
    }

    /**
     * Non-static inner class, so each It keeps a reference to its enclosing ArticlesDetailData.
     * That outer object is Serializable too, and serializing an It depends on it.
     */
    public class It implements Serializable {

        @SerializedName("id")
        private String id;
        /**
         * The key starts with a capital S. JSON names are case-sensitive, so a "story" key would
         * not map here.
         */
        @SerializedName("Story")
        private String story;
        @SerializedName("syn")
        private String syn;
        @SerializedName("authorname")
        private String authorName;
        @SerializedName("imageid")
        private String imageid;
        @SerializedName("headline")
        private String headline;
        @SerializedName("dl")
        private String dl;
        @SerializedName("domain")
        private String domain;
        /**
         * No annotation here: title, the two counts and the two flags bind only to JSON keys
         * spelled like the field names. Otherwise they keep their defaults of null, 0 and false.
         */
        private String title;
        private int favouriteCount;
        private int madeItCount;
        private boolean isLike;
        private boolean isMadeIt;

        /**
         * Has a getter but no setter, so it is filled only by deserializing the wu key.
         */
        @SerializedName("wu")
        private String wu;

        @SerializedName("sec")
        private String sec;
        @SerializedName("upd")
        private String upd;

        public String getUpd() {
            return upd;
        }

        public void setUpd(String upd) {
            this.upd = upd;
        }

        public String getSec() {
            return sec;
        }

        public void setSec(String sec) {
            this.sec = sec;
        }



        @SerializedName("templatename")
        private String templatename;



        public String getTemplateName() {
            return templatename;
        }

        public void setTemplatename(String templatename) {
            this.templatename = templatename;
        }

        private String credit;

        public String getAuthorName() {
            return authorName;
        }

        public void setAuthorName(String authorName) {
            this.authorName = authorName;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getImageid() {
            return imageid;
        }

        public void setImageid(String imageid) {
            this.imageid = imageid;
        }

        public String getHeadline() {
            return headline;
        }

        public void setHeadline(String headline) {
            this.headline = headline;
        }

        public String getDl() {
            return dl;
        }

        public void setDl(String dl) {
            this.dl = dl;
        }

        public String getDomain() {
            return domain;
        }

        public void setDomain(String domain) {
            this.domain = domain;
        }

        public String getSyn() {
            return syn;
        }

        public void setSyn(String syn) {
            this.syn = syn;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getStory() {
            return story;
        }

        public void setStory(String story) {
            this.story = story;
        }

        public int getFavouriteCount() {
            return favouriteCount;
        }

        public void setFavouriteCount(int favouriteCount) {
            this.favouriteCount = favouriteCount;
        }

        public int getMadeItCount() {
            return madeItCount;
        }

        public void setMadeItCount(int madeItCount) {
            this.madeItCount = madeItCount;
        }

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

        public String getWu() {
            return wu;
        }

        public String getCredit() {
            return credit;
        }

        public void setCredit(String credit) {
            this.credit = credit;
        }
    }

    /**
     * Holds the strings of a "#text" key as a list.
     */
    public class Story {

        /**
         * Starts as an empty list when created with new, so getText returns null only if null was
         * set or deserialized.
         */
        @SerializedName("#text")
        private List<String> text = new ArrayList<String>();

        @SerializedName("ad")
        public List<String> getText() {
            return text;
        }

        public void setText(List<String> text) {
            this.text = text;
        }
    }
}
