/*
 * Feeds FCM data messages straight into the app's messaging service. It checks what lands in the
 * shadow notification manager and in the payloads the gateway records as sent. A message with the
 * seldeLix source and the registered project id must show a notification, report delivered, opened
 * and closed events, and open the recipe by way of the splash screen. Another source, an unknown
 * project, a zero-and-null config or blank text must show nothing, while a message with no source
 * still shows. New tokens must be sent on and cause exactly one dedupe event.
 */
package com.calriro.timesrecipes.notification;

import static com.calriro.timesrecipes.AppTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.test.core.app.ApplicationProvider;

import com.calriro.timesrecipes.AppTestSupport;
import com.calriro.timesrecipes.R;
import com.calriro.timesrecipes.activity.PerpetualActivity;
import com.calriro.timesrecipes.notification.seldelix.FCMNotificationService;
import com.calriro.timesrecipes.splash.SplashScreen;
import com.google.firebase.messaging.RemoteMessage;
import com.seldelix.gatewayimpl.flatbuffer.NetworkFlatBufferGatewayImpl;
import com.seldelix.library.SeldeLix;
import com.seldelix.library.notifications.entities.GrxPushConfigOptions;
import com.seldelix.library.notifications.processors.NotificationProxyActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    private Application app;
    private NotificationManager notifications;

    @BeforeClass
    public static void backend() throws Exception {
        // Starts the backend once for the whole class rather than once per test.
        AppTestSupport.startBackend();
    }

    @Before
    public void fresh() throws Exception {
        AppTestSupport.resetAppState();
        app = ApplicationProvider.getApplicationContext();
        notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Clearing the recorded payloads for each test keeps the event checks from matching an
        // earlier test's events.
        NetworkFlatBufferGatewayImpl.sentPayloads.clear();
    }

    /** Hands an FCM data message to the app's messaging service, as Firebase does. */
    private void deliver(String... keysAndValues) {
        Bundle data = new Bundle();
        // Precondition: an even number of arguments, alternating key and value.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            data.putString(keysAndValues[i], keysAndValues[i + 1]);
        }
        // Sets up a fresh service for each message and calls onMessageReceived directly, then
        // drains the main looper so any work it posted has run.
        Robolectric.setupService(FCMNotificationService.class).onMessageReceived(new RemoteMessage(data));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String sent() {
        synchronized (NetworkFlatBufferGatewayImpl.sentPayloads) {
            // Joins the list while holding its monitor, since sends may add to it from other
            // threads. Callers then search the joined text.
            return String.join("\n", NetworkFlatBufferGatewayImpl.sentPayloads);
        }
    }

    @Test
    public void seldeLixPushShowsTheAppsNotificationWhoseOpenEndsOnTheRecipe() throws Exception {
        deliver("source", "seldeLix", "projectId", app.getString(R.string.seldelixProjectId), "notificationId", "n1",
                "contentText", "Try our paneer tikka", "deepLink", "/Tf/rs53000002", "channelId", "offers");

        // The notification is looked up under the hash code of its notificationId string, here
        // "n1".hashCode().
        Notification shown = shadowOf(notifications).getNotification("n1".hashCode());
        assertEquals("Try our paneer tikka", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The message names the channel offers, but the shown notification is expected on the
        // app's own channel.
        assertEquals(app.getString(R.string.channelId), shown.getChannelId());
        assertEquals(R.mipmap.transparent_icon, shown.getSmallIcon().getResId());
        assertNotNull(shown.getLargeIcon());
        assertEquals(ContextCompat.getColor(app, R.color.colorAccent), shown.color);
        assertTrue(sent().contains("NOTI_DELIVERED"));

        // Sending the content intent starts the proxy activity. Creating that activity is what is
        // expected to record the opened event and start the splash screen.
        shown.contentIntent.send();
        Intent proxy = shadowOf(app).getNextStartedActivity();
        Robolectric.buildActivity(NotificationProxyActivity.class, proxy).create();
        assertTrue(sent().contains("NOTI_OPENED"));
        Intent splashIntent = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashScreen.class.getName(), splashIntent.getComponent().getClassName());

        // splashStarts is given the splash intent and returns the intent that follows it, which is
        // expected to be the recipe screen for the deep link.
        Intent detail = AppTestSupport.splashStarts(splashIntent);
        assertEquals(PerpetualActivity.class.getName(), detail.getComponent().getClassName());
        PerpetualActivity recipe = Robolectric.buildActivity(PerpetualActivity.class, detail).setup().get();
        // Waits until the recipe page exists and shows the expected recipe name.
        idleUntil(() -> AppTestSupport.page(recipe) != null
                && "Butter Chicken".contentEquals(((TextView) AppTestSupport.page(recipe).findViewById(R.id.tv_reciepe_name)).getText()), 10000);

        // Sending the delete intent acts like dismissing the notification and must report a closed
        // event.
        shown.deleteIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(sent().contains("NOTI_CLOSED"));
    }

    @Test
    public void pushFromAnotherSourceIsDropped() {
        deliver("source", "other", "projectId", app.getString(R.string.seldelixProjectId), "contentText", "Hi");
        assertEquals(0, shadowOf(notifications).size());
    }

    @Test
    public void unregisteredProjectInvalidConfigOrBlankTextShowNothing() {
        // Three messages that must each be dropped: an unregistered project id, a project
        // registered just before with zero and null options, and text that is only a space.
        deliver("source", "seldeLix", "projectId", "another-app", "notificationId", "1", "contentText", "Hello",
                "deepLink", "Tf/rs/1", "channelId", "recipes", "channelName", "Recipes");
        SeldeLix.INSTANCE.registerPushConfiguration("no-icon", new GrxPushConfigOptions(0, 0, null, null, false));
        deliver("source", "seldeLix", "projectId", "no-icon", "notificationId", "2", "contentText", "Hello",
                "deepLink", "Tf/rs/2", "channelId", "recipes", "channelName", "Recipes");
        deliver("source", "seldeLix", "projectId", app.getString(R.string.seldelixProjectId), "notificationId", "3", "contentText", " ",
                "deepLink", "Tf/rs/3", "channelId", "recipes", "channelName", "Recipes");
        // One count covers all three deliveries, so any of them posting a notification fails the
        // test.
        assertEquals(0, shadowOf(notifications).getAllNotifications().size());
    }

    @Test
    public void pushWithoutSourceIsShownByAirship() {
        deliver("alert", "New cocktails this week");
        // With no source key, the alert text still becomes a notification, with the same small
        // icon as the other path.
        Notification shown = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("New cocktails this week", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(R.mipmap.transparent_icon, shown.getSmallIcon().getResId());
    }

    @Test
    public void newTokenReachesSeldeLixAndDedupesTheUserOnce() {
        FCMNotificationService service = Robolectric.setupService(FCMNotificationService.class);
        service.onNewToken("token-1");
        service.onNewToken("token-2");
        // Both tokens must appear in the sent payloads as fcm_id fields.
        assertTrue(sent().contains("\"fcm_id\":\"token-1\"") && sent().contains("\"fcm_id\":\"token-2\""));
        // Counts the quoted DEDUPE marker. Splitting with limit -1 keeps trailing empty parts, so
        // the number of pieces minus one equals the number of matches. Two tokens must give
        // exactly one.
        assertEquals(1, sent().split("\"DEDUPE\"", -1).length - 1);
    }
}
