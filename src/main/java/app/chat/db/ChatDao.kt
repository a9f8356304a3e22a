/*
 * Declares the Room data access for the chat table and its chat_content rows, and a loader that
 * pairs each chat with its content rows. getChatsWithAsks has no query of its own. Its
 * implementation runs ChatWithAsksLoader, which reads every chat and then runs one loadAsks query
 * per chat.
 */
package app.chat.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

import com.solrodor.kmzs.repository.db.entity.AskBean
import com.solrodor.kmzs.repository.db.entity.ChatEntity
import com.solrodor.kmzs.repository.db.entity.ChatWithAsk

@Dao
interface ChatDao {

    /**
     * REPLACE means an insert whose key collides with an existing row overwrites that row instead
     * of failing. The returned Long is the row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(chat: ChatEntity) :Long

    @Update
    suspend fun update(chat: ChatEntity)

    /**
     * The c_left value is passed through unchanged as the c_left filter of every loadAsks call.
     */
    @Transaction
    suspend fun getChatsWithAsks(c_left:Int): List<ChatWithAsk>

    // 查询 c_left 为指定值且 c_id 为指定 chat id 的所有 content
    @Query("select id, content from chat_content where c_left = :isLfet and c_id = :cId order by id")
    suspend fun loadAsks(cId: Long,isLfet:Int): List<AskBean>


    /**
     * This method is not suspend, so it blocks the calling thread. It returns null when no row
     * matches.
     */
    @Query("select * from chat where id = :chatId")
    fun findById(chatId: Long): ChatEntity?


    @Query("delete from chat where id = :id")
    suspend fun deleteById(id: Long)

    @Query("select * from chat where s_id = :sessionId")
    fun findBySessionId(sessionId: String): ChatEntity?

    @Query("delete from chat")
    fun deleteAll()


    /**
     * The loader takes the concrete ChatDaoImpl because getAllChats is declared only there. An
     * empty chat table gives an empty list.
     */
    object ChatWithAsksLoader {
        /**
         * 手动加载 Chat 及其关联的 List<AskBean>
         */
        suspend fun loadChatsWithAsks(
            dao: ChatDaoImpl,
            isLfet:Int
        ): List<ChatWithAsk> {
            val result = mutableListOf<ChatWithAsk>()
            // 1. 加载所有主实体 Chat
            val allChats = dao.getAllChats()

            // 2. 为每个 Chat 手动加载关联的 List<AskBean> 并组装
            for (chat in allChats) {
                // A chat with no matching content rows still gets an entry, with an empty asks
                // list.
                val chatWithAsk = ChatWithAsk()
                chatWithAsk.chatEntity = chat

                // 加载关联的 List<AskBean>（c_id = 当前 Chat 的 id）
                chatWithAsk.asks = dao.loadAsks(chat.id,isLfet)
                result.add(chatWithAsk)
            }
            return result
        }
    }



}
