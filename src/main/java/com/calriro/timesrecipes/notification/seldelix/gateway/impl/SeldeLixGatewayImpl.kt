/*
 * Wraps the SeldeLix SDK and the Urban Airship push bridge behind the gateway interface.
 * Construction initializes the SDK, sets its GDPR flag from the application's sensitive-region
 * setting, then creates and starts a tracker for the project id resource. Incoming FCM messages go
 * either straight to SeldeLix or, converted to a PushMessage, to Urban Airship. Token handling
 * forwards the token and dedupes the user through the tracker at most once per stored preference
 * flag.
 */
package com.calriro.timesrecipes.notification.seldelix.gateway.impl

import android.content.Context

import com.google.firebase.messaging.RemoteMessage
import com.seldelix.entity.tracker.SeldeLixDedupe
import com.seldelix.library.SeldeLix
import com.seldelix.library.notifications.entities.GrxPushConfigOptions
import com.calriro.timesrecipes.R
import com.calriro.timesrecipes.aalisting.common.utils.TOISharedPreferenceUtil
import com.calriro.timesrecipes.application.TimesRecipe
import com.calriro.timesrecipes.notification.seldelix.gateway.SeldeLixGateway
import com.calriro.timesrecipes.notification.seldelix.model.PushConfigOptions
import com.urbanairship.push.PushMessage
import com.urbanairship.push.PushProviderBridge
import com.urbanairship.push.fcm.FcmPushProvider

import javax.inject.Inject

class SeldeLixGatewayImpl @Inject constructor(
    private val context: Context
) : SeldeLixGateway {

    /**
     * Kotlin runs init blocks and property initializers in declaration order, so the SDK is
     * initialized before createTracker on the next property runs.
     */
    init {
        SeldeLix.initSdk(context)
        SeldeLix.setGdprCompliant(TimesRecipe.getInstance().isUserInSensitiveRegion)
    }

    private var mTracker = SeldeLix.createTracker(context.resources.getString(R.string.seldelixProjectId))

    /**
     * Placed after the mTracker initializer so the tracker exists when it is started.
     */
    init {
        mTracker.startTracker()
    }

    override fun registerPushConfiguration(pushConfigOptions: PushConfigOptions) {
        SeldeLix.registerPushConfiguration(context.resources.getString(R.string.seldelixProjectId), getGrxPushConfigOptions(pushConfigOptions))
    }

    /**
     * Arguments are passed positionally, so their order must match the SDK constructor's parameter
     * order.
     */
    private fun getGrxPushConfigOptions(pushConfigOptions: PushConfigOptions): GrxPushConfigOptions {
        return GrxPushConfigOptions(
            pushConfigOptions.smallIconId,
            pushConfigOptions.largeIconId,
            pushConfigOptions.notificationBuilderProvider,
            pushConfigOptions.notificationActionsListener,
            pushConfigOptions.isUserOptOut
        )
    }

    override fun processNotificationFromSeldeLix(remoteMessage: RemoteMessage) {
        SeldeLix.processFirebasePush(remoteMessage)
    }

    override fun processNotificationFromUrban(context: Context, remoteMessage: RemoteMessage) {
        // executeSync runs Urban Airship's processing on the calling thread and returns only when
        // it finishes.
        val message = PushMessage(remoteMessage.data)
        PushProviderBridge.processPush(FcmPushProvider::class.java, message).executeSync(context)
    }

    override fun getSeldeLixUserId(): String {
        return mTracker.seldeLixUserUid
    }

    override fun handleNewToken(context: Context,token: String) {
        SeldeLix.handleFirebaseToken(token)
        // The same token is registered with both SeldeLix and Urban Airship on every call.
        PushProviderBridge.requestRegistrationUpdate(context)
        // The user is deduped only once, on the first token received
        if (!TOISharedPreferenceUtil.getBoolPrefrences(context, "IS_SELDELIX_USER_DEDUPED",false)) {
            // The flag is written before dedupeEvent runs, so later calls skip this branch however
            // that call ends.
            TOISharedPreferenceUtil.writeToPrefrences(context, "IS_SELDELIX_USER_DEDUPED", true)
            dedupeEvent(token);
        }
    }
    /**
     * Builds a dedupe record holding only the FCM token and hands it to the shared tracker.
     */
    private fun dedupeEvent(token: String) {
        val mTracker = mTracker
        val userDedupe: SeldeLixDedupe = SeldeLixDedupe.builder()
            .setFcmId(token)
            .build()
        mTracker.deDupeUser(userDedupe)
    }
}
