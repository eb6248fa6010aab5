package com.seldelix.gatewayimpl.flatbuffer

import com.seldelix.entity.tracker.SeldeLixProjectEvent
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import javax.inject.Inject

/**
 * Turns queued events into bytes and back. Java serialization takes the place of FlatBuffers.
 */
open class FlatBufferGatewayImpl @Inject constructor() {

    fun convertToByteArray(event: SeldeLixProjectEvent): ByteArray {
        val bytes = ByteArrayOutputStream()
        ObjectOutputStream(bytes).use { it.writeObject(event) }
        return bytes.toByteArray()
    }

    fun convertFromByteArray(bytes: ByteArray): SeldeLixProjectEvent {
        return ObjectInputStream(bytes.inputStream()).use { it.readObject() as SeldeLixProjectEvent }
    }
}
