/*
 * Keeps the SSO library's string settings, such as the channel and tgid, in one app-private
 * SharedPreferences file, reached through a single shared instance.
 */
package com.login.nativesso.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.login.nativesso.utils.Constants;

/**
 * String values of the SSO library in their own preferences file. A missing value reads as "".
 */
public class SsoPreferences {
    private static final String PREF_NAME = "nsso_preferences";
    private static SsoPreferences ourInstance = new SsoPreferences();

    public static SsoPreferences getInstance() {
        return ourInstance;
    }

    private SsoPreferences() {
    }

    public String getValue(String key, Context context) {
        return getPreferences(context).getString(key, "");
    }

    public void setValue(Context context, String key, String value) {
        // apply changes the in-memory values at once and writes the file in the background, so a
        // getValue right after this already sees the new value.
        getPreferences(context).edit().putString(key, value).apply();
    }

    public String getTgId(Context context) {
        return getValue(Constants.TG_ID, context);
    }

    private SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }
}
