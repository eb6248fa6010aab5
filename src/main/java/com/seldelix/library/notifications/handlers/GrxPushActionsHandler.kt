/*
 * Turns a push action string into side effects. For each known action it tells any registered
 * listener, records a background tracker event carrying the notification id, and on open may
 * launch an activity. Each action first calls the listener, then tracks. For opens it then checks
 * the deep link, and only when that is absent or blank does it start the proxy activity, falling
 * back to the package's launcher activity.
 */
package com.seldelix.library.notifications.handlers

import android.content.Context
import android.content.Intent

import com.seldelix.entity.notifications.GrxPushMessage
import com.seldelix.entity.tracker.SeldeLixEvent
import com.seldelix.growthrxcontroller.Tracker
import com.seldelix.library.notifications.entities.GrxPushConfigOptions
import com.seldelix.log.SeldeLixLog

internal class GrxPushActionsHandler(
    private val tracker: Tracker,
    private val pushConfigOptions: GrxPushConfigOptions?
) {
    fun handlePushActions(
        context: Context,
        grxPushMessage: GrxPushMessage,
        action: String?
    ) {
        SeldeLixLog.v("SeldeLixPush", "Processing push action :$action")
        // A null action is logged above and then ignored.
        action ?: return
        // Any action string other than these three does nothing.
        when (action) {
            "com.seldelix.library.NOTIFICATION_CLOSED" -> handleNotificationClosedAction(grxPushMessage)
            "com.seldelix.library.NOTIFICATION_DELIVERED" -> handleNotificationActionDelivered(grxPushMessage)
            "com.seldelix.library.NOTIFICATION_OPENED" -> handleNotificationOpenedAction(context, grxPushMessage)
        }
    }

    private fun handleNotificationOpenedAction(
        context: Context,
        grxPushMessage: GrxPushMessage
    ) {
        // On open, the listener is called before tracking, and any activity launch comes last.
        notifyRegisteredListener(NOTIFICATION_OPENED, grxPushMessage)
        val seldeLixEvent =
            createNotificationEvent(NOTIFICATION_OPENED, grxPushMessage.notificationId)
        trackEvent(seldeLixEvent)
        handleDeepLink(context, grxPushMessage)
    }

    /**
     * A deep link that is null or blank makes the library open an activity. A non-blank one leaves
     * the open to the application, and nothing is started here.
     */
    private fun handleDeepLink(context: Context, pushMessage: GrxPushMessage) {
        pushMessage.deepLink?.run {
            if (isBlank()) {
                resolveAndStartActivity(context)
            } else {
                SeldeLixLog.v("SeldeLixPush", "DeepLink exists. Application to handle push open event")
                return
            }
        } ?: run {
            resolveAndStartActivity(context)
        }
    }

    private fun handleNotificationClosedAction(grxPushMessage: GrxPushMessage) {
        notifyRegisteredListener(NOTIFICATION_CLOSED, grxPushMessage)
        val seldeLixEvent =
            createNotificationEvent(NOTIFICATION_CLOSED, grxPushMessage.notificationId)
        trackEvent(seldeLixEvent)
    }

    private fun handleNotificationActionDelivered(grxPushMessage: GrxPushMessage) {
        notifyRegisteredListener(NOTIFICATION_DELIVERED, grxPushMessage)
        val seldeLixEvent = createNotificationEvent(
            NOTIFICATION_DELIVERED,
            grxPushMessage.notificationId
        )
        trackEvent(seldeLixEvent)
    }

    private fun notifyRegisteredListener(
        eventType: String,
        grxPushMessage: GrxPushMessage
    ) {
        // With no config options, or no listener in them, no callback fires, but the event is
        // still tracked by the caller.
        pushConfigOptions?.run {
            when (eventType) {
                NOTIFICATION_OPENED -> {
                    grxPushActionsListener?.onNotificationOpened(grxPushMessage)
                }
                NOTIFICATION_CLOSED -> {
                    grxPushActionsListener?.onNotificationClosed(grxPushMessage)
                }
                NOTIFICATION_DELIVERED -> {
                    grxPushActionsListener?.onNotificationDelivered(grxPushMessage)
                }
                else -> {
                    // Unreachable from the three handlers, since each passes one of the constants
                    // matched above.
                    SeldeLixLog.v("SeldeLixPush", "")
                }
            }
        }
    }

    private fun trackEvent(seldeLixEvent: SeldeLixEvent) {
        SeldeLixLog.v("SeldeLixPush", "Tracking event: ${seldeLixEvent.eventName} ")
        tracker.trackEvent(seldeLixEvent)
    }

    private fun createNotificationEvent(
        eventName: String,
        notificationId: String
    ): SeldeLixEvent {
        // Every notification event is marked as a background event and has a single property, the
        // notification id under KEY_NOTIFICATION_ID.
        return SeldeLixEvent.builder()
            .setEventName(eventName)
            .setBackGroundEvent(true)
            .setProperties(KEY_NOTIFICATION_ID, notificationId)
            .build()
    }

    private fun resolveAndStartActivity(context: Context) {
        logMessage("Resolving activity for ${context.packageName}")
        // First tries an implicit intent for the proxy action. If starting it throws, for example
        // because no activity handles it, the catch falls back to the launcher activity.
        try {
            startProxyActivity(context)
        } catch (e: Exception) {
            logMessage("Proxy activity not found for: ${context.packageName}")
            logMessage("Checking launcher activity for: ${context.packageName}")
            // The launch intent may be null when the package has no launcher activity; then only
            // log lines are written.
            val intentLauncherActivity: Intent? = context.packageManager?.getLaunchIntentForPackage(
                context.packageName
            )
            intentLauncherActivity ?: run {
                SeldeLixLog.v("SeldeLixPush", "Launcher activity not found for: ${context.packageName}")
            }
            intentLauncherActivity?.run { startLauncherActivity(context, this) }
                ?: run { SeldeLixLog.v("SeldeLixPush", "Launcher activity not found") }
        }
    }

    private fun startProxyActivity(context: Context) {
        SeldeLixLog.v("SeldeLixPush", "Starting proxy activity")
        context.startActivity(
            Intent("com.seldelix.library.NOTIFICATION_ACTIVITY")
        )
    }

    private fun startLauncherActivity(context: Context, intent: Intent) {
        SeldeLixLog.v("SeldeLixPush", "Starting launcher activity")
        // makeRestartActivityTask builds an intent for the launcher component that starts a fresh
        // task, clearing any existing one, with that activity as its root.
        val launchIntent: Intent = Intent.makeRestartActivityTask(intent.component)
        context.startActivity(launchIntent)
    }

    private fun logMessage(message: String) {
        SeldeLixLog.v("SeldeLixPush", message)
    }

    companion object {
        /**
         * The event names are both the names sent to the tracker and the keys that
         * notifyRegisteredListener matches.
         */
        private const val KEY_NOTIFICATION_ID = "grx_notificationId"
        private const val NOTIFICATION_CLOSED = "NOTI_CLOSED"
        private const val NOTIFICATION_DELIVERED = "NOTI_DELIVERED"
        private const val NOTIFICATION_OPENED = "NOTI_OPENED"
    }
}
