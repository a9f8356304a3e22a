/*
 * Seeds the chat database with fixed sample data and logs a read back. It clears existing rows,
 * inserts two chats, and attaches five messages to each through the returned row ids. It then
 * queries chats with their asks and logs the counts and contents.
 */
package app.chat

import android.util.Log
import app.db.DatabaseAccess
import com.solrodor.kmzs.repository.db.entity.ChatContentEntity
import com.solrodor.kmzs.repository.db.entity.ChatEntity
import com.solrodor.kmzs.repository.db.entity.ChatWithAsk

class ChatDbTestRoutine {
    suspend fun run() {
        // Clearing first means repeated runs start from an empty table instead of piling up rows.
        DatabaseAccess.getChatContentDao().deleteAll()

        val chatBean1 = ChatEntity()
        chatBean1.sessionId = "11"
        chatBean1.topic = "你好11"
        // The insert's returned id is kept so the messages below can set their parentId to this
        // chat.
        val id1: Long = DatabaseAccess.getChatContentDao().insert(chatBean1)

        val chatBean2 = ChatEntity()
        chatBean2.sessionId = "22"
        chatBean2.topic = "你好22"
        val id2: Long = DatabaseAccess.getChatContentDao().insert(chatBean2)

        for (i in 0..4) {
            val chatEntity = ChatContentEntity()
            chatEntity.parentId = id1
            chatEntity.content = "1-ask$i"
            // The first chat's messages get isLeft 0 and the second's get 1, so the two sets
            // differ by side as well as parent.
            chatEntity.isLeft = 0
            DatabaseAccess.getChatDao().insertMessage(chatEntity)
        }

        for (i in 0..4) {
            val chatEntity = ChatContentEntity()
            chatEntity.parentId = id2
            chatEntity.content = "2-ask$i"
            chatEntity.isLeft = 1
            DatabaseAccess.getChatDao().insertMessage(chatEntity)
        }

        val chatWithAsks: List<ChatWithAsk?>? = DatabaseAccess.getChatContentDao().getChatsWithAsks(1)

        Log.e("thz", "chat WithAsk size : ${chatWithAsks?.size}")
        // A null list logs null through the safe calls, but get(0) on an empty non-null list
        // throws IndexOutOfBoundsException.
        Log.e("thz", "chat WithAsk data size : ${chatWithAsks?.get(0)?.asks?.size}")
        Log.e("thz", "chat WithAsk : $chatWithAsks")
    }
}
