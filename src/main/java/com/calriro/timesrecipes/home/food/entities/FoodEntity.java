package com.calriro.timesrecipes.home.food.entities;

import com.calriro.timesrecipes.aalisting.common.model.MasterFoodObject;
import com.calriro.timesrecipes.common.entites.Item;
import com.calriro.timesrecipes.home.Utils;
import com.list.controls.data.interfaces.Listable;

import java.util.ArrayList;

/**
 * One food category of the home feed: its items, plus the id, name and url used by "see all".
 * Categories whose id starts with "Trending" show as the carousel, the rest as a horizontal row.
 */
public class FoodEntity extends MasterFoodObject implements Listable<Item> {
    private String categoryId;
    private String categoryName;
    private String fullUrl;
    private String pageName;
    private ArrayList<Item> items;
    /**
     * Used by the chef/bloggers feed, whose chefs are the items of this single item.
     */
    private Item item;

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getFullUrl() {
        return fullUrl;
    }

    public void setFullUrl(String fullUrl) {
        this.fullUrl = fullUrl;
    }

    public String getPageName() {
        return pageName;
    }

    /**
     * Never null: items without an id are dropped, as in ItemListResult.
     */
    public ArrayList<Item> getItems() {
        return Utils.getList(items);
    }

    public Item getItem() {
        return item;
    }

    @Override
    public String getTemplateName() {
        return categoryId != null && categoryId.startsWith("Trending") ? "TEMPLATE_TRENDING" : "TEMPLATE_FOOD_CHILD";
    }

    @Override
    public ArrayList<Item> getList() {
        return getItems();
    }

    /**
     * Treated as a single page, like FoodItems.
     */
    @Override
    public int getPage() {
        return 1;
    }

    @Override
    public int getTotalPages() {
        return 1;
    }

    @Override
    public void setTotalPages(int pages) {

    }
}
