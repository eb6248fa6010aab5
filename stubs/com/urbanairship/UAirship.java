// Stands in for the Urban Airship SDK (not served here): takeOff keeps the options and a local
// push manager; there is no Airship server.
package com.urbanairship;

import android.app.Application;
import android.content.Context;

import com.urbanairship.push.PushManager;

public class UAirship {
    private static UAirship sharedAirship;
    private final Application application;
    private final AirshipConfigOptions configOptions;
    private final PushManager pushManager = new PushManager();

    public interface OnReadyCallback {
        void onAirshipReady(UAirship airship);
    }

    private UAirship(Application application, AirshipConfigOptions configOptions) {
        this.application = application;
        this.configOptions = configOptions;
    }

    /**
     * The callback runs synchronously here, and a second takeOff replaces the instance, unlike the
     * SDK, where takeOff completes asynchronously and only the first call takes effect.
     */
    public static void takeOff(Application application, AirshipConfigOptions options, OnReadyCallback callback) {
        sharedAirship = new UAirship(application, options);
        if (callback != null) {
            callback.onAirshipReady(sharedAirship);
        }
    }

    public static boolean isFlying() {
        return sharedAirship != null;
    }

    public static UAirship shared() {
        if (sharedAirship == null) {
            throw new IllegalStateException("Take off must be called before shared()");
        }
        return sharedAirship;
    }

    public Context getApplicationContext() {
        return application.getApplicationContext();
    }

    public AirshipConfigOptions getAirshipConfigOptions() {
        return configOptions;
    }

    public PushManager getPushManager() {
        return pushManager;
    }
}
