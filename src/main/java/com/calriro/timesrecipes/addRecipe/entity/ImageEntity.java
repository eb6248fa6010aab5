package com.calriro.timesrecipes.addRecipe.entity;

import com.library.basemodels.BusinessObject;

/**
 * An uploaded step image: the server id and the local file path.
 */

public class ImageEntity extends BusinessObject {
    int id;
    String path;

    /**
     * The server id as text, as sent with the step.
     */
    @Override
    public String getId() {
        return String.valueOf(id);
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
