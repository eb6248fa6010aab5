/*
 * Receives notification button broadcasts, logs them, collapses system dialogs and then hands the
 * intent to GrxPushButtonActionsHandler.
 */
package com.seldelix.library.notifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.seldelix.library.notifications.handlers.GrxPushButtonActionsHandler;
import com.seldelix.log.SeldeLixLog;

public class GrxPushButtonActionReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        SeldeLixLog.v("SeldeLixPush", "Push button action Received");

        // The log line above is written even when this early return skips all handling.
        if (context == null || intent == null) {
            return;
        }

        // ACTION_CLOSE_SYSTEM_DIALOGS asks the system to close windows such as the notification
        // shade. It is sent before the handler runs.
        closeSystemDialogs(context);

        GrxPushButtonActionsHandler.handleIntent(context, intent);
    }

    private void closeSystemDialogs(Context context) {
        final Intent closeIntent = new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        context.sendBroadcast(closeIntent);
    }
}
