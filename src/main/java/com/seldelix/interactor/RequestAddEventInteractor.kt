/*
 * Wraps each added event with its project id and type and holds it until drain returns everything
 * queued and empties the queue.
 */
package com.seldelix.interactor

import com.seldelix.component.SeldeLixSingleton
import com.seldelix.entity.keys.SeldeLixEventTypes
import com.seldelix.entity.tracker.SeldeLixBaseEvent
import com.seldelix.entity.tracker.SeldeLixProjectEvent
import javax.inject.Inject

/**
 * The queue of events waiting to be sent, shared by all trackers.
 */
@SeldeLixSingleton
class RequestAddEventInteractor @Inject constructor() {

    private val queue = ArrayList<SeldeLixProjectEvent>()

    @Synchronized
    fun add(projectId: String, event: SeldeLixBaseEvent, type: SeldeLixEventTypes) {
        queue.add(SeldeLixProjectEvent.createResponse(projectId, event, type))
    }

    @Synchronized
    fun drain(): List<SeldeLixProjectEvent> {
        // Copying and clearing happen under one lock, so no event added at the same moment is lost
        // or returned twice.
        val events = ArrayList(queue)
        queue.clear()
        return events
    }
}
