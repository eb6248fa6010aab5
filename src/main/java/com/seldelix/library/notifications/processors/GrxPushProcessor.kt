/*
 * Routes Firebase push messages to per-project notification pipelines. registerPushConfigs builds
 * one push component per project id from its config options and stores it in a shared map. An
 * incoming message is parsed and matched by project id, then checked for opt-out and config
 * validity. It is then transformed into a push message and given to that project's displayer. A
 * project must be registered before its messages arrive, or they are dropped with a log. The work
 * runs on a worker thread while the caller waits up to ten seconds.
 */
package com.seldelix.library.notifications.processors

import com.google.firebase.messaging.RemoteMessage
import com.seldelix.entity.Response
import com.seldelix.entity.notifications.GrxPushMessage
import com.seldelix.entity.notifications.response.GrxPayLoadResponse
import com.seldelix.growthrxcontroller.Tracker
import com.seldelix.library.di.SeldeLixPushComponent
import com.seldelix.library.interactors.GrxPushConfigValidationInteractor
import com.seldelix.library.interactors.GrxPushPayloadResponseTransformer
import com.seldelix.library.notifications.entities.GrxPushConfigOptions
import com.seldelix.log.SeldeLixLog
import java.util.HashMap
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import javax.inject.Inject

class GrxPushProcessor @Inject constructor(
        private val firebasePushProcessor: GrxFirebasePushProcessor,
        private val pushComponentBuilder: SeldeLixPushComponent.Builder,
        private val configValidationInteractor: GrxPushConfigValidationInteractor,
        private val payloadResponseTransformer: GrxPushPayloadResponseTransformer
) {

    companion object {
        /**
         * The value is in milliseconds, so 10000 means processFirebase blocks its caller for at
         * most ten seconds.
         */
        const val MAX_EXECUTION_TIME: Long = 10000
    }

    /**
     * This is a plain HashMap with no locking, and registering a project id again replaces its
     * earlier component.
     */
    val map: MutableMap<String, SeldeLixPushComponent> = HashMap()

    fun registerPushConfigs(projectId: String, grxPushConfigOptions: GrxPushConfigOptions) {
        val pushComponent = pushComponentBuilder.pushConfiguration(grxPushConfigOptions).build()
        map[projectId] = pushComponent
    }

    fun processFirebase(remoteMessage: RemoteMessage) {
        processSync (
                Runnable{
                        handlePayloadParsingResponse(firebasePushProcessor.parseFirebasePayload(remoteMessage))
                }
        )
    }

    fun handleFirebaseToken(token: String, trackers: List<Tracker>) {
        firebasePushProcessor.handleFcmToken(token, trackers)
    }

    fun getPushConfigOptions(projectId: String): GrxPushConfigOptions? {
        return map[projectId]?.pushConfiguration()
    }

    // Runs the task on a worker thread and blocks until it completes or the time limit passes
    private fun processSync(runnable: Runnable) {
        // A new single-thread executor is created for each message and shut down in finally so
        // that its thread can end.
        val executorService = Executors.newSingleThreadExecutor()
        val future = executorService.submit(runnable)
        try {
            // An exception thrown inside the task arrives here wrapped in an ExecutionException
            // and is handled by the generic catch.
            future[MAX_EXECUTION_TIME, TimeUnit.MILLISECONDS]
        } catch (e: TimeoutException) {
            logError("Application took too long to process push")
            // cancel(true) interrupts the worker, but the task only stops if the code it is
            // running responds to interruption.
            future.cancel(true)
        } catch (e: Exception) {
            e.printStackTrace()
            logError("Failed to wait for notification")
            future.cancel(true)
        } finally {
            executorService.shutdown()
        }
    }

    private fun handlePayloadParsingResponse(response: Response<GrxPayLoadResponse>) {
        // A failed parse is dropped without any log, unlike the other failures below.
        if (response.isSuccessful) {
            val pushConfigOptions =
                    getPushConfigOptions(response.data!!.projectId)
            if (pushConfigOptions != null) {
                checkAndTransformPayloadResponse(response.data!!, pushConfigOptions)
            } else {
                logError("Push configuration not provided")
            }
        }
    }

    private fun checkAndTransformPayloadResponse(payloadResponse: GrxPayLoadResponse, configOptions: GrxPushConfigOptions) {
        // Opt-out is checked before validation, so an opted-out project is skipped even when its
        // config is invalid.
        if (isUserOptOut(configOptions)) {
            return
        }

        if (configValidationInteractor.isConfigValid(configOptions)) {
            handlePayloadTransformResult(payloadResponseTransformer.transform(payloadResponse, configOptions))
        } else {
            logError("Invalid push configuration")
        }
    }

    private fun isUserOptOut(grxPushConfigOptions: GrxPushConfigOptions): Boolean {
        return if (grxPushConfigOptions.isUserOptOut) {
            logError("User is opted out")
            true
        } else false
    }

    private fun handlePayloadTransformResult(response: Response<GrxPushMessage>) {
        if (response.isSuccessful) {
            // The component is looked up by the project id on the transformed message. If that id
            // has no registered component, the ?. calls make this line do nothing.
            map[response.data!!.projectId]?.notificationDisplayProcessor()?.createAndDisplayNotification(response.data!!)
        }
    }

    private fun logError(message: String) {
        SeldeLixLog.e("SeldeLixPush", message)
    }

}
