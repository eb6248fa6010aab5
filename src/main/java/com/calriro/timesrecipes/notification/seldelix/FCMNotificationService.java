/*
 * Firebase messaging service that hands new tokens and incoming messages to an injected
 * SeldeLixGateway. The data key "source" decides the route: "seldeLix" goes to the SeldeLix
 * handler, and a missing or empty value goes to the Urban handler. The gateway must be injected in
 * onCreate before any callback runs.
 */
package com.calriro.timesrecipes.notification.seldelix;

import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.calriro.timesrecipes.application.TimesRecipe;
import com.calriro.timesrecipes.notification.seldelix.gateway.SeldeLixGateway;

import javax.inject.Inject;

public class FCMNotificationService extends FirebaseMessagingService {
    private final static String TAG = "FCM:Notification";

    @Inject
    SeldeLixGateway seldeLixGateway;

    @Override
    public void onCreate() {
        // Injection runs before super.onCreate so seldeLixGateway is set before any token or
        // message callback can use it.
        TimesRecipe.getInstance().applicationInjector().inject(this);
        super.onCreate();
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        Log.d(TAG, token);
        // Passes the application context, not the service, along with the refreshed token.
        seldeLixGateway.handleNewToken(getApplicationContext(), token);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        Log.d(TAG, "onMessageReceived, remoteMessage : " + remoteMessage);
        // Reads only the data payload, so a message with just a notification block has no source.
        String source = remoteMessage.getData().get("source");
        if (!TextUtils.isEmpty(source)) {
            // A non-empty source other than "seldeLix" is dropped without any handling.
            if (source.equals("seldeLix")) {
                seldeLixGateway.processNotificationFromSeldeLix(remoteMessage);
            }
        } else {
            // A null or empty source counts as an Urban message and gets the application context.
            seldeLixGateway.processNotificationFromUrban(getApplicationContext(), remoteMessage);
        }
    }
}
