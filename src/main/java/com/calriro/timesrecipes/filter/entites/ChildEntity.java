package com.calriro.timesrecipes.filter.entites;

import java.io.Serializable;

/**
 * A subcategory or an option of the simple filter, with its selection state. It is a map key in
 * ParentEntity and keeps identity equality, since its selection changes while it is a key.
 */
public class ChildEntity implements Serializable {

    private String filterName;
    private boolean selected;

    public ChildEntity(String filterName, boolean selected) {
        this.filterName = filterName;
        this.selected = selected;
    }

    public String getFilterName() {
        return filterName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
