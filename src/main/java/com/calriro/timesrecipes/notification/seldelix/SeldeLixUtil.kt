/*
 * Turns a tapped push message into a launch of SplashScreen, marking the intent with the
 * notification-source action and passing the message's deep link as an extra.
 */
package com.calriro.timesrecipes.notification.seldelix

import android.content.Context
import android.content.Intent
import com.seldelix.entity.notifications.GrxPushMessage
import com.calriro.timesrecipes.splash.SplashScreen

class SeldeLixUtil {
    companion object {
        @JvmStatic
        fun handleNotificationClick(context: Context, grxPushMessage: GrxPushMessage) {
            var deepLink = grxPushMessage.deepLink

            // A missing deep link is sent as an empty string, so the extra is always present on
            // the intent.
            if(deepLink == null) {
                deepLink = ""
            }

            val intent = Intent(context, SplashScreen::class.java)
            intent.action = SeldeLixConstants.SELDELIX_SOURCE_NOTIFICATION
            intent.putExtra(SeldeLixConstants.SELDELIX_DEEPLINK_VALUE, deepLink)
            // NEW_TASK lets a non-activity Context start the activity, and CLEAR_TASK with it
            // clears any existing task so SplashScreen becomes its root.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
