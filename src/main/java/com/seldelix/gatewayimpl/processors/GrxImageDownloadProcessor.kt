package com.seldelix.gatewayimpl.processors

import android.graphics.Bitmap

interface GrxImageDownloadProcessor {
    /**
     * Blocks while downloading. Null when the image cannot be fetched or decoded.
     */
    fun download(url: String): Bitmap?
}
