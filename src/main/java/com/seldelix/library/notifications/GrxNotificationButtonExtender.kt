/*
 * Adds a share action to a notification; tapping it broadcasts a share intent carrying the url,
 * the text and the notification id.
 */
package com.seldelix.library.notifications

import android.app.PendingIntent
import android.content.Context
import androidx.core.app.NotificationCompat
import com.seldelix.entity.notifications.GrxPushMessage
import com.seldelix.gateway.ResourceGateway
import com.seldelix.library.notifications.entities.PushShareData
import com.seldelix.library.notifications.handlers.SeldeLixIntentHandler
import javax.inject.Inject

class GrxNotificationButtonExtender @Inject constructor(
        private val context: Context,
        private val resourceGateway: ResourceGateway
) {
    /**
     * Adds a share button when the message has a share url.
     */
    fun extend(builder: NotificationCompat.Builder, grxPushMessage: GrxPushMessage) {
        // A null or blank share url returns early and leaves the builder unchanged.
        val shareUrl = grxPushMessage.shareUrl?.takeIf { it.isNotBlank() } ?: return
        val shareData = PushShareData(shareUrl, grxPushMessage.contentText ?: "", grxPushMessage.notificationIdInt)
        // The int notification id is used as the request code, so each notification keeps its own
        // pending intent, and FLAG_UPDATE_CURRENT refreshes the extras when the same id repeats.
        val pendingIntent = PendingIntent.getBroadcast(
                context,
                grxPushMessage.notificationIdInt,
                SeldeLixIntentHandler.getShareButtonIntent(context, shareData),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        // The action reuses the message's small icon.
        builder.addAction(grxPushMessage.smallIconId, resourceGateway.getShareText(), pendingIntent)
    }
}
