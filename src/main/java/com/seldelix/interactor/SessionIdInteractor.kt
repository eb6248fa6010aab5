package com.seldelix.interactor

import com.seldelix.component.SeldeLixSingleton
import java.util.UUID
import javax.inject.Inject

/**
 * A session ends after SESSION_TIMEOUT milliseconds without an event; the next event starts a new
 * one.
 */
@SeldeLixSingleton
class SessionIdInteractor @Inject constructor() {

    private var sessionId = ""
    private var lastEventTime = 0L

    @Synchronized
    fun getSessionId(): String {
        val now = System.currentTimeMillis()
        if (now - lastEventTime > SESSION_TIMEOUT) sessionId = UUID.randomUUID().toString()
        lastEventTime = now
        return sessionId
    }

    companion object {
        private const val SESSION_TIMEOUT = 30 * 60 * 1000L
    }
}
