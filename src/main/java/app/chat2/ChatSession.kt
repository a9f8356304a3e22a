/*
 * Ties one chat record to its SessionRepository and writes new messages for it. insertChat stores
 * the chat and keeps the id it is given. saveAndSendContent stamps and updates the chat, stores
 * the message under that id, appends it and a reply entity to the repository's adapter, and posts
 * view-model actions. createUserMessage builds a right-side question and sends it down that path.
 * isNewSession checks storage by session id.
 */
package app.chat2

import android.os.Bundle
import app.callback.ChatViewModel as AiWriteState
import app.callback.ChatViewModel.ChannelAction
import app.db.DatabaseAccess
import logging.Logger2
import com.solrodor.kmzs.bean.ChatGravity
import com.solrodor.kmzs.repository.db.entity.ChatContentEntity
import com.solrodor.kmzs.repository.db.entity.ChatEntity
import java.util.UUID

class ChatSession(
    var curChat: ChatEntity,
    val homeModel: AiWriteState
) {

    val sessionRepository: SessionRepository = SessionRepository(curChat, homeModel)
    var chat: ChatEntity
        get() = curChat
        set(value) { curChat = value }

    fun stopSession() = sessionRepository.stopRequest(null)

    fun isEmpty() = sessionRepository.messages.isEmpty()

    /**
     * A null sessionId counts as new with no lookup; otherwise the session is new only when
     * findBySessionId returns null.
     */
    fun isNewSession(): Boolean {
        val sessionId = curChat.sessionId
        var exists = false
        if (sessionId != null) {
            Logger2.log("SingleSession", "isNewSession sessionId: $sessionId")
            exists = DatabaseAccess.getChatContentDao()
                .findBySessionId(sessionId) != null
        }
        val isNew = !exists
        Logger2.log("SingleSession", "isNewSession:$isNew")
        return isNew
    }

    suspend fun createUserMessage(content: String?): ChatContentEntity {
        val questionEntity = ChatContentEntity()
            .apply {
                this.content = content
                isLeft = ChatGravity.RIGHT.type
                state = 3
                // A random UUID with its four dashes removed, which leaves 32 hex characters;
                // SendMessageLambda sends it as messageId.
                askUuid = UUID.randomUUID().toString().replace("-", "")
                // All four codes start empty; saveAndSendContent then overwrites askCodeOne with
                // the current model's code.
                askCodeOne = ""
                askCodeTwo = ""
                askCodeThree = ""
                askCodeFour = ""
            }
        saveAndSendContent(questionEntity)
        return questionEntity
    }

    suspend fun saveAndSendContent(content: ChatContentEntity) {
        curChat.time = System.currentTimeMillis()
        DatabaseAccess.getChatContentDao().update(curChat)
        homeModel.mutableActionState.value =
            ChannelAction.UpdateHistoryListAction(curChat)
        // parentId comes from curChat.id, so for a chat not yet stored, insertChat must run first
        // to fill that id.
        content.parentId = curChat.id
        content.askCodeOne = homeModel.currentModel.code
        Logger2.log("SingleSession", "run curChat:$content")
        val id = DatabaseAccess.getChatDao()
            .insertMessage(content)
        Logger2.log("SingleSession", "inset Content Id :$id")
        // The row id from insertMessage is set on the entity before the reply entity is built from
        // it.
        content.id = id
        val replyEntity = sessionRepository.createReplyEntity(content)
        sessionRepository.getChatAdapter()?.run {
            val elements = listOf(content, replyEntity)
            val chatContents = chatContents
            // The two items are appended only when the list does not already hold both of them.
            if (!chatContents.containsAll(elements)) {
                chatContents.addAll(elements)
            }
            // This is the index of the first new item. With 4 rows before and 2 added, it is 4, so
            // row 3 gets a footer-only update and rows 4 and 5 are reported as inserted.
            val size = chatContents.size - elements.size
            notifyItemChanged(
                size - 1,
                Bundle().apply {
                    putBoolean("update_operation", true)
                }
            )
            notifyItemRangeInserted(size, elements.size)
        }
        homeModel.mutableActionState.value = ChannelAction.AddChatAction(0)
    }

    suspend fun insertChat(sessionId: String?, topic: String?) {
        curChat.sessionId = sessionId
        curChat.time = System.currentTimeMillis()
        curChat.topic = topic
        Logger2.log("SingleSession", "insertChat curChat:$curChat")
        // The id returned by insert replaces curChat.id, and later messages use it as their
        // parentId.
        val id = DatabaseAccess.getChatContentDao().insert(curChat)
        curChat.id = id
    }
}
