package com.calriro.timesrecipes.addRecipe.entity;

import com.library.basemodels.BusinessObject;

/**
 * A named choice (glass, flavour) with its selection state.
 */

public class Items extends BusinessObject {
    String name;
    boolean isSelected;

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }
}
