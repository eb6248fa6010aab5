package com.seldelix.gatewayimpl.flatbuffer

import com.seldelix.log.SeldeLixLog
import javax.inject.Inject

/**
 * Stands in for the analytics server, which has no address here: each payload that would be
 * sent is logged and the last MAX_KEPT are kept in sentPayloads.
 */
class NetworkFlatBufferGatewayImpl @Inject constructor() {

    fun send(payload: String) {
        synchronized(sentPayloads) {
            sentPayloads.add(payload)
            if (sentPayloads.size > MAX_KEPT) sentPayloads.removeAt(0)
        }
        SeldeLixLog.d("SeldeLixNetwork", payload)
    }

    companion object {
        private const val MAX_KEPT = 50

        @JvmField
        val sentPayloads = ArrayList<String>()
    }
}
