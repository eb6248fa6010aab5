// Stands in for the Urban Airship SDK (not served here): a push handed over is shown as a plain
// notification and announced to the app's AirshipReceiver.
package com.urbanairship.push;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.urbanairship.AirshipReceiver;
import com.urbanairship.UAirship;
import com.urbanairship.push.notifications.NotificationFactory;

public class PushProviderBridge {

    public static ProcessPushRequest processPush(Class<?> provider, PushMessage message) {
        return new ProcessPushRequest(message);
    }

    /** There is no Airship server to register with; the request is only logged. */
    public static void requestRegistrationUpdate(Context context) {
        Log.d("PushProviderBridge", "Registration update requested");
    }

    public static class ProcessPushRequest {
        private final PushMessage message;

        ProcessPushRequest(PushMessage message) {
            this.message = message;
        }

        /** Without takeOff the push is still shown; after takeOff only when the user opted in. */
        public void executeSync(Context context) {
            NotificationFactory factory = null;
            if (UAirship.isFlying()) {
                if (!UAirship.shared().getPushManager().isOptIn()) {
                    return;
                }
                factory = UAirship.shared().getPushManager().getNotificationFactory();
            }
            if (factory == null) {
                factory = new NotificationFactory(context);
            }
            int notificationId = (int) (System.currentTimeMillis() & Integer.MAX_VALUE);
            ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE))
                    .notify(notificationId, factory.createNotification(message, notificationId));
            context.sendBroadcast(new Intent(AirshipReceiver.ACTION_PUSH_RECEIVED)
                    .setPackage(context.getPackageName())
                    .putExtras(message.getPushBundle())
                    .putExtra(AirshipReceiver.EXTRA_NOTIFICATION_ID, notificationId));
        }
    }
}
