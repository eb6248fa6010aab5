package com.calriro.timesrecipes.notification.seldelix

/**
 * Keys for the SplashScreen launch intent that SeldeLixUtil builds.
 */
object SeldeLixConstants {
     const val SELDELIX_DEEPLINK_VALUE = "seldeLix_deeplink_value"
     const val SELDELIX_SOURCE_NOTIFICATION = "seldelix_source_notification"
     const val IS_SELDELIX_USER_DEDUPED = "IS_SELDELIX_USER_DEDUPED"
}
