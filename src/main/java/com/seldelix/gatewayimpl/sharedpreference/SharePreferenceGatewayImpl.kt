/*
 * Keeps strings in a private SharedPreferences file; missing keys read as null.
 */
package com.seldelix.gatewayimpl.sharedpreference

import android.content.Context
import com.seldelix.gateway.PreferenceGateway
import javax.inject.Inject

class SharePreferenceGatewayImpl @Inject constructor(context: Context) : PreferenceGateway {

    private val preferences = context.getSharedPreferences("seldelix_preferences", Context.MODE_PRIVATE)

    override fun getString(key: String): String? = preferences.getString(key, null)

    override fun saveString(key: String, value: String) {
        // apply writes to disk in the background, but later reads in this process already see the
        // new value.
        preferences.edit().putString(key, value).apply()
    }
}
