package com.calriro.timesrecipes.notification;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.calriro.timesrecipes.R;
import com.calriro.timesrecipes.notification.seldelix.FCMNotificationService;
import com.google.firebase.messaging.RemoteMessage;
import com.seldelix.library.SeldeLix;
import com.seldelix.library.notifications.entities.GrxPushConfigOptions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** FCM data messages through the app's FCMNotificationService, the SeldeLix SDK and the app's provider and listener. */
@RunWith(RobolectricTestRunner.class)
public class SeldeLixPushTest {

    private final Application app = ApplicationProvider.getApplicationContext();

    private void receive(String projectId, String notificationId, String text) {
        Map<String, String> data = new HashMap<>();
        data.put("source", "seldeLix");
        data.put("projectId", projectId);
        data.put("notificationId", notificationId);
        data.put("contentText", text);
        data.put("deepLink", "Tf/rs/" + notificationId);
        data.put("channelId", "recipes");
        data.put("channelName", "Recipes");
        Robolectric.setupService(FCMNotificationService.class)
                .onMessageReceived(new RemoteMessage.Builder("to").setData(data).build());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<Notification> shown() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    @Test
    public void unregisteredProjectInvalidConfigOrBlankTextShowNothing() {
        receive("another-app", "1", "Hello");
        SeldeLix.INSTANCE.registerPushConfiguration("no-icon", new GrxPushConfigOptions(0, 0, null, null, false));
        receive("no-icon", "2", "Hello");
        receive(app.getString(R.string.seldelixProjectId), "3", " ");
        assertEquals(0, shown().size());
    }
}
