/*
 * Wraps a single list of ItemEntity values in the field Beverage, which setBeverage and
 * getBeverage set and read as a whole with no copying or checks.
 */
package com.calriro.timesrecipes.addRecipe.entity;

import com.library.basemodels.BusinessObject;
import com.calriro.timesrecipes.common.entites.ItemEntity;

import java.util.List;

/**
 * Entity for addDrink
 */

public class FlavourEntity extends BusinessObject {

    public void setBeverage(List<ItemEntity> beverage) {
        Beverage = beverage;
    }

    public List<ItemEntity> getBeverage() {
        return Beverage;
    }

    private List<ItemEntity> Beverage;

}
