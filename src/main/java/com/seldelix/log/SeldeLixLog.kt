/*
 * Static wrappers that pass the tag and message straight to android.util.Log at verbose, debug and
 * error levels.
 */
package com.seldelix.log

import android.util.Log

object SeldeLixLog {
    @JvmStatic
    fun v(tag: String, message: String) {
        Log.v(tag, message)
    }

    @JvmStatic
    fun d(tag: String, message: String) {
        Log.d(tag, message)
    }

    @JvmStatic
    fun e(tag: String, message: String) {
        Log.e(tag, message)
    }
}
