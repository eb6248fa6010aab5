// Stands in for the Apsalar analytics SDK: records each session start in memory and sends nothing.
package com.apsalar.sdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class Apsalar {

    private static final List<String> sSessions = new ArrayList<>();

    public static synchronized void startSession(Context context, String apiKey, String apiSecret) {
        sSessions.add(apiKey);
    }
}
