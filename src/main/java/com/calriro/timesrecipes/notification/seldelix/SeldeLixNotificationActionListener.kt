/*
 * Receives SeldeLix push callbacks for delivery, opening and closing of a notification. Each
 * callback logs to standard output, and only an opened notification goes on to
 * SeldeLixUtil.handleNotificationClick, which launches the splash screen with the message's deep
 * link.
 */
package com.calriro.timesrecipes.notification.seldelix

import android.content.Context
import com.seldelix.entity.notifications.GrxPushMessage
import com.seldelix.library.notifications.GrxPushActionsListener
import com.calriro.timesrecipes.di.AppScope
import javax.inject.Inject

@AppScope
class SeldeLixNotificationActionListener @Inject constructor(
        private val context: Context
) : GrxPushActionsListener {

    override fun onNotificationDelivered(grxPushMessage: GrxPushMessage) {
        println("FCM notification action delivered ")
    }

    override fun onNotificationOpened(grxPushMessage: GrxPushMessage) {
        println("FCM notification action opened with deepLink: ${grxPushMessage.deepLink} ")

        // The injected Context is the application, not an activity, which is why SeldeLixUtil adds
        // the new-task flag before starting SplashScreen.
        SeldeLixUtil.handleNotificationClick(context, grxPushMessage)
    }

    override fun onNotificationClosed(grxPushMessage: GrxPushMessage) {
        println("FCM notification closed ")
    }
}
