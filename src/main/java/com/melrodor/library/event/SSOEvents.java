package com.melrodor.library.event;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * SSO events go out as local broadcasts of ACTION_SSO_EVENT with the event code in EXTRA_EVENT
 * (0x00010001: the user was saved).
 */
public class SSOEvents {
    public static final String ACTION_SSO_EVENT = "com.melrodor.library.SSO_EVENT";
    public static final String EXTRA_EVENT = "event";

    public static void triggerAppEvent(Context context, int event) {
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(ACTION_SSO_EVENT).putExtra(EXTRA_EVENT, event));
    }
}
