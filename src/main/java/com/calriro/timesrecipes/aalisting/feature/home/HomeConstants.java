/*
 * Deep-link source codes for home videos, beverages and articles.
 */
package com.calriro.timesrecipes.aalisting.feature.home;

public class HomeConstants {
    public static final String HOME_VIDEOS = "V";
    public static final String HOME_BEVERAGES = "H/B";
    public static final String HOME_ARTICLES = "H/A";
}
