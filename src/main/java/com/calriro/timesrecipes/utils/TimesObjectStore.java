/*
 * Wraps the SSO helper and the app preferences to expose login state, the stored login object, the
 * current user and its ticket id. getToken checks login first and returns null when logged out,
 * while takeToken reads the ticket without that check.
 */
package com.calriro.timesrecipes.utils;

import com.login.nativesso.model.LoginDTO;
import com.melrodor.library.models.User;
import com.calriro.timesrecipes.application.TimesRecipe;
import com.calriro.timesrecipes.login.TOISSOUtils;

/**
 * Static accessors for the logged-in user's details and token
 */
public class TimesObjectStore {

    public static String getToken() {
        if (!isLoggedIn()) return null;
        return takeToken();
    }

    public static boolean isLoggedIn() {
        return TOISSOUtils.isUserLoggedIn(TimesRecipe.getAppContext());
    }

    public static LoginDTO getLoginInfo() {
        return TimesRecipe.preferences.getObject(CommonUtils.LOGIN_OBJ, LoginDTO.class);
    }

    public static User getUserDetails() {
        return TOISSOUtils.checkCurrentUserFromPref();
    }

    public static String takeToken() {
        return TOISSOUtils.checkCurrentUserFromPref().getTicketId();
    }
}
