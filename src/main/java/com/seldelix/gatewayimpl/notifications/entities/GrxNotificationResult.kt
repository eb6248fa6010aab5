package com.seldelix.gatewayimpl.notifications.entities

import androidx.core.app.NotificationCompat

/**
 * Providers pass the outcome as type; the displayer reads it as result.
 */
class GrxNotificationResult(type: GrxNotificationResultType, val builder: NotificationCompat.Builder) {
    val result: GrxNotificationResultType = type
}
