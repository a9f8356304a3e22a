/*
 * Exposes a POST server-sent-event stream as a cold Flow: the request is built and connected only
 * when the flow is collected, and SseEventListener pushes events into it. The shared client uses
 * one-day timeouts so long streams are not cut off.
 */
package net.selnedor

import app.event.ChatEvent
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.internal.sse.RealEventSource
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import java.util.concurrent.TimeUnit

object ChatSession {
    val client = OkHttpClient.Builder()
        .connectTimeout(1, TimeUnit.DAYS)
        .readTimeout(1, TimeUnit.DAYS)
        .build()
    val baseUrl by lazy { (System.getProperty("endpoint.api", "https://api.example") + "/api/v1/ai/chat/completions/stream/v1").toHttpUrl() }

    fun streamChat(json: String): Flow<ChatEvent> = callbackFlow {
        val request = Request.Builder()
            .url(baseUrl)
            .post(json.toRequestBody("application/json".toMediaType()))
            .build()
        val eventSource = RealEventSource(request, SseEventListener(this))
        eventSource.connect(client)
        // Suspends until the listener closes the channel or the collector cancels; either way the
        // event source is then cancelled.
        awaitClose { eventSource.cancel() }
    }
}
