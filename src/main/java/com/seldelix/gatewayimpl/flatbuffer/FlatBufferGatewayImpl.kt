/*
 * Writes a project event as a FlexBuffers map holding the project id and a nested properties map,
 * and reads such bytes back into a profile event. The round trip keeps values but not exact types:
 * Int and Long are both stored as 64-bit ints, other Numbers as doubles, and reading narrows ints
 * back to Int when they fit. For example, a Long 5 is stored as int 5 and comes back as Int 5.
 */
package com.seldelix.gatewayimpl.flatbuffer

import com.google.flatbuffers.FlexBuffers
import com.google.flatbuffers.FlexBuffersBuilder
import com.seldelix.entity.keys.SeldeLixEventTypes
import com.seldelix.entity.tracker.SeldeLixProjectEvent
import com.seldelix.entity.tracker.SeldeLixUserProfile
import java.nio.ByteBuffer
import javax.inject.Inject

/**
 * Turns queued profile events into FlexBuffers bytes and back: a map of the project id and the
 * profile's properties (texts, whole and decimal numbers, booleans; any other value as its text).
 */
open class FlatBufferGatewayImpl @Inject constructor() {

    fun convertToByteArray(event: SeldeLixProjectEvent): ByteArray {
        val builder = FlexBuffersBuilder()
        val root = builder.startMap()
        builder.putString("projectID", event.projectID)
        val properties = builder.startMap()
        for ((key, value) in event.seldeLixBaseEvent.properties) {
            when (value) {
                // Null values are skipped, so their keys are absent after decoding.
                null -> {}
                is Boolean -> builder.putBoolean(key, value)
                is Int, is Long -> builder.putInt(key, (value as Number).toLong())
                is Number -> builder.putFloat(key, value.toDouble())
                else -> builder.putString(key, value.toString())
            }
        }
        builder.endMap("properties", properties)
        builder.endMap(null, root)
        val buffer = builder.finish()
        return ByteArray(buffer.remaining()).also { buffer.get(it) }
    }

    fun convertFromByteArray(bytes: ByteArray): SeldeLixProjectEvent {
        val root = FlexBuffers.getRoot(ByteBuffer.wrap(bytes)).asMap()
        val stored = root.get("properties").asMap()
        val keys = stored.keys()
        val properties = HashMap<String, Any>()
        // Keys and values are read by the same index, which pairs each key with its value.
        for (i in 0 until stored.size()) {
            val value = stored.get(i)
            properties[keys.get(i).toString()] = when {
                value.isBoolean -> value.asBoolean()
                // Floats are tested before ints, so a decimal value comes back as a Double,
                // because asFloat returns a double.
                value.isFloat -> value.asFloat()
                // An int that fits in 32 bits comes back as Int and a larger one as Long: 7 gives
                // Int 7, while 3000000000 stays Long.
                value.isInt -> value.asLong().let { if (it.toInt().toLong() == it) it.toInt() else it }
                else -> value.asString()
            }
        }
        // The event type is not stored in the bytes, so every decoded event is rebuilt as PROFILE
        // with a new profile holding only the properties.
        return SeldeLixProjectEvent.createResponse(root.get("projectID").asString(),
                SeldeLixUserProfile.builder().setProperties(properties).build(), SeldeLixEventTypes.PROFILE)
    }
}
