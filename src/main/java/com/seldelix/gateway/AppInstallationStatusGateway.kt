package com.seldelix.gateway

interface AppInstallationStatusGateway {
    /**
     * Returns "APP_INSTALL" on the first run for a project and "APP_UPDATE" on the first run of a
     * new app version, then null until the version changes again.
     */
    fun getInstallationEvent(projectId: String): String?
}
