/*
 * Contract for streaming AI write chat events for a request, with a flag marking a retry.
 */
package app.repository

import app.event.ChatEvent
import com.draritia.genie.data.model.request.AiWriteRequest
import kotlinx.coroutines.flow.Flow

/**
 * AI写作流式接口
 */
interface ChatRepository {
    fun streamChatResponse(params: AiWriteRequest, isRetry: Boolean): Flow<ChatEvent>
}
