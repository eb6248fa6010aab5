/*
 * Carries the icons, notification builder, action listener and opt-out flag that the gateway
 * copies into SeldeLix push options.
 */
package com.calriro.timesrecipes.notification.seldelix.model

import com.seldelix.library.notifications.GrxNotificationProvider
import com.seldelix.library.notifications.GrxPushActionsListener

data class PushConfigOptions(
    val smallIconId: Int,
    val largeIconId: Int,
    val notificationBuilderProvider: GrxNotificationProvider,
    val notificationActionsListener: GrxPushActionsListener,
    val isUserOptOut: Boolean
)
