// Stands in for the Urban Airship SDK (not served here): builds a plain notification that opens
// the app.
package com.urbanairship.push.notifications;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.urbanairship.UAirship;
import com.urbanairship.push.PushMessage;

public class NotificationFactory {
    private static final String CHANNEL_ID = "com.urbanairship.default";
    private final Context context;
    private int smallIconId;

    public NotificationFactory(Context context) {
        this.context = context.getApplicationContext();
        this.smallIconId = context.getApplicationInfo().icon;
    }

    public void setSmallIconId(int smallIconId) {
        this.smallIconId = smallIconId;
    }

    public Notification createNotification(PushMessage message, int notificationId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, "Notifications", NotificationManager.IMPORTANCE_DEFAULT));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(smallIconId)
                .setContentTitle(context.getApplicationInfo().loadLabel(context.getPackageManager()))
                .setContentText(message.getAlert())
                .setAutoCancel(true);
        if (UAirship.isFlying()) {
            builder.setColor(UAirship.shared().getAirshipConfigOptions().notificationAccentColor);
        }
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch != null) {
            // Tapping opens the launch activity directly, so no opened callback ever reaches
            // AirshipReceiver, unlike the SDK, which routes the tap through its own handler to
            // report the open.
            builder.setContentIntent(PendingIntent.getActivity(context, notificationId, launch,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }
        return builder.build();
    }
}
