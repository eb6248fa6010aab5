/*
 * A single no-argument callback; FoodFilterFragment implements it to rebuild both of its lists.
 */
package com.calriro.timesrecipes.filter;

public interface IUpdateFilter {
    public void update();
}
