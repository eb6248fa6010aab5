/*
 * Reads the share button label from the app's string resources through the injected context.
 */
package com.seldelix.gatewayimpl

import android.content.Context
import com.seldelix.gateway.ResourceGateway
import javax.inject.Inject

class ResourceGatewayImpl @Inject constructor(private val context: Context) : ResourceGateway {
    override fun getShareText(): String = context.getString(R.string.text_share)
}
