package com.calriro.timesrecipes.mybar.entity;

/**
 * The ActionParams block of CocktailsBean. No caller reads any field from it.
 */
public class ActionParamsBean {
}
