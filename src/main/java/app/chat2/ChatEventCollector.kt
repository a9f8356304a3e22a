/*
 * Drives a shared SessionRepository from a flow of chat stream events. An open event marks
 * streaming and stamps the start time. Data events append reasoning or answer text to the
 * session's builders and copy the totals into the current record. Close and failure events end
 * streaming and set a final record state. Data, close and failure branches refresh the chat box
 * when one is attached, and every branch ends by notifying the optional listener.
 */
package app.chat2

import kotlinx.coroutines.Dispatchers
import app.event.ChatEvent
import app.layout.DrawableUtils
import com.solrodor.kmzs.R
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class ChatEventCollector(
    private val session: SessionRepository,
    private val callback: SessionListener?,
) : FlowCollector<ChatEvent> {

    /**
     * Collecting a flow with this object sends each emitted event through handleEvent.
     */
    override suspend fun emit(value: ChatEvent) = handleEvent(value)

    suspend fun handleEvent(event: ChatEvent) {
        when (event) {
            is ChatEvent.ChatStreamOpenEvent -> {
                session.isStreaming = true
                // Data events measure reasoning time from this timestamp.
                session.startTime = System.currentTimeMillis()
                callback?.onStreamOpen(session, event)
            }

            is ChatEvent.ChatStreamDataEvent -> {
                val result = event.apiRes.result
                if (result != null) {
                    val data = result.data
                    val record = session.chatContent
                    if (record != null) {
                        if (result.isReasoning) {
                            // The builders keep every chunk so far, so the record gets the full
                            // text, not only the latest chunk.
                            record.think = session.thinkBuilder.append(data).toString()
                            // Whole seconds since open, truncated: 2500 ms gives 2.
                            record.thinkTime =
                                ((System.currentTimeMillis() - session.startTime) / 1000).toInt()
                            record.state = 1
                        } else {
                            record.content = session.contentBuilder.append(data).toString()
                            record.state = 2
                        }
                    }
                    session.chatBoxLayout?.refreshAdapter()
                    callback?.onStreamData(session, result)
                }
            }

            is ChatEvent.ChatStreamClosedEvent -> {
                // With no answer text, even if reasoning arrived, the retry message is shown with
                // state 3 and nothing is saved.
                if (session.contentBuilder.toString().isBlank()) {
                    val errorText = DrawableUtils.getString(R.string.string_retry_info)
                    session.finishWithText(errorText, 3)
                } else {
                    session.chatContent?.state = 3
                    withContext(Dispatchers.IO) {
                        ChatRecordSaver(session).save()
                    }
                }
                session.isStreaming = false
                session.chatBoxLayout?.refreshAdapter()
                callback?.onStreamClosed(session, event)
            }

            is ChatEvent.ChatStreamFailureEvent -> {
                // A null cause or any unlisted message falls back to the retry text.
                val errorText = when (event.cause?.message) {
                    "9102" -> {
                        DrawableUtils.getString(R.string.string_request_lot)
                    }

                    "9103" -> {
                        DrawableUtils.getString(R.string.string_request_limit)
                    }

                    else -> {
                        DrawableUtils.getString(R.string.string_retry_info)
                    }
                }
                session.finishWithText(errorText, 6)
                session.isStreaming = false
                session.chatBoxLayout?.refreshAdapter()
                callback?.onStreamFailure(session, event)
            }
        }
    }
}
