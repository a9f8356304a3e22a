/*
 * Holds one optional hook for each stage of a server-sent event stream. Each setter replaces the
 * hook, so only the last one set for a stage is kept.
 */
package callback

import com.solrodor.kmzs.bean.ApiResData
import com.solrodor.kmzs.bean.ChatStreamBean
import okhttp3.Response
import okhttp3.sse.EventSource

/** The optional hooks a CallbackSseListener hands each stream event to; each is set by its method. */
class SseCallbacks {
    var onOpen: ((EventSource, Response) -> Unit)? = null
    /**
     * The two nullable strings come before the typed payload, in the order the hook is called with
     * them.
     */
    var onEvent: ((EventSource, String?, String?, ApiResData<ChatStreamBean>) -> Unit)? = null
    var onClosed: ((EventSource) -> Unit)? = null
    var onFailure: ((EventSource, Throwable?, Response?) -> Unit)? = null

    /**
     * The setters share the properties' names: a call with a lambda replaces the hook, and
     * assigning the property does the same.
     */
    fun onOpen(hook: (EventSource, Response) -> Unit) { onOpen = hook }
    fun onEvent(hook: (EventSource, String?, String?, ApiResData<ChatStreamBean>) -> Unit) { onEvent = hook }
    fun onClosed(hook: (EventSource) -> Unit) { onClosed = hook }
    fun onFailure(hook: (EventSource, Throwable?, Response?) -> Unit) { onFailure = hook }
}
