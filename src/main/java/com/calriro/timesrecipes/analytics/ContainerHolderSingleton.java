package com.calriro.timesrecipes.analytics;

import com.google.android.gms.tagmanager.ContainerHolder;

/**
 * to store and get ContainerHolder object from any screen throughout the application
 */

public class ContainerHolderSingleton {
    /**
     * Null until setmContainerHolder is called; each call replaces the stored holder.
     */
    private static ContainerHolder mContainerHolder;

    public static void setmContainerHolder(ContainerHolder containerHolder) {
        mContainerHolder = containerHolder;
    }

    public static ContainerHolder getmContainerHolder() {
        return mContainerHolder;
    }
}
