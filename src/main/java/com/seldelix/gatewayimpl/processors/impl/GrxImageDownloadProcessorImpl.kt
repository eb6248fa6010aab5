/*
 * Fetches an image over HttpURLConnection and decodes it into a bitmap, turning any failure into
 * null.
 */
package com.seldelix.gatewayimpl.processors.impl

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.seldelix.gatewayimpl.processors.GrxImageDownloadProcessor
import java.net.HttpURLConnection
import java.net.URL
import javax.inject.Inject

class GrxImageDownloadProcessorImpl @Inject constructor() : GrxImageDownloadProcessor {

    // The timeouts keep a slow image within the 10 second limit of push processing.
    override fun download(url: String): Bitmap? = try {
        val connection = URL(url).openConnection() as HttpURLConnection
        connection.connectTimeout = 4000
        connection.readTimeout = 4000
        try {
            // decodeStream gives null for undecodable data, and use closes the stream before the
            // finally block disconnects.
            connection.inputStream.use { BitmapFactory.decodeStream(it) }
        } finally {
            connection.disconnect()
        }
    } catch (e: Exception) {
        // A malformed url, a connection error or a timeout all end here alike.
        null
    }
}
