package com.library.constants;

/**
 * Feed library switches.
 */
public class FeedConstants {

    /**
     * Enables the library's debug logs.
     */
    public static boolean DBG_LEVEL = false;
}
