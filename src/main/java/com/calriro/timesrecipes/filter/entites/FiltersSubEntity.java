package com.calriro.timesrecipes.filter.entites;

import java.io.Serializable;

/**
 * One filter option: the name shown and the value sent in the query. isSelected is local UI
 * state.
 */
public class FiltersSubEntity implements Serializable {

    private String name;
    private String value;
    private boolean isSelected;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }
}
