package com.login.nativesso.utils;

import android.content.Context;

import com.login.nativesso.manager.LoginManager;

import java.util.UUID;

public class LoginUtility {

    /**
     * Tells the caller waiting on the given action that it failed.
     */
    public static void throwErrorCallback(String action) {
        LoginManager.getInstance().onActionFailed(action);
    }

    /**
     * A new device id; SsoLibUtil.getDeviceId stores it so it is made once per install.
     */
    public static String getTgid(Context context) {
        return UUID.randomUUID().toString();
    }
}
