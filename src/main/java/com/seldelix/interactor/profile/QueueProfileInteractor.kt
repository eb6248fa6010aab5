/*
 * Serialises each queued profile to bytes together with its project id. On drain, it hands a copy
 * of the bytes to the merge interactor and empties the queue.
 */
package com.seldelix.interactor.profile

import com.seldelix.component.SeldeLixSingleton
import com.seldelix.entity.keys.SeldeLixEventTypes
import com.seldelix.entity.tracker.SeldeLixProjectEvent
import com.seldelix.entity.tracker.SeldeLixUserProfile
import com.seldelix.gateway.ProfileToByteArrayGateway
import javax.inject.Inject

/**
 * Profile events wait as bytes and leave merged into one event per project.
 */
@SeldeLixSingleton
class QueueProfileInteractor @Inject constructor(
        private val profileToByteArrayGateway: ProfileToByteArrayGateway,
        private val mergeInteractor: MergeQueuedProfileEventsToSingleEventInteractor
) {
    private val queue = ArrayList<ByteArray>()

    @Synchronized
    fun queue(projectId: String, profile: SeldeLixUserProfile) {
        // Only what the gateway serialises survives in the queue until drain.
        queue.add(profileToByteArrayGateway.convertToByteArray(
                SeldeLixProjectEvent.createResponse(projectId, profile, SeldeLixEventTypes.PROFILE)))
    }

    @Synchronized
    fun drain(): List<SeldeLixProjectEvent> {
        // Merging runs on a copy under the lock, and the queue is cleared only after merge
        // returns, so a merge that throws leaves the bytes queued.
        val events = mergeInteractor.merge(ArrayList(queue))
        queue.clear()
        return events
    }
}
