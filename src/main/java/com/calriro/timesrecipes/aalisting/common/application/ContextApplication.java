/*
 * Keeps process-wide static handles to the application and its context, both set in onCreate,
 * along with the display density.
 */
package com.calriro.timesrecipes.aalisting.common.application;

import android.app.Application;
import android.content.Context;
import android.util.DisplayMetrics;

public class ContextApplication extends Application {

    private static ContextApplication mInstance;
    private static Context context;
    private float screen_density_multiplier;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        context = getApplicationContext();

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // Density scales dp to pixels: 1.0 at 160 dpi, 2.0 at 320 dpi.
        screen_density_multiplier = (float) displayMetrics.density;
    }

    /**
     * Null until onCreate has stored it.
     */
    public static Context getAppContext() {
        return context;
    }

    public static ContextApplication getInstance() {
        return mInstance;
    }

    public float getScreenDensityMultiplier() {
        return  screen_density_multiplier;
    }
}
