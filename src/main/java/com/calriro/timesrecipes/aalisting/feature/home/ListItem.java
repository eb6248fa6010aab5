package com.calriro.timesrecipes.aalisting.feature.home;

import com.google.gson.annotations.SerializedName;
import com.library.basemodels.BusinessObject;

/**
 * Base of a listing entry: its id, headline and the template that decides how it is shown.
 */
public class ListItem extends BusinessObject {

    private static final long serialVersionUID = 1L;
    @SerializedName("id")
    private String id;
    @SerializedName("hl")
    private String headLine;
    @SerializedName("tn")
    private String template;

    @Override
    public String getId() {
        return id;
    }

    public String getHeadLine() {
        return headLine;
    }

    public String getTemplate() {
        return template;
    }
}
