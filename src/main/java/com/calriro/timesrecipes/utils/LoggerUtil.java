/*
 * Forwards debug messages with their tag to Android's Log.d, adding nothing.
 */
package com.calriro.timesrecipes.utils;

import android.util.Log;

public class LoggerUtil {

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }
}
