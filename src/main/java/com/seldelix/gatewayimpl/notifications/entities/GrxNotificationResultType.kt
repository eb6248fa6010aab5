/*
 * Outcome a notification provider returns, either a usable or a cancelled notification.
 */
package com.seldelix.gatewayimpl.notifications.entities

enum class GrxNotificationResultType {
    RESULT_OK, RESULT_CANCEL
}
