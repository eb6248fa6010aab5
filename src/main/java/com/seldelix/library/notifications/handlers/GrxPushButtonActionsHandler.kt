/*
 * Handles notification button intents through a static entry point. For the share action it reads
 * a PushShareData extra, dismisses the notification it came from, and opens a system chooser for
 * plain-text sharing. Other actions are ignored.
 */
package com.seldelix.library.notifications.handlers

import android.content.Context
import android.content.Intent

import androidx.core.app.NotificationManagerCompat

import com.seldelix.gatewayimpl.R
import com.seldelix.library.notifications.entities.PushShareData

class GrxPushButtonActionsHandler {
    companion object {
        @JvmStatic
        fun handleIntent(context: Context, intent: Intent) {
            // Only the share action is recognised; any other or null action does nothing.
            when (intent.action) {
                "com.seldelix.library.NOTIFICATION_ACTION_SHARE" -> {
                    openShareIntent(context, intent.getParcelableExtra("data"))
                }
            }
        }

        private fun openShareIntent(context: Context, shareData: PushShareData?) {
            shareData?.let {
                // The notification is cancelled by its id before the chooser opens. A missing
                // "data" extra skips both steps.
                cancelNotification(context, it.notificationId)
                val shareText = Intent(Intent.ACTION_SEND)
                    .setType("text/plain")
                    .putExtra(
                        Intent.EXTRA_TEXT,
                        "${shareData.shareMessage} with Url ${shareData.shareUrl}")
                // The chooser gets FLAG_ACTIVITY_NEW_TASK because the context may not be an
                // activity. The text is the message followed by " with Url " and the URL.
                val chooser = Intent.createChooser(shareText, context.getString(R.string.text_share)).setFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(chooser)
            }
        }

        private fun cancelNotification(context: Context, notificationId: Int) {
            NotificationManagerCompat.from(context).cancel(notificationId)
        }
    }
}
