package com.seldelix.gatewayimpl.processors.impl

import com.google.gson.Gson
import javax.inject.Inject

/**
 * JSON writer for network payloads. Gson takes the place of Moshi.
 */
class MoshiProcessor @Inject constructor() {
    private val gson = Gson()

    fun toJson(value: Any): String = gson.toJson(value)
}
