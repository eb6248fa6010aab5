/*
 * Holds the root configuration object read by Gson, mapping each JSON key to a string field that
 * has a getter and no setter.
 */
package com.calriro.timesrecipes.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RootFeedItems implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("locatecacheTime")
    private String locateCacheTime;

    @SerializedName("ccpaText")
    private String ccpaText;

    @SerializedName("masterFeedURLAndroid")
    private String masterFeedUrl;

    /**
     * Times such as this one and locatecacheTime are kept as raw strings; any parsing into numbers
     * or dates is left to callers.
     */
    @SerializedName("masterFeedUpdateTimeAndroid")
    private String masterFeedUpdateTime;

    @SerializedName("AndroidSplashAdCode")
    private String androidSplashAdCode;

    @SerializedName("locateURL")
    private String locateURL;

    public String getLocateURL() {
        return locateURL;
    }

    public String getLocateCacheTime() {
        return locateCacheTime;
    }

    public String getCcpaText() {
        return ccpaText;
    }

    public String getMasterFeedUrl() {
        return masterFeedUrl;
    }

    public String getMasterFeedUpdateTime() {
        return masterFeedUpdateTime;
    }

    public String getAndroidSplashAdCode() {
        return androidSplashAdCode;
    }


}
