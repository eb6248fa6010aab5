/*
 * Builds and posts a system notification for one push message. On API 26 and later it first
 * registers a channel. It then asks a notification provider for a builder, attaches tap and
 * dismiss intents, broadcasts a delivered intent and posts the notification. A provider set in the
 * config options is used instead of the injected one. createAndDisplayNotification is the entry
 * point, and it creates the channel before display so the channel is registered before notify.
 */
package com.seldelix.library.notifications.processors

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import com.seldelix.entity.notifications.GrxPushMessage
import com.seldelix.gatewayimpl.notifications.entities.GrxNotificationResultType
import com.seldelix.library.notifications.GrxNotificationProvider
import com.seldelix.library.notifications.entities.GrxPushConfigOptions
import com.seldelix.library.notifications.handlers.SeldeLixIntentHandler
import com.seldelix.log.SeldeLixLog
import javax.inject.Inject
import kotlin.random.Random

class GrxNotificationDisplayer @Inject constructor(
        private val notificationProvider: GrxNotificationProvider,
        private val grxPushConfigOptions: GrxPushConfigOptions,
        private val appContext: Context) {

    private val notificationManager: NotificationManager = appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    fun createAndDisplayNotification(pushMessage: GrxPushMessage) {
        // On Android O and later, a notification posted to a channel that was never registered is
        // not shown, so this must run first.
        checkAndCreateNotificationChannel(pushMessage)
        displayNotification(pushMessage)
    }

    private fun displayNotification(grxPushMessage: GrxPushMessage) {
        val result = getNotificationProvider().createNotification(grxPushMessage)
        // Any result other than RESULT_OK is only logged, so no intents, no delivered broadcast
        // and no notification are produced for that message.
        if (result.result == GrxNotificationResultType.RESULT_OK) {
            addPushPendingIntents(grxPushMessage, result.builder)
            // The delivered broadcast is sent just before notify, and only for messages whose
            // builder was accepted.
            sendPushDeliveredBroadCast(grxPushMessage)
            // Posting again with the same notificationIdInt replaces the earlier notification that
            // has that id.
            notificationManager.notify(grxPushMessage.notificationIdInt, result.builder.build())
        }
        else{
            SeldeLixLog.d("SeldeLixPush", "notification cancelled")
        }
    }

    private fun addPushPendingIntents(grxPushMessage: GrxPushMessage, builder: NotificationCompat.Builder) {
        builder.setContentIntent(getContentIntent(grxPushMessage))
                .setDeleteIntent(getDeleteIntent(grxPushMessage))
    }

    private fun getContentIntent(grxPushMessage: GrxPushMessage): PendingIntent {
        return PendingIntent.getActivity(
                appContext,
                0,
                SeldeLixIntentHandler.getPushContentIntent(appContext, grxPushMessage),
                PendingIntent.FLAG_IMMUTABLE
        )
    }

    private fun getDeleteIntent(grxPushMessage: GrxPushMessage): PendingIntent {
        return PendingIntent.getBroadcast(
                appContext,
                Random.nextInt(10000),
                SeldeLixIntentHandler.getPushDeleteIntent(appContext, grxPushMessage),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    private fun sendPushDeliveredBroadCast(grxPushMessage: GrxPushMessage) {
        appContext.sendBroadcast(
                SeldeLixIntentHandler
                        .getPushDeliveredIntent(appContext, grxPushMessage)
        )

    }

    private fun getNotificationProvider(): GrxNotificationProvider {
        // A provider supplied through the config options takes precedence over the injected
        // default.
        return if (grxPushConfigOptions.notificationProvider != null) {
            grxPushConfigOptions.notificationProvider!!
        } else {
            notificationProvider
        }
    }

    private fun checkAndCreateNotificationChannel(
            grxPushMessage: GrxPushMessage
    ) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // A blank channel id and the library's own default id both go to the default channel,
            // so the default channel is never created under a name taken from a message.
            if (grxPushMessage.channelId.isNotBlank() &&
                    grxPushMessage.channelId != "com.seldelix.library.notifications") {

                // Falls back to the channel id when no usable channel name is given
                val channelName: String = when {
                    grxPushMessage.channelName == null -> grxPushMessage.channelId
                    grxPushMessage.channelName!!.isBlank() -> grxPushMessage.channelId
                    else -> grxPushMessage.channelName!!
                }

                val channel = NotificationChannel(grxPushMessage.channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT)
                // Registering an id that already exists does not add a second channel, so this
                // runs for every message.
                notificationManager.createNotificationChannel(channel)
            } else {
                createDefaultNotificationChannel()
            }
        }
    }

    private fun createDefaultNotificationChannel() {
        // The version check is repeated here because this method can be called on its own,
        // although its only shown caller already checks.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(
                    NotificationChannel(
                            "com.seldelix.library.notifications",
                            "seldelixNotifications",
                            NotificationManager.IMPORTANCE_DEFAULT
                    )
            )
        }
    }

}
