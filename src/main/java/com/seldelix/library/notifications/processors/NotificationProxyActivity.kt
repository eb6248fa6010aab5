package com.seldelix.library.notifications.processors

import android.app.Activity
import android.os.Bundle
import com.seldelix.entity.notifications.GrxPushMessage
import com.seldelix.library.SeldeLix
import com.seldelix.library.notifications.handlers.GrxPushActionsHandler
import com.seldelix.library.notifications.handlers.Serializer

/**
 * Target of a notification tap. An activity rather than a receiver, so the app may open its own
 * screens from the open action. It shows nothing and finishes at once.
 */
class NotificationProxyActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val message = Serializer().deserialize(intent.getStringExtra("message"))
        if (message is GrxPushMessage) {
            GrxPushActionsHandler(
                    SeldeLix.createTracker(message.projectId),
                    SeldeLix.getGrxPushProcessor().getPushConfigOptions(message.projectId)
            ).handlePushActions(this, message, intent.action)
        }
        finish()
    }
}
