/*
 * Builds the intents attached to push notifications: one opens NotificationProxyActivity on tap,
 * two go to GrxPushActionsReceiver on dismissal and delivery, and one goes to
 * GrxPushButtonActionReceiver for the share button. The message intents carry the GrxPushMessage
 * as a Serializer string under the "message" extra, so receivers must decode it with
 * Serializer.deserialize.
 */
package com.seldelix.library.notifications.handlers;

import android.content.Context;
import android.content.Intent;

import com.seldelix.entity.notifications.GrxPushMessage;
import com.seldelix.library.notifications.GrxPushActionsReceiver;
import com.seldelix.library.notifications.GrxPushButtonActionReceiver;
import com.seldelix.library.notifications.entities.PushShareData;
import com.seldelix.library.notifications.processors.NotificationProxyActivity;

import java.util.UUID;

public class SeldeLixIntentHandler {
    public static Intent getPushContentIntent(Context context, GrxPushMessage pushMessage) {
        // The random category makes each content intent unequal under Intent.filterEquals, which
        // ignores extras. As a result, pending intents for different messages are not merged into
        // one that carries only the latest message.
        return new Intent(context, NotificationProxyActivity.class)
                .setAction("com.seldelix.library.NOTIFICATION_OPENED")
                .putExtra("message", new Serializer().serialize(pushMessage))
                .addCategory(String.valueOf(UUID.randomUUID()))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    /**
     * Unlike the content intent, this intent has no unique category, so it is told apart only by
     * its action, component and extras.
     */
    public static Intent getPushDeleteIntent(Context context, GrxPushMessage pushMessage) {
        Intent deleteIntent = new Intent(context, GrxPushActionsReceiver.class);
        deleteIntent.setAction("com.seldelix.library.NOTIFICATION_CLOSED");
        deleteIntent.putExtra("message", new Serializer().serialize(pushMessage));
        return deleteIntent;
    }

    public static Intent getPushDeliveredIntent(Context context, GrxPushMessage pushMessage) {
        Intent deleteIntent = new Intent(context, GrxPushActionsReceiver.class);
        deleteIntent.setAction("com.seldelix.library.NOTIFICATION_DELIVERED");
        deleteIntent.putExtra("message", new Serializer().serialize(pushMessage));
        return deleteIntent;
    }

    /**
     * The share data travels under the "data" key rather than "message" and is not passed through
     * Serializer.
     */
    public static Intent getShareButtonIntent(Context context, PushShareData pushShareData) {
        Intent intent = new Intent(context, GrxPushButtonActionReceiver.class);
        intent.setAction("com.seldelix.library.NOTIFICATION_ACTION_SHARE");
        intent.putExtra("data", pushShareData);
        return intent;
    }
}
