/*
 * Sends Google Analytics event and screen-view hits through one lazily built Tracker that every
 * call shares. Both public methods log the hit, obtain the tracker through the synchronized getter
 * and send. A screen name set by trackScreen stays on the shared tracker for later hits.
 */
package com.calriro.timesrecipes.analytics;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.calriro.timesrecipes.R;

public class GATracker {

    private static final String TAG = "GA_TRACKER";

    private static Tracker mTracker;

    /**
     * Gets the default {@link Tracker} for this application.
     *
     * @return tracker
     */
    synchronized private static Tracker getDefaultTracker(Context context) {
        // Built once from the R.xml.analytics configuration using the first caller's context;
        // later calls return the same tracker whatever context they pass. Dry run is switched off
        // so hits are dispatched rather than discarded.
        if (mTracker == null) {
            GoogleAnalytics analytics = GoogleAnalytics.getInstance(context);
            analytics.setDryRun(false);
            mTracker = analytics.newTracker(R.xml.analytics);
        }
        return mTracker;
    }


    /**
     * screenName only appears in the log line; the event hit carries just category, action and
     * label.
     */
    public static void trackEvents(Context context, String screenName, String category, String action, String label) {
        Log.d(TAG + " event:", "screenName: " + screenName + " category: " + category + " action: " + action + " label: " + label);
        Tracker tracker = getDefaultTracker(context);
        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder()
                .setCategory(category)
                .setAction(action)
                .setLabel(label);
        tracker.send(builder.build());
    }

    public static void trackScreen(Context context, String screenName) {
        // Null or empty names are dropped before any logging or tracker setup.
        if (TextUtils.isEmpty(screenName)) return;
        Log.d(TAG + " screen:", screenName);
        Tracker tracker = getDefaultTracker(context);
        tracker.setScreenName(screenName);
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
    }
}
