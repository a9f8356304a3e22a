/*
 * Sends one user message. It reports the start, stores the question through ChatSession, then
 * launches a request that carries the session id, the text and the question's UUID. The launched
 * job is stored on the session's repository. Events from the request pass through a wrapper that
 * forwards only close and error events, and only while the repository is not requesting.
 */
package app.chat2

import androidx.lifecycle.viewModelScope
import com.solrodor.kmzs.bean.ChatStreamBean
import com.solrodor.kmzs.repository.db.entity.ChatContentEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import app.event.ChatEvent
import java.util.LinkedHashMap

class SendMessageLambda(
    private val callbackListener: SessionListener,
    private val manager: ChatSession,
    private val content: String
) {

    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        // The caller hears that sending starts before the question is created or sent.
        callbackListener.onSendStart()
        // async followed at once by await runs the creation to the end first, so the question has
        // its askUuid before the parameters are built.
        val deferredAnswer = coroutineScope.async {
            CreateQuestionLambda(manager, content)()
        }.await()
        val decoratedListenerRef = GuardedSessionListener(manager, callbackListener)
        // LinkedHashMap keeps the keys in insertion order: sessionId, content, messageId.
        val modelParams = LinkedHashMap<String, String>().apply {
            put("sessionId", manager.curChat.sessionId)
            put("content", content)
            put("messageId", deferredAnswer.askUuid)
        }
        val coroutineContext = coroutineScope.coroutineContext
        with(manager.sessionRepository) {
            // Launching with the caller's context means a Job in that context becomes the
            // request's parent, not the view model's Job.
            job = homeModel.viewModelScope.launch(coroutineContext) {
                ModelParamSender(
                    params = modelParams,
                    callback = decoratedListenerRef,
                    session = this@with
                ).send()
            }
        }
    }

    /**
     * Wraps createUserMessage, which stores the question and adds it and its reply entity to the
     * adapter.
     */
    class CreateQuestionLambda(
        private val manager: ChatSession,
        private val content: String
    ) {
        suspend operator fun invoke(): ChatContentEntity {
            return manager.createUserMessage(content)
        }
    }

    // Passes close and error events on only while the repository is not requesting.
    private class GuardedSessionListener(
        private val manager: ChatSession,
        private val callback: SessionListener
    ) : SessionListener {

        /**
         * This wrapper drops open, message and send-start events.
         */
        override fun onOpen(
            sessionRepository: SessionRepository,
            open: ChatEvent.ChatStreamOpenEvent
        ) {
        }

        override fun onSendStart() {
        }

        override fun onError(
            sessionRepository: SessionRepository,
            error: ChatEvent.ChatStreamFailureEvent
        ) {
            // The flag is read from the session's own repository, not from the sessionRepository
            // argument, which is only handed on to the wrapped listener.
            if (!manager.sessionRepository.requesting) {
                callback.onError(sessionRepository, error)
            }
        }

        override fun onMessage(sessionRepository: SessionRepository, msg: ChatStreamBean) {
        }

        override fun onClosed(
            sessionRepository: SessionRepository,
            close: ChatEvent.ChatStreamClosedEvent
        ) {
            if (!manager.sessionRepository.requesting) {
                callback.onClosed(sessionRepository, close)
            }
        }
    }
}
