/*
 * Builds the Android notification for each SeldeLix push message. createNotification checks the
 * message text first: a null or blank text yields a cancel result, and any other text yields an OK
 * result with a fully set builder. On API 26 and above, the builder is tied to the app's own
 * channel, which getActiveNotificationChannel registers on every call. Below API 26 there are no
 * channels, so the builder gets a default priority instead.
 */
package com.calriro.timesrecipes.notification.seldelix

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.BitmapFactory
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.seldelix.entity.notifications.GrxPushMessage
import com.seldelix.gatewayimpl.notifications.entities.GrxNotificationResult
import com.seldelix.gatewayimpl.notifications.entities.GrxNotificationResultType
import com.seldelix.library.notifications.GrxNotificationProvider
import com.calriro.timesrecipes.R
import com.calriro.timesrecipes.di.AppScope
import javax.inject.Inject

@AppScope
class SeldeLixNotificationProviderImpl @Inject constructor(
        private val context: Context
) : GrxNotificationProvider {

    override fun createNotification(grxPushMessage: GrxPushMessage): GrxNotificationResult {
        var result: GrxNotificationResult

        if (isInValidNotification(grxPushMessage)) {
            // The cancel result still needs a builder, so a bare one on the message's channel id
            // is passed with no content set.
            result = GrxNotificationResult(
                    type = GrxNotificationResultType.RESULT_CANCEL,
                    builder = NotificationCompat.Builder(context, grxPushMessage.channelId))
        } else {
            val notificationBuilder = getNotificationBuilder(grxPushMessage)
            result = GrxNotificationResult(
                    type = GrxNotificationResultType.RESULT_OK,
                    builder = notificationBuilder)
        }

        return result
    }

    private fun getNotificationBuilder(grxPushMessage: GrxPushMessage): NotificationCompat.Builder {
        // Auto-cancel removes the notification once it is tapped; the message's channelId given
        // here is replaced by the app's channel on API 26 and above.
        val builder = NotificationCompat.Builder(context, grxPushMessage.channelId)
                .setAutoCancel(true)
                .setContentText(grxPushMessage.contentText)
                .setColor(ContextCompat.getColor(context, R.color.colorAccent))
                .setLargeIcon(BitmapFactory.decodeResource(context.resources, R.mipmap.launcher_icon))
                .setSmallIcon(R.mipmap.transparent_icon)

        // DEFAULT_ALL asks for the default sound, vibration and lights; on API 26 and above, the
        // channel's settings govern these instead.
        builder.setDefaults(Notification.DEFAULT_ALL)
        if (Build.VERSION.SDK_INT >= 26) {
            val channelId = getActiveNotificationChannel()
            builder.setChannelId(channelId)
        } else {
            // Before API 26 there are no channels, so priority alone decides how prominently the
            // notification is shown.
            builder.priority = Notification.PRIORITY_DEFAULT
        }
        return builder
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private fun getActiveNotificationChannel(): String {
        val mNotificationManager =
                context.getSystemService(
                        Context.NOTIFICATION_SERVICE) as NotificationManager
        val channelId = context.getString(R.string.channelId)

        val notificationChannel = NotificationChannel(channelId, context.getString(R.string.channelName), NotificationManager.IMPORTANCE_DEFAULT)
        notificationChannel.description = context.getString(R.string.channel_desc)

        mNotificationManager.createNotificationChannel(notificationChannel)
        return channelId
    }

    /**
     * Only contentText is checked: for example, null or a text of three spaces counts as invalid,
     * while "New recipe" is valid.
     */
    private fun isInValidNotification(grxNotificationMessage: GrxPushMessage): Boolean {
        val contentText: CharSequence? = grxNotificationMessage.contentText
        return contentText.isNullOrBlank()
    }
}
