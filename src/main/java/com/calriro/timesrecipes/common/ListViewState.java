package com.calriro.timesrecipes.common;

/**
 * Layout of a result listing.
 */
public enum ListViewState {
    grid, list
}
