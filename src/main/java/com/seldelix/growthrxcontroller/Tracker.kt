/*
 * Each public tracking call puts one item on a queue and then flushes. Profile changes go to the
 * profile queue. Plain events and dedupes go to the general event queue, dedupes through
 * DedupeEventInteractor. A flush drains both queues and sends whatever they hold, not only the
 * item just added, along with the current user id, session id and GDPR flag.
 */
package com.seldelix.growthrxcontroller

import com.seldelix.entity.keys.SeldeLixEventTypes
import com.seldelix.entity.tracker.SeldeLixDedupe
import com.seldelix.entity.tracker.SeldeLixEvent
import com.seldelix.entity.tracker.SeldeLixUserProfile
import com.seldelix.interactor.NetworkInteractor
import com.seldelix.interactor.RequestAddEventInteractor
import com.seldelix.interactor.SeldeLixUserIdInteractor
import com.seldelix.interactor.SessionIdInteractor
import com.seldelix.interactor.autoEvents.AppInstallationEventInteractor
import com.seldelix.interactor.communicator.Configuration
import com.seldelix.interactor.dedupe.DedupeEventInteractor
import com.seldelix.interactor.profile.QueueProfileInteractor

/**
 * Tracks events for one project. Built by TrackerFactory. Every tracked event is queued and the
 * queues are then sent in one payload.
 */
class Tracker(
        private val requestAddEventInteractor: RequestAddEventInteractor,
        private val queueProfileInteractor: QueueProfileInteractor,
        private val dedupeEventInteractor: DedupeEventInteractor,
        private val networkInteractor: NetworkInteractor,
        private val appInstallationEventInteractor: AppInstallationEventInteractor,
        private val userIdInteractor: SeldeLixUserIdInteractor,
        private val sessionIdInteractor: SessionIdInteractor,
        private val configuration: Configuration,
        private val projectId: String
) {

    /**
     * Read on each access; the first read may create and save the id.
     */
    val seldeLixUserUid: String
        get() = userIdInteractor.getUserId()

    /**
     * Tracks the install or update of the app, once per version.
     */
    fun startTracker() {
        // Null means this version was already reported, so nothing is tracked; otherwise the event
        // goes through trackEvent and is flushed at once.
        appInstallationEventInteractor.createEvent(projectId)?.let { trackEvent(it) }
    }

    fun trackEvent(seldeLixEvent: SeldeLixEvent) {
        requestAddEventInteractor.add(projectId, seldeLixEvent, SeldeLixEventTypes.EVENT)
        sendQueuedEvents()
    }

    fun trackProfileEvent(seldeLixUserProfile: SeldeLixUserProfile) {
        queueProfileInteractor.queue(projectId, seldeLixUserProfile)
        sendQueuedEvents()
    }

    fun deDupeUser(seldeLixDedupe: SeldeLixDedupe) {
        dedupeEventInteractor.dedupe(projectId, seldeLixDedupe)
        sendQueuedEvents()
    }

    private fun sendQueuedEvents() {
        // Profiles are drained first, so merged profile events come before other events in the
        // list. getSessionId also records this flush as activity, which can start a new session
        // after a long gap.
        networkInteractor.send(queueProfileInteractor.drain() + requestAddEventInteractor.drain(),
                userIdInteractor.getUserId(), sessionIdInteractor.getSessionId(), configuration.isGdprCompliant)
    }
}
