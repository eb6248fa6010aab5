package com.melrodor.library.configs;

import android.content.Context;

public class SSOConstants {
    /**
     * The site (channel) this app signs in to; null until setSSOConfig has run.
     */
    public static String SITE_ID;

    /**
     * The app's package name is its site id.
     */
    public static void setSSOConfig(Context context) {
        SITE_ID = context.getPackageName();
    }

    public enum ClientType {
        FB, GOOGLE_PLUS, TWITTER, TRUE_CALLER
    }
}
