/*
 * Callbacks for a push message being delivered, opened or closed, each receiving the message.
 */
package com.seldelix.library.notifications

import com.seldelix.entity.notifications.GrxPushMessage

interface GrxPushActionsListener {
    fun onNotificationDelivered(grxPushMessage: GrxPushMessage)
    fun onNotificationOpened(grxPushMessage: GrxPushMessage)
    fun onNotificationClosed(grxPushMessage: GrxPushMessage)
}
