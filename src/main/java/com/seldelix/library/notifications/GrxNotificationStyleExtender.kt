/*
 * Decorates a notification builder with an optional large icon from resources, then with one of
 * two expanded styles, chosen by whether the message's image loads.
 */
package com.seldelix.library.notifications

import android.content.Context
import android.graphics.BitmapFactory
import androidx.core.app.NotificationCompat
import com.seldelix.entity.notifications.GrxPushMessage
import com.seldelix.gatewayimpl.processors.GrxImageDownloadProcessor
import javax.inject.Inject

class GrxNotificationStyleExtender @Inject constructor(
        private val grxImageDownloadProcessor: GrxImageDownloadProcessor,
        private val context: Context
) {
    /**
     * Shows the message's image when it downloads, otherwise the full text.
     */
    fun extend(builder: NotificationCompat.Builder, grxPushMessage: GrxPushMessage) {
        // A null largeIconId leaves the large icon unset.
        grxPushMessage.largeIconId?.let { builder.setLargeIcon(BitmapFactory.decodeResource(context.resources, it)) }
        // A blank url skips the download, and a failed download also gives null, so both fall
        // through to the big text style.
        val picture = grxPushMessage.imageUrl?.takeIf { it.isNotBlank() }?.let { grxImageDownloadProcessor.download(it) }
        if (picture != null) {
            builder.setStyle(NotificationCompat.BigPictureStyle().bigPicture(picture).setSummaryText(grxPushMessage.contentText))
        } else {
            builder.setStyle(NotificationCompat.BigTextStyle().bigText(grxPushMessage.contentText))
        }
    }
}
