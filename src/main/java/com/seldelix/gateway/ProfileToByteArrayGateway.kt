package com.seldelix.gateway

import com.seldelix.entity.tracker.SeldeLixProjectEvent

interface ProfileToByteArrayGateway {
    fun convertToByteArray(event: SeldeLixProjectEvent): ByteArray

    /**
     * One list per project, each in the order the bytes were given.
     */
    fun convertFromByteArray(savedEvents: ArrayList<ByteArray>): List<List<SeldeLixProjectEvent>>
}
