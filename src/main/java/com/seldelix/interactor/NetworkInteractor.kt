/*
 * Wraps a batch of project events with the user, session and GDPR fields into one JSON map and
 * hands the string to the network gateway.
 */
package com.seldelix.interactor

import com.seldelix.entity.tracker.SeldeLixProjectEvent
import com.seldelix.gatewayimpl.flatbuffer.NetworkFlatBufferGatewayImpl
import com.seldelix.gatewayimpl.processors.impl.MoshiProcessor
import javax.inject.Inject

class NetworkInteractor @Inject constructor(
        private val moshiProcessor: MoshiProcessor,
        private val networkGateway: NetworkFlatBufferGatewayImpl
) {
    /**
     * Sends one JSON payload for all given events. Nothing is sent for an empty list.
     */
    fun send(events: List<SeldeLixProjectEvent>, userId: String, sessionId: String, gdprCompliant: Boolean) {
        if (events.isEmpty()) return
        // The map keys become the top-level JSON field names, written in this order.
        networkGateway.send(moshiProcessor.toJson(mapOf(
                "userId" to userId,
                "sessionId" to sessionId,
                "gdprCompliant" to gdprCompliant,
                "events" to events)))
    }
}
