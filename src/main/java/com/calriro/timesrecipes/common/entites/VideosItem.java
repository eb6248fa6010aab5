/*
 * A video entry in the food listing, built from an id, headline, duration and author credit. Its
 * template name is fixed to "video" and its image URL is derived from the id when the object is
 * constructed. It overrides getId and getTemplateName from MasterFoodObject so shared listing code
 * reads these values. The other fields have plain getters and setters, with authorcredit and
 * imageurl mapped as lowercase JSON keys by Gson.
 */
package com.calriro.timesrecipes.common.entites;

import com.google.gson.annotations.SerializedName;
import com.calriro.timesrecipes.aalisting.common.model.MasterFoodObject;

public class VideosItem extends MasterFoodObject {

    private String id;
    private String seolocation;
    private String headline;
    private String templatename;
    private String duration;
    @SerializedName("authorcredit")
    private String authorCredit;
    @SerializedName("imageurl")
    private String imageUrl;

    public VideosItem(String id, String headline, String duration, String authorCredit) {
        this.id = id;
        this.headline = headline;
        this.templatename = "video";
        this.duration = duration;
        this.authorCredit = authorCredit;
        // Built once from the id as a fixed prefix, then the id, then .cms. A later setId leaves
        // imageUrl unchanged. A null id puts the text null into the URL.
        imageUrl = "http://images.example/photo/" + this.id + ".cms";
    }


    public void setId(String id) {
        this.id = id;
    }

    @Override
    public String getId() {
        return id;
    }



    public String getHeadline() {
        return headline;
    }

    public void setHeadline(String headline) {
        this.headline = headline;
    }

    @Override
    public String getTemplateName() {
        return templatename;
    }


    public void setTemplatename(String templatename) {
        this.templatename = templatename;
    }

    public String getSeolocation() {
        return seolocation;
    }

    public void setSeolocation(String seolocation) {
        this.seolocation = seolocation;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getAuthorCredit() {
        return authorCredit;
    }

    public void setAuthorCredit(String authorCredit) {
        this.authorCredit = authorCredit;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
