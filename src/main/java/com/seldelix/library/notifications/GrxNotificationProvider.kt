/*
 * Builds a notification from a push message and reports whether to show it.
 */
package com.seldelix.library.notifications

import com.seldelix.entity.notifications.GrxPushMessage
import com.seldelix.gatewayimpl.notifications.entities.GrxNotificationResult

interface GrxNotificationProvider {
    fun createNotification(grxPushMessage: GrxPushMessage): GrxNotificationResult
}
