package com.calriro.timesrecipes.notification.seldelix.gateway

import android.content.Context

import com.google.firebase.messaging.RemoteMessage
import com.calriro.timesrecipes.notification.seldelix.model.PushConfigOptions

/**
 * Single entry point for SeldeLix and Urban Airship push handling. A new token is handed to both
 * services.
 */
interface SeldeLixGateway {
    fun registerPushConfiguration(pushConfigOptions: PushConfigOptions)
    fun processNotificationFromSeldeLix(remoteMessage: RemoteMessage)
    fun processNotificationFromUrban(context: Context, remoteMessage: RemoteMessage)
    fun getSeldeLixUserId(): String
    fun handleNewToken(context: Context, token: String)
}
