/*
 * Serializable wrapper whose single result field holds a resultEntity carrying the ingredient
 * list.
 */
package com.calriro.timesrecipes.shoppingList.entity;

import java.io.Serializable;

public class ServingEntity implements Serializable {
    resultEntity result;

    public resultEntity getResult() {
        return result;
    }

    public void setResult(resultEntity result) {
        this.result = result;
    }
}
