/*
 * Queues a dedupe request on the event queue, marked DEDUPE, so it is sent with the next drain.
 */
package com.seldelix.interactor.dedupe

import com.seldelix.entity.keys.SeldeLixEventTypes
import com.seldelix.entity.tracker.SeldeLixDedupe
import com.seldelix.interactor.RequestAddEventInteractor
import javax.inject.Inject

class DedupeEventInteractor @Inject constructor(
        private val requestAddEventInteractor: RequestAddEventInteractor
) {
    fun dedupe(projectId: String, seldeLixDedupe: SeldeLixDedupe) {
        requestAddEventInteractor.add(projectId, seldeLixDedupe, SeldeLixEventTypes.DEDUPE)
    }
}
