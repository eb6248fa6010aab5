package com.calriro.timesrecipes.common;

/**
 * Listing sort orders. name() is the value sent as the "sort" parameter.
 */
public enum SortBy {
    latest, popularity
}
