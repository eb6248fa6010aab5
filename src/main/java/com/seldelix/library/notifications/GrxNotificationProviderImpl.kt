/*
 * Starts from an auto-cancelling notification titled with the app's label. For messages that have
 * text, it adds the picture or text style and then the share button.
 */
package com.seldelix.library.notifications

import android.content.Context
import androidx.core.app.NotificationCompat
import com.seldelix.entity.notifications.GrxPushMessage
import com.seldelix.gatewayimpl.notifications.entities.GrxNotificationResult
import com.seldelix.gatewayimpl.notifications.entities.GrxNotificationResultType
import javax.inject.Inject

/**
 * The SDK's own notification, used when the push config gives no provider. A message without
 * text is cancelled.
 */
class GrxNotificationProviderImpl @Inject constructor(
        private val context: Context,
        private val notificationStyleExtender: GrxNotificationStyleExtender,
        private val notificationActionButtonExtender: GrxNotificationButtonExtender
) : GrxNotificationProvider {

    override fun createNotification(grxPushMessage: GrxPushMessage): GrxNotificationResult {
        val builder = NotificationCompat.Builder(context, grxPushMessage.channelId)
                .setSmallIcon(grxPushMessage.smallIconId)
                .setContentTitle(context.applicationInfo.loadLabel(context.packageManager))
                .setContentText(grxPushMessage.contentText)
                .setAutoCancel(true)
        // This check runs after the builder is made, so even a cancel result carries a builder.
        // Returning here also skips the image download and the share button.
        if (grxPushMessage.contentText.isNullOrBlank()) {
            return GrxNotificationResult(GrxNotificationResultType.RESULT_CANCEL, builder)
        }
        // The style step may block on an image download on the calling thread before the button is
        // added.
        notificationStyleExtender.extend(builder, grxPushMessage)
        notificationActionButtonExtender.extend(builder, grxPushMessage)
        return GrxNotificationResult(GrxNotificationResultType.RESULT_OK, builder)
    }
}
