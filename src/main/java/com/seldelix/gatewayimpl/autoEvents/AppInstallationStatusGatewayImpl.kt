/*
 * Compares the app's current versionName with the one saved for the project and saves the new one,
 * so an install or an update is reported once per version.
 */
package com.seldelix.gatewayimpl.autoEvents

import android.content.Context
import com.seldelix.gateway.AppInstallationStatusGateway
import com.seldelix.gateway.PreferenceGateway
import javax.inject.Inject

class AppInstallationStatusGatewayImpl @Inject constructor(
        private val context: Context,
        private val preferenceGateway: PreferenceGateway
) : AppInstallationStatusGateway {

    override fun getInstallationEvent(projectId: String): String? {
        val key = "installed_version_$projectId"
        val version = context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        val savedVersion = preferenceGateway.getString(key)
        if (savedVersion == version) return null
        preferenceGateway.saveString(key, version)
        // This uses the value read before saving: null means nothing was saved yet for this
        // project, so the event is an install.
        return if (savedVersion == null) "APP_INSTALL" else "APP_UPDATE"
    }
}
