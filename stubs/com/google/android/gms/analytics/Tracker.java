// Stands in for the Google Analytics v4 Tracker: keeps every hit in memory with the current screen.
package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Tracker {

    private final List<Map<String, String>> mHits = new ArrayList<>();
    private String mScreenName;

    Tracker() {
    }

    public synchronized void setScreenName(String screenName) {
        mScreenName = screenName;
    }

    public synchronized void send(Map<String, String> params) {
        Map<String, String> hit = new HashMap<>(params);
        if (mScreenName != null) {
            hit.put("screen", mScreenName);
        }
        mHits.add(hit);
    }
}
