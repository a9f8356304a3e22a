/*
 * Builds two chats, each with a question (isLeft 1) and a reply (isLeft 0), then checks the
 * history query and deletion through the DAOs.
 */
package app.chat

import org.robolectric.RuntimeEnvironment
import app.db.DatabaseAccess
import com.solrodor.kmzs.SessionManager
import com.solrodor.kmzs.bean.ChatGravity
import com.solrodor.kmzs.repository.db.entity.ChatContentEntity
import com.solrodor.kmzs.repository.db.entity.ChatEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The chat database's rules: history newest first with its asks, and a deleted chat takes its messages. */
@RunWith(RobolectricTestRunner::class)
class ChatDbTest {
    @Test
    fun historyOrderAndCascadeDelete() = runBlocking {
        SessionManager.initCommManager(RuntimeEnvironment.getApplication())
        val chats = DatabaseAccess.getChatContentDao()
        val messages = DatabaseAccess.getChatDao()
        // Chat times 1000 and 3000 fix the order; ids come back from insert, and message texts
        // like q<id>-1 encode chat and side.
        val ids = listOf(1000L, 3000L).map { t -> chats.insert(ChatEntity().apply { topic = "t$t"; time = t }) }
        for (id in ids) for (left in listOf(1, 0)) messages.insertMessage(ChatContentEntity().apply {
            parentId = id; isLeft = left; content = "q$id-$left"
        })
        val history = chats.getChatsWithAsks(ChatGravity.RIGHT.ordinal)
        // Newest first: the time-3000 chat precedes the time-1000 one.
        assertEquals(listOf(ids[1], ids[0]), history.map { it.chatEntity.id })
        // asks hold only the isLeft 1 row, so the reply q<id>-0 is left out.
        assertEquals(listOf("q${ids[1]}-1"), history[0].asks.map { it.content })
        chats.deleteById(ids[1])
        // Deleting the chat takes both its messages; the other chat keeps its two.
        assertEquals(emptyList<ChatContentEntity>(), messages.getMessages(ids[1]))
        assertEquals(2, messages.getMessages(ids[0]).size)
    }
}
