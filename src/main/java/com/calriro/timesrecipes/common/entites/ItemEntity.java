package com.calriro.timesrecipes.common.entites;

import com.library.basemodels.BusinessObject;

import java.util.List;

/**
 * A group of items, e.g. one entry of FlavourEntity's "Beverage" list or of Item's "docs".
 */
public class ItemEntity extends BusinessObject {
    private List<Item> items;

    public List<Item> getItems() {
        return items;
    }
}
