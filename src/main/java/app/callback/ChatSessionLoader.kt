package app.callback

import app.db.DatabaseAccess
import logging.Logger2
import app.callback.ChatViewModel as AiWriteState
import com.solrodor.kmzs.bean.AiModelBean
import com.solrodor.kmzs.bean.ChatGravity
import com.solrodor.kmzs.bean.ChoiceRecordBean

class ChatSessionLoader(
    private val choiceRecord: ChoiceRecordBean,
    private val boundSession: AiWriteState
) {
    suspend fun load() {
        // Nothing is restored when the stored chat id has no matching row.
        val chat = DatabaseAccess.getChatContentDao().findById(choiceRecord.mChatId) ?: return
        Logger2.log("Session", "curChat:" + boundSession.chatSession.chat)
        val messages = DatabaseAccess.getChatDao().getMessages(chat.id)
        // An empty history is left alone, because first() below throws on an empty list.
        if (messages.isNullOrEmpty()) return
        val first = messages.first()
        // The model is taken from the latest message on the left side
        val last = messages.lastOrNull { it.isLeft == ChatGravity.LEFT.type } ?: return
        val modelBean = AiModelBean().apply {
            name = last.moduleName
            code = last.code
            icon = last.icon
        }
        boundSession.switchChannel(modelBean, chat, first, false, false)
    }
}
