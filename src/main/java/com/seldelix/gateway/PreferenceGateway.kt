/*
 * Stores and reads string values by key; a read may return null.
 */
package com.seldelix.gateway

interface PreferenceGateway {
    fun getString(key: String): String?
    fun saveString(key: String, value: String)
}
