/*
 * Airship callback receiver that mostly logs push and channel events. When a channel is created or
 * updated, it sends a local broadcast so in-process listeners can read the new channel. When a
 * notification is opened, it sends a tracking event with a timestamp. It then reports the open as
 * handled only when the push carries a deep-link action.
 */
package com.calriro.timesrecipes.notification;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.calriro.timesrecipes.analytics.GAConstants;
import com.calriro.timesrecipes.analytics.GATracker;
import com.urbanairship.AirshipReceiver;
import com.urbanairship.actions.ActionValue;
import com.urbanairship.push.PushMessage;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

public class TimesAirshipReceiver extends AirshipReceiver {
    private static final String TAG = "TimesAirshipReceiver";
    /**
     * Intent action sent with LocalBroadcastManager, so only receivers in this app process that
     * register for this exact string get it.
     */
    public static final String ACTION_UPDATE_CHANNEL = "ACTION_UPDATE_CHANNEL";

    @Override
    protected void onChannelCreated(Context context, String channelId) {
        Log.i(TAG, "Channel created. Channel Id:" + channelId + ".");
        // The intent holds no extras, so a listener must read the channel id itself.
        Intent intent = new Intent(ACTION_UPDATE_CHANNEL);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    @Override
    protected void onChannelUpdated(Context context, String channelId) {
        Log.i(TAG, "Channel updated. Channel Id:" + channelId + ".");
        Intent intent = new Intent(ACTION_UPDATE_CHANNEL);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    @Override
    protected void onChannelRegistrationFailed(Context context) {
        Log.i(TAG,"Channel registration failed.");
    }

    @Override
    protected void onPushReceived(Context context, PushMessage message, boolean notificationPosted) {
        Log.i(TAG, "Received push message. Alert: " + message.getAlert() + ". posted notification: " + notificationPosted);
        // Logs the whole message, on top of the alert-only line above.
        Log.i(TAG, "Received push message. message: " + message.toString() + ". posted notification: " + notificationPosted);
    }

    @Override
    protected void onNotificationPosted(Context context, NotificationInfo notificationInfo) {
        Log.i(TAG,"Notification posted. Alert: " + notificationInfo.getMessage().getAlert() + ". NotificationId: " + notificationInfo.getNotificationId());
    }

    @Override
    protected boolean onNotificationOpened(Context context, NotificationInfo notificationInfo) {
        Log.i(TAG,"Notification opened. Alert: " + notificationInfo.getMessage().getAlert() + ". NotificationId: " + notificationInfo.getNotificationId());
        // The pattern gives 8 date digits, an underscore, then 6 time digits, using the device's
        // default locale.
        String eventTime = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        // The empty second argument and the alert text as label go to GATracker along with the
        // notification-clicked category.
        GATracker.trackEvents(context,"", GAConstants.CATEGORY_NOTIFICATION_CLICKED,notificationInfo.getMessage().getAlert(),eventTime);
        Map<String,ActionValue> actionPayload = notificationInfo.getMessage().getActions();
        // Returns true if the actions map has either the "deep_link_action" key or the "^d" key.
        // Returning true tells AirshipReceiver the open is handled, so the deep-link action does
        // the navigation.
        return actionPayload.containsKey("deep_link_action") || actionPayload.containsKey("^d");
    }

    @Override
    protected void onNotificationDismissed(Context context,NotificationInfo notificationInfo) {
        Log.i(TAG,"Notification dismissed. Alert: " + notificationInfo.getMessage().getAlert() + ". Notification ID: " + notificationInfo.getNotificationId());
    }

    /**
     * Button taps always report as handled, with no logging or tracking, unlike a plain open.
     */
    @Override
    protected boolean onNotificationOpened(Context context,NotificationInfo notificationInfo, ActionButtonInfo actionButtonInfo) {
        return true;
    }
}
