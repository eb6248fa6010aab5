package com.calriro.timesrecipes.common;

/**
 * Keys of intent extras shared between screens.
 */
public class KeyConstants {

    /**
     * Screen that opened a detail page, passed on to analytics.
     */
    public static final String GA_SCREEN_SOURCE = "ga_screen_source";
}
