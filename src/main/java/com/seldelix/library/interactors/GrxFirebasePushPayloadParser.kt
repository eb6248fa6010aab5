/*
 * Maps the string entries of an FCM data message onto a GrxPayLoadResponse, failing only when the
 * project id is absent or blank.
 */
package com.seldelix.library.interactors

import com.google.firebase.messaging.RemoteMessage
import com.seldelix.entity.Response
import com.seldelix.entity.notifications.response.GrxPayLoadResponse
import javax.inject.Inject

/**
 * Reads the SeldeLix keys of an FCM data message. A message without a projectId fails.
 */
class GrxFirebasePushPayloadParser @Inject constructor() {

    fun transform(remoteMessage: RemoteMessage): Response<GrxPayLoadResponse> {
        val data = remoteMessage.data
        val projectId = data["projectId"]
        // Blank counts as missing, so a projectId of only spaces gives a failed response with no
        // payload.
        if (projectId.isNullOrBlank()) return Response(false, null)
        // The other keys may be absent and are passed on as null.
        return Response(true, GrxPayLoadResponse(
                projectId,
                data["notificationId"],
                data["contentText"],
                data["deepLink"],
                data["channelId"],
                data["channelName"],
                data["imageUrl"],
                data["shareUrl"]))
    }
}
