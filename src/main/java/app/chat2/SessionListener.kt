/*
 * Stream callbacks chained through three layers of default methods, so an implementer overrides
 * only the layer it needs and the others pass the call along.
 */
package app.chat2

import com.solrodor.kmzs.bean.ChatStreamBean
import app.event.ChatEvent

/**
 * Hears one answer stream. The collector reports onStream*; each passes on to on* and then to onSession*,
 * the names the send wrapper and the chat screen listen under.
 */
interface SessionListener {
    /**
     * onStart and onSendStart both end in onStreamingStarted, so one override hears either start.
     */
    fun onStart() = onStreamingStarted()
    fun onStreamOpen(sessionRepository: SessionRepository, open: ChatEvent.ChatStreamOpenEvent) = onOpen(sessionRepository, open)
    fun onStreamData(sessionRepository: SessionRepository, msg: ChatStreamBean) = onMessage(sessionRepository, msg)
    fun onStreamClosed(sessionRepository: SessionRepository, close: ChatEvent.ChatStreamClosedEvent) = onClosed(sessionRepository, close)
    fun onStreamFailure(sessionRepository: SessionRepository, error: ChatEvent.ChatStreamFailureEvent) = onError(sessionRepository, error)

    /**
     * Overriding one of these middle methods without calling its super version stops the call from
     * reaching the onSession* method below it; for example, an onMessage override keeps
     * onStreamMessage from running.
     */
    fun onOpen(sessionRepository: SessionRepository, open: ChatEvent.ChatStreamOpenEvent) = onSessionOpened(sessionRepository, open)
    fun onMessage(sessionRepository: SessionRepository, msg: ChatStreamBean) = onStreamMessage(sessionRepository, msg)
    fun onClosed(sessionRepository: SessionRepository, close: ChatEvent.ChatStreamClosedEvent) = onSessionClosed(sessionRepository, close)
    fun onError(sessionRepository: SessionRepository, error: ChatEvent.ChatStreamFailureEvent) = onSessionError(sessionRepository, error)
    fun onSendStart() = onStreamingStarted()

    /**
     * The leaves do nothing by default, so a stream event that no implementer overrides is
     * dropped.
     */
    fun onStreamingStarted() {}
    fun onSessionOpened(sessionRepository: SessionRepository, open: ChatEvent.ChatStreamOpenEvent) {}
    fun onStreamMessage(sessionRepository: SessionRepository, msg: ChatStreamBean) {}
    fun onSessionClosed(sessionRepository: SessionRepository, close: ChatEvent.ChatStreamClosedEvent) {}
    fun onSessionError(sessionRepository: SessionRepository, error: ChatEvent.ChatStreamFailureEvent) {}
}
