package com.seldelix.gatewayimpl.flatbuffer

import android.content.Context
import com.seldelix.flatbuffer.preference.Object.SeldeLixPreferenceObject
import com.seldelix.gateway.PreferenceGateway
import java.io.File
import javax.inject.Inject

/**
 * Keeps the preference object in a file of the app's private files directory and writes it
 * back on every save.
 */
class PreferenceGatewayImpl @Inject constructor(
        private val seldeLixPreferenceObject: SeldeLixPreferenceObject,
        context: Context
) : PreferenceGateway {

    private val file = File(context.filesDir, "seldelix_preference_object")

    init {
        if (file.exists()) file.inputStream().use { seldeLixPreferenceObject.load(it) }
    }

    override fun getString(key: String): String? = seldeLixPreferenceObject.get(key)

    @Synchronized
    override fun saveString(key: String, value: String) {
        seldeLixPreferenceObject.put(key, value)
        file.outputStream().use { seldeLixPreferenceObject.store(it) }
    }
}
