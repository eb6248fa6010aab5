package com.seldelix.library.interactors

import com.seldelix.entity.Response
import com.seldelix.entity.notifications.GrxPushMessage
import com.seldelix.entity.notifications.response.GrxPayLoadResponse
import com.seldelix.library.notifications.entities.GrxPushConfigOptions
import java.util.UUID
import javax.inject.Inject

class GrxPushPayloadResponseTransformer @Inject constructor() {

    /**
     * A missing notification id gets a random one, and a missing channel id the library's default
     * channel. The int id comes from the notification id, so a repeated id replaces the shown
     * notification.
     */
    fun transform(payload: GrxPayLoadResponse, configOptions: GrxPushConfigOptions): Response<GrxPushMessage> {
        val notificationId = payload.notificationId?.takeIf { it.isNotBlank() } ?: UUID.randomUUID().toString()
        return Response(true, GrxPushMessage(
                payload.projectId,
                notificationId,
                notificationId.hashCode(),
                payload.channelId?.takeIf { it.isNotBlank() } ?: "com.seldelix.library.notifications",
                payload.channelName,
                payload.contentText,
                payload.deepLink,
                payload.imageUrl,
                payload.shareUrl,
                configOptions.smallIconIdRes,
                configOptions.largeIconIdRes))
    }
}
