/*
 * Returns the stored user id, creating and saving a random UUID on the first request.
 */
package com.seldelix.interactor

import com.seldelix.AndroidSharedPreference
import com.seldelix.gateway.PreferenceGateway
import java.util.UUID
import javax.inject.Inject

/**
 * The user id is made once per installation and kept in SharedPreferences.
 */
class SeldeLixUserIdInteractor @Inject constructor(
        @AndroidSharedPreference private val preferenceGateway: PreferenceGateway
) {
    fun getUserId(): String {
        // The new UUID is saved before it is returned, so later reads through the same gateway
        // find it.
        return preferenceGateway.getString(KEY_USER_ID)
                ?: UUID.randomUUID().toString().also { preferenceGateway.saveString(KEY_USER_ID, it) }
    }

    companion object {
        private const val KEY_USER_ID = "seldelix_user_id"
    }
}
