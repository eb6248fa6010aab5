/*
 * Holds the screen names, event categories and actions used for Google Analytics hits. It also has
 * helpers that normalise notification types and report perpetual-scroll positions through
 * GATracker.
 */
package com.calriro.timesrecipes.analytics;

import android.content.Context;

public class GAConstants {

    public static String HOMEPAGE_ARTICLE = "homepage/article";
    public static String HOMEPAGE_FOOD = "homepage/food";
    public static String HOMEPAGE_BEVERAGE = "homepage/beverage";

    public static String CATEGORY_HOMEPAGE_ARTICLE = "Homepage widgets";
    public static String CATEGORY_VIDEO_VIEW = "video view";
    public static String CATEGORY_ADD_RECIPE = "add recipe";
    public static String CATEGORY_ADD_FOOD = "add food";
    public static String CATEGORY_ADD_BEVERAGE = "add beverage";
    public static String CATEGORY_PERPETUAL_SCROLL = "perpetual scroll";
    public static String CATEGORY_NOTIFICATION_CLICKED = "notification clicked";
    public static String EVENT_ACTION_PERPETUAL_SCROLL_RECIPE = "recipe";
    public static String EVENT_ACTION_PERPETUAL_SCROLL_STORY = "story";

    /**
     * Strips every character outside a-z, A-Z and 0-9, spaces included, then lowercases; for
     * example "Recipe Alert!" becomes "recipealert". A null argument throws NullPointerException.
     */
    public static String getFormattedString(String notiType) {
        return notiType.replaceAll("[^a-zA-Z0-9]", "").replaceAll(" ", "").trim().toLowerCase();
    }

    /**
     * Sends an event with an empty screen name, the scroll category, the given type as action and
     * the index as label; index 4 becomes label "4".
     */
    public static void sendGAPerpetualScroll(Context context, String type, int index) {
        GATracker.trackEvents(context, "", CATEGORY_PERPETUAL_SCROLL, type, String.valueOf(index));
    }
}
