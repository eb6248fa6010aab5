/*
 * Supplies the label text for the share action on notifications.
 */
package com.seldelix.gateway

interface ResourceGateway {
    fun getShareText(): String
}
