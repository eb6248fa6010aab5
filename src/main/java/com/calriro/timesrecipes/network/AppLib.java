package com.calriro.timesrecipes.network;

import android.content.Context;

import com.calriro.timesrecipes.application.TimesRecipe;
import com.calriro.timesrecipes.network.callback.INetwork;

/**
 * Holds the application context and the single network client. getAppLib(Context) keeps the
 * application context of the given one; without it, the application's own context is used.
 */
public class AppLib {

    private static AppLib mAppLib;
    private static Context mContext;
    private INetwork mNetworkClient;

    public static AppLib getAppLib(Context context) {
        mContext = context.getApplicationContext();
        return getAppLib();
    }

    public static AppLib getAppLib() {
        if (mAppLib == null) {
            mAppLib = new AppLib();
        }
        return mAppLib;
    }

    public static Context getContext() {
        return mContext != null ? mContext : TimesRecipe.getAppContext();
    }

    /**
     * The client is built on first use, so the context must be known by then.
     */
    public INetwork getNetworkClient() {
        if (mNetworkClient == null) {
            mNetworkClient = new RestClient();
        }
        return mNetworkClient;
    }
}
