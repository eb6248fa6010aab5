/*
 * Wraps the AppsFlyerLib singleton so the rest of the app can configure, start and feed AppsFlyer
 * tracking through static calls. init first clears the stopped flag. It then registers a
 * conversion listener with the dev key and application context, enables uninstall tracking with
 * the sender id, and reports the launch unless tracking is stopped. initSplash applies a given
 * stop flag and reports the launch the same way. The init and tracking calls take their context
 * from TimesRecipe's static accessors, so TimesRecipe.onCreate must have set them first.
 */
package com.calriro.timesrecipes.analytics;

import android.app.Activity;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.calriro.timesrecipes.application.TimesRecipe;

import java.util.HashMap;
import java.util.Map;

public class AppsFlyerUtils {
    private static final String PROJECT_NUMBER = "YOUR_FCM_SENDER_ID";
    private static final String APPSFLYER_DEV_KEY = "YOUR_APPSFLYER_DEV_KEY";

    /**
     * Applies the tracking configuration and starts tracking unless it is stopped.
     * @param trackingForApp true stops tracking, false resumes it
     */
    public static void initSplash(boolean trackingForApp) {
        setTrackingConfig(trackingForApp);
        startTrackingIfEnabled();
    }

    /**
     * Called from TimesRecipe.onCreate after the static context is set. Any earlier stop is
     * cleared here, so the startTrackingIfEnabled call at the end goes on to report the launch.
     */
    public static void init() {
        // Tracking is not stopped by default
        setTrackingConfig(false);

        AppsFlyerConversionListener conversionListener = new AppsFlyerConversionListener() {
            @Override
            public void onInstallConversionDataLoaded(Map<String, String> conversionData) {
            }

            @Override
            public void onInstallConversionFailure(String s) {

            }

            @Override
            public void onAppOpenAttribution(Map<String, String> map) {

            }

            @Override
            public void onAttributionFailure(String s) {

            }
        };

        // Initialize

        AppsFlyerLib.getInstance().init(APPSFLYER_DEV_KEY, conversionListener, TimesRecipe.getAppContext());

        // Push notifications
        AppsFlyerLib.getInstance().enableUninstallTracking(PROJECT_NUMBER);

        // Start tracking if enabled
        startTrackingIfEnabled();
    }

    /**
     * Starts tracking unless it has been stopped.
     */
    public static void startTrackingIfEnabled() {

        // The stop flag read here is whatever setTrackingConfig last passed to stopTracking.
        if (!AppsFlyerLib.getInstance().isTrackingStopped()) {
            // Tracking the launch of the app
            AppsFlyerLib.getInstance().startTracking(TimesRecipe.getInstance());
            AppsFlyerLib.getInstance().trackAppLaunch(TimesRecipe.getAppContext(), APPSFLYER_DEV_KEY);
        }
    }

    /**
     * The flag goes straight to stopTracking, with the Application instance as context; the two
     * branches differ only in that boolean.
     */
    public static void setTrackingConfig(boolean trackingSettings) {
        if (trackingSettings) {
            AppsFlyerLib.getInstance().stopTracking(true, TimesRecipe.getInstance());
        } else {
            AppsFlyerLib.getInstance().stopTracking(false, TimesRecipe.getInstance());
        }
    }

    public static void sendDeepLinkData(Activity activity) {
        AppsFlyerLib.getInstance().sendDeepLinkData(activity);
    }

    /**
     * Wraps a single key and value in a new map and hands it to the map-taking overload.
     */
    public static void sendAppsFlyerEvent(String eventName, String eventKey, String eventValue) {
        Map eventValueMap = new HashMap();
        eventValueMap.put(eventKey, eventValue);

        sendAppsFlyerEvent(eventName, eventValueMap);
    }

    /**
     * Same delegation with an empty map, for events that carry no values.
     */
    public static void sendAppsFlyerEvent(String eventName) {
        Map eventValue = new HashMap();

        sendAppsFlyerEvent(eventName, eventValue);
    }

    private static void sendAppsFlyerEvent(String eventName, Map eventValue) {
    }
}
