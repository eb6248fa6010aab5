// Stands in for the Urban Airship SDK (not served here). Only the push-received broadcast sent by
// PushProviderBridge is dispatched; the other callbacks are never called by this stand-in.
package com.urbanairship;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.urbanairship.push.PushMessage;

import java.util.HashMap;

public class AirshipReceiver extends BroadcastReceiver {
    public static final String ACTION_PUSH_RECEIVED = "com.urbanairship.push.RECEIVED";
    public static final String EXTRA_NOTIFICATION_ID = "com.urbanairship.push.NOTIFICATION_ID";

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        if (!ACTION_PUSH_RECEIVED.equals(intent.getAction()) || extras == null) {
            return;
        }
        HashMap<String, String> data = new HashMap<>();
        for (String key : extras.keySet()) {
            if (extras.get(key) instanceof String) {
                data.put(key, extras.getString(key));
            }
        }
        PushMessage message = new PushMessage(data);
        // The notificationPosted flag is always true here, unlike the SDK, which passes whether a
        // notification was actually posted for the push.
        onPushReceived(context, message, true);
        onNotificationPosted(context, new NotificationInfo(message, intent.getIntExtra(EXTRA_NOTIFICATION_ID, -1)));
    }

    protected void onChannelCreated(Context context, String channelId) {}

    protected void onChannelUpdated(Context context, String channelId) {}

    protected void onChannelRegistrationFailed(Context context) {}

    protected void onPushReceived(Context context, PushMessage message, boolean notificationPosted) {}

    protected void onNotificationPosted(Context context, NotificationInfo notificationInfo) {}

    protected boolean onNotificationOpened(Context context, NotificationInfo notificationInfo) {
        return false;
    }

    protected boolean onNotificationOpened(Context context, NotificationInfo notificationInfo, ActionButtonInfo actionButtonInfo) {
        return false;
    }

    protected void onNotificationDismissed(Context context, NotificationInfo notificationInfo) {}

    public static class NotificationInfo {
        private final PushMessage message;
        private final int notificationId;

        public NotificationInfo(PushMessage message, int notificationId) {
            this.message = message;
            this.notificationId = notificationId;
        }

        public PushMessage getMessage() {
            return message;
        }

        public int getNotificationId() {
            return notificationId;
        }
    }

    public static class ActionButtonInfo {
    }
}
