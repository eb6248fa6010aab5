/*
 * Hands an incoming Firebase message to the payload parser and returns its parse result unchanged.
 * It also sends a refreshed FCM token to every supplied tracker as a background profile event.
 */
package com.seldelix.library.notifications.processors

import com.google.firebase.messaging.RemoteMessage
import com.seldelix.entity.Response
import com.seldelix.entity.notifications.response.GrxPayLoadResponse
import com.seldelix.entity.tracker.SeldeLixUserProfile
import com.seldelix.growthrxcontroller.Tracker
import com.seldelix.library.interactors.GrxFirebasePushPayloadParser
import javax.inject.Inject

class GrxFirebasePushProcessor @Inject constructor(
        private val payloadParser: GrxFirebasePushPayloadParser
) {

    fun parseFirebasePayload(remoteMessage: RemoteMessage): Response<GrxPayLoadResponse> {
        return payloadParser.transform(remoteMessage)
    }

    fun handleFcmToken(token: String, trackers: List<Tracker>) {
        // A separate profile event is built for each tracker, and an empty list sends nothing.
        trackers.forEach { it.trackProfileEvent(createFCMTokenRefreshEvent(token)) }
    }

    private fun createFCMTokenRefreshEvent(token: String): SeldeLixUserProfile {
        return SeldeLixUserProfile.builder().setFcmId(token).setIsBackGroundEvent(true).build()
    }

}
