/*
 * Holds per-project push settings: icons, an optional notification provider and actions listener,
 * and an opt-out flag. The action handler reads only the listener from them.
 */
package com.seldelix.library.notifications.entities

import com.seldelix.library.notifications.GrxNotificationProvider
import com.seldelix.library.notifications.GrxPushActionsListener

data class GrxPushConfigOptions(
    val smallIconIdRes: Int,
    val largeIconIdRes: Int?,
    val notificationProvider: GrxNotificationProvider?,
    val grxPushActionsListener: GrxPushActionsListener?,
    val isUserOptOut: Boolean
)
