package com.calriro.timesrecipes.home.fooddetails.entities;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One method step of a recipe. StepsDeserializer fills it, accepting "imageurl" as an array or a
 * single string.
 */
public class Preparationstep implements Serializable {

    @SerializedName("step")
    private String step;

    @SerializedName("detail")
    private String detail;

    @SerializedName("imageurl")
    private List<String> imageurl;

    public String getStep() {
        return step;
    }

    public void setStep(String step) {
        this.step = step;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public List<String> getImageurl() {
        return imageurl;
    }

    public void setImageurl(List<String> imageurl) {
        this.imageurl = imageurl;
    }
}
