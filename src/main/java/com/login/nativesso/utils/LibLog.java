/*
 * Sends SSO error messages to Android's error log under the given tag.
 */
package com.login.nativesso.utils;

import android.util.Log;

public class LibLog {

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
