/*
 * sendMessageJob sends a user message. When the session is new, it first asks the server for a
 * session id, passing the message as prompt. It then starts the reply if the chat has a sessionId.
 * When that first request fails, it shows a toast and skips insertChat. The send then goes on only
 * if the chat already had a sessionId.
 */
package app.callback

import android.content.Context
import api.ChatApi
import app.chat2.SessionListener
import app.chat2.SendMessageLambda
import app.layout.ToastUtils
import com.solrodor.kmzs.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.coroutineScope
import logging.Logger2
import net.selnedor.ServiceLocator

internal suspend fun ChatViewModel.sendMessageJob(chatViewModel: ChatViewModel, content: String, context: Context, listener: SessionListener) {
    if (chatViewModel.chatSession.isNewSession()) {
        val runCatching = runCatching {
            val fetchDesByApi = ServiceLocator.instance.create(ChatApi::class.java).fetchNewSessionId(
                linkedMapOf(
                    "prompt" to content
                )
            )
            return@runCatching fetchDesByApi
        }
        // Cancellation is rethrown, so cancelling viewModelScope ends the coroutine instead of
        // showing a failure toast.
        runCatching.exceptionOrNull()?.let { if (it is CancellationException) throw it }
        val orNull = runCatching.getOrNull()

        if (orNull == null) {
            Logger2.info("SingleSession", "fetchNewSessionIdApi set chat: null")
            ToastUtils.showToast(R.string.string_request_fail)
        } else {
            // On a failure response, code 9001 shows string_retry_info, 9002 shows
            // string_request_lot, and any other code shows string_request_fail.
            if (!orNull.isSus) {
                val code = orNull.message.code
                if (code == 9001) {
                    ToastUtils.showToast(R.string.string_retry_info)
                } else if (code == 9002) {
                    ToastUtils.showToast(R.string.string_request_lot)
                } else {
                    ToastUtils.showToast(R.string.string_request_fail)
                }
            } else {
                chatViewModel.chatSession.insertChat(orNull.result, content)
                Logger2.info("SingleSession", "fetchNewSessionIdApi set chat: " + chatViewModel.chatSession.chat)
            }
        }
    }
    // Whether to go on depends only on the chat's sessionId after the step above, whether the id
    // was there before or came from insertChat.
    if (chatViewModel.chatSession.chat.sessionId != null) {

        run {
            // Emitted before the reply starts streaming.
            chatViewModel.mutableActionState.value = ChatViewModel.ChannelAction.ChatStartedAction()

            val curChat = chatViewModel.chatSession

            Logger2.info("Session", "submitSuspend curChat:" + curChat.chat)

            // coroutineScope makes sendMessageJob suspend until SendMessageLambda and every child
            // it launches in this scope finish. It also cancels them when the caller is cancelled.
            coroutineScope {
                SendMessageLambda(listener, curChat, content)(this)
            }
        }
    }
}
