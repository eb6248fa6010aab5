package com.seldelix.library

import android.content.Context
import com.google.firebase.messaging.RemoteMessage
import com.seldelix.component.DaggerSeldeLixComponent
import com.seldelix.component.SeldeLixComponent
import com.seldelix.growthrxcontroller.Tracker
import com.seldelix.library.notifications.entities.GrxPushConfigOptions
import com.seldelix.library.notifications.processors.GrxPushProcessor

/**
 * Entry point of the SDK. initSdk must run before any other call.
 */
object SeldeLix {

    private lateinit var appContext: Context
    private lateinit var component: SeldeLixComponent
    private lateinit var grxPushProcessor: GrxPushProcessor
    private val trackers = HashMap<String?, Tracker>()

    /**
     * A second call with the same application does nothing, so trackers and push registrations
     * are kept.
     */
    @Synchronized
    fun initSdk(context: Context) {
        if (::appContext.isInitialized && appContext === context.applicationContext) return
        appContext = context.applicationContext
        component = DaggerSeldeLixComponent.factory().create(appContext)
        grxPushProcessor = component.grxPushProcessor()
        trackers.clear()
    }

    fun setGdprCompliant(gdprCompliant: Boolean) {
        component.configuration().isGdprCompliant = gdprCompliant
    }

    /**
     * Returns the one tracker of the project, creating it on the first call.
     */
    @Synchronized
    fun createTracker(projectId: String?): Tracker {
        return trackers.getOrPut(projectId) { component.trackerFactory().create(projectId) }
    }

    fun registerPushConfiguration(projectId: String, grxPushConfigOptions: GrxPushConfigOptions) {
        grxPushProcessor.registerPushConfigs(projectId, grxPushConfigOptions)
    }

    fun processFirebasePush(remoteMessage: RemoteMessage) {
        grxPushProcessor.processFirebase(remoteMessage)
    }

    fun handleFirebaseToken(token: String) {
        grxPushProcessor.handleFirebaseToken(token, synchronized(this) { trackers.values.toList() })
    }

    fun getGrxPushProcessor(): GrxPushProcessor = grxPushProcessor
}
