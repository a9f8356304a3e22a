/*
 * Resends a session's latest stored message: it builds the request parameters from that message,
 * clears the old AI replies through resetChat, and then starts the stream.
 */
package app.chat2

import android.content.Context
import app.header.HeaderUtils

class SingleChatSendLambda (
    private val session: SessionRepository,
    private val context: Context,
    private val callback: SessionListener,
) {

     suspend fun send() {
        // Nothing is sent when no message is stored.
        val content =session.loadLatestContent()?: return
        val params =   HeaderUtils.buildParams(context)
        params.put(key = "sessionId", value = session. chat.sessionId)
        params.put(key = "content", value = content.content)
        params.put(key = "model", value = session.homeModel.currentModel.code)
        params.put(key = "messageId", value = content. askUuid)
        session.resetChat(content)
        SessionRepository.sendRequest(params, callback ,session)
    }


}
