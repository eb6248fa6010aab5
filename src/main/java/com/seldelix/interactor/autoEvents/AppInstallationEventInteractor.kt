/*
 * Turns the gateway's install or update name into a background event, or returns null when there
 * is nothing to report.
 */
package com.seldelix.interactor.autoEvents

import com.seldelix.entity.tracker.SeldeLixEvent
import com.seldelix.gateway.AppInstallationStatusGateway
import javax.inject.Inject

class AppInstallationEventInteractor @Inject constructor(
        private val appInstallationStatusGateway: AppInstallationStatusGateway
) {
    fun createEvent(projectId: String): SeldeLixEvent? {
        return appInstallationStatusGateway.getInstallationEvent(projectId)?.let {
            SeldeLixEvent.builder().setEventName(it).setBackGroundEvent(true).build()
        }
    }
}
