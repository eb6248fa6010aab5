package com.library.utils;

import android.content.Context;

import com.list.controls.network.NetworkStateManager;

/**
 * Network check for the app; the check itself lives in NetworkStateManager.
 */
public class ConnectionUtil {

    public static boolean isConnected(Context context) {
        return NetworkStateManager.hasInternetAccess(context);
    }
}
