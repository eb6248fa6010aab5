package com.seldelix.gatewayimpl.processors.impl

import com.seldelix.entity.tracker.SeldeLixBaseEvent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import javax.inject.Inject

/**
 * JSON writer for network payloads. An event is written as its own kind (a named event, a
 * profile or a dedupe) with that kind's fields.
 */
class MoshiProcessor @Inject constructor() {
    private val moshi = Moshi.Builder()
            .add(JsonAdapter.Factory { type, _, moshi ->
                if (type != SeldeLixBaseEvent::class.java) null else object : JsonAdapter<SeldeLixBaseEvent>() {
                    override fun toJson(writer: JsonWriter, value: SeldeLixBaseEvent?) {
                        if (value == null) writer.nullValue()
                        else moshi.adapter<SeldeLixBaseEvent>(value.javaClass).toJson(writer, value)
                    }

                    override fun fromJson(reader: JsonReader): SeldeLixBaseEvent? =
                            throw UnsupportedOperationException("events are only written")
                }
            })
            .build()

    fun toJson(value: Any): String = moshi.adapter(Any::class.java).toJson(value)
}
