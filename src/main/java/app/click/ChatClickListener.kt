/*
 * Routes a view click by its id: id 1 sends a fixed chat request as a server-sent event stream,
 * ids 0 and 2 throw, and any other id pastes the clipboard into the extractor fragment's input
 * field. For id 1, parameters built from the fragment's owner get three extra fields, are turned
 * into a JSON body by HeaderUtils and posted to the session's base URL. The streamed replies are
 * delivered through four handlers held by one SseCallbacks object.
 */
package app.click

import android.view.View
import app.chat.ChatFragment
import app.chat.OnClosedCallback
import app.chat.OnEventCallback
import app.chat.OnFailureCallback
import app.chat.OnOpenCallback
import app.media.TextInputUtils
import com.draritia.genie.presentation.page.CopyWritingExtractorFragment
import app.header.HeaderUtils
import callback.SseCallbacks
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.internal.sse.RealEventSource
import net.selnedor.ChatSession
import net.selnedor.CallbackSseListener

class ChatClickListener(private val id: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (id) {
            1 -> {
                val fragment = target as ChatFragment
                // The three puts below add to this map, so they end up in the JSON that
                // prepareRequest builds from it.
                val headers = HeaderUtils.buildParams(fragment.owner())
                headers.put("sessionId", "SESSION_ID")
                headers.put("content", "请帮我写出一个c++冒泡排序的算法")
                headers.put("model", "deepseek-v3")
                val client = ChatSession.client
                val headersJson = HeaderUtils.prepareRequest(headers)
                // All four handlers are attached before connect is called, so every stream event
                // has a handler to reach.
                val callback = SseCallbacks()
                callback.onOpen(OnOpenCallback())
                callback.onEvent(OnEventCallback())
                callback.onClosed(OnClosedCallback())
                callback.onFailure(OnFailureCallback())
                val baseUrl = ChatSession.baseUrl
                val requestBody = headersJson.toRequestBody("application/json".toMediaType())
                val request: Request = Request.Builder().url(baseUrl).post(requestBody).build()
                // Uses the client shared through ChatSession; each click opens a new event source
                // and request.
                RealEventSource(request, CallbackSseListener(callback)).connect(client)
            }
            // Ids 0 (SubInfoActivity) and 2 (OptionPickerSheet's confirm) are in ChatClickListenerKinds.
            0, 2 -> throw IllegalArgumentException("id $id")
            else -> {
                val context = target as CopyWritingExtractorFragment
                TextInputUtils.pasteFromClipboard(
                    context.requireContext(),
                    context.binding.inputEdit
                )
            }
        }
    }
}
