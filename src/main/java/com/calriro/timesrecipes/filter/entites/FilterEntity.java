package com.calriro.timesrecipes.filter.entites;

import java.io.Serializable;
import java.util.List;

/**
 * A node of the advanced/adaptive filter tree: a category (top level) or a titled group, with
 * its own filters and nested subcategories. isSelected is local UI state.
 */
public class FilterEntity implements Serializable {

    private String category;
    private String title;
    private List<FilterEntity> subcategory;
    private List<FiltersSubEntity> filters;
    private boolean isSelected;

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<FilterEntity> getSubcategory() {
        return subcategory;
    }

    public void setSubcategory(List<FilterEntity> subcategory) {
        this.subcategory = subcategory;
    }

    public List<FiltersSubEntity> getFilters() {
        return filters;
    }

    public void setFilters(List<FiltersSubEntity> filters) {
        this.filters = filters;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }
}
