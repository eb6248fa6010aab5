/*
 * Handles notification action broadcasts. It rebuilds the push message from the intent's "message"
 * string extra and passes it, with the intent's action, to a new GrxPushActionsHandler. That
 * handler gets a tracker and the config options looked up through SeldeLix by the message's
 * project id. Nothing is kept between broadcasts.
 */
package com.seldelix.library.notifications

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.seldelix.entity.notifications.GrxPushMessage
import com.seldelix.growthrxcontroller.Tracker
import com.seldelix.library.SeldeLix
import com.seldelix.library.notifications.entities.GrxPushConfigOptions
import com.seldelix.library.notifications.handlers.GrxPushActionsHandler
import com.seldelix.library.notifications.handlers.Serializer
import com.seldelix.log.SeldeLixLog

internal class GrxPushActionsReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        SeldeLixLog.v("SeldeLixPush", "Push action Received")
        // If either the intent or the context is null, the broadcast is dropped without notice.
        intent ?: return
        context?.run { handleIntent(this, intent) }
    }

    private fun handleIntent(context: Context, intent: Intent) {
        SeldeLixLog.v("SeldeLixPush", "Handling Push intent")
        val serializedMessage = intent.getStringExtra("message")
        // Only a result that is a GrxPushMessage goes on. A null result or any other type ends
        // handling here.
        val deserializedMessage = Serializer().deserialize(serializedMessage)
        deserializedMessage?.apply {
            if (deserializedMessage is GrxPushMessage) {
                handleActions(context, deserializedMessage, intent)
            }
        }
    }

    private fun handleActions(
        context: Context,
        grxPushMessage: GrxPushMessage,
        intent: Intent
    ) {
        // A handler is built for each broadcast, and intent.action decides which branch it runs.
        GrxPushActionsHandler(
            getTracker(grxPushMessage.getProjectId()),
            getPushConfigOptions(grxPushMessage)
        ).handlePushActions(context, grxPushMessage, intent.action)
    }

    private fun getTracker(projectId: String?): Tracker {
        return SeldeLix.createTracker(projectId)
    }

    private fun getPushConfigOptions(grxPushMessage: GrxPushMessage): GrxPushConfigOptions? {
        return SeldeLix.getGrxPushProcessor()
            .getPushConfigOptions(grxPushMessage.getProjectId())
    }
}
