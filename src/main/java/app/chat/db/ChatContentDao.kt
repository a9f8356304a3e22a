/*
 * Declares the chat_content operations that ChatContentDaoImpl implements: whole-conversation and
 * latest-thread reads ordered by id, a replacing insert, and update and delete of entities.
 */
package app.chat.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.solrodor.kmzs.repository.db.entity.ChatContentEntity

@Dao
interface ChatContentDao {
    // 查询该会话中最后一次提问及其所有回答
    @Query("select chat_content.* from chat_content, (select ask_id as askId from chat_content " +
            "where c_id = :cId order by id desc limit 1) where ask_id = askId or id = askId order by id asc")
    /**
     * The subquery takes the ask_id of the newest row in conversation cId, and the outer match
     * then runs over all rows, not just cId's. If the last row has id 12 and ask_id 9, the result
     * is row 9 plus every row whose ask_id is 9. An empty conversation yields an empty list.
     */
    suspend fun getChatThread(cId: Long): List<ChatContentEntity>

    @Query("select * from chat_content where c_id = :cId order by id asc")
    suspend fun getMessages(cId: Long): List<ChatContentEntity>

    @Insert(onConflict = OnConflictStrategy.Companion.REPLACE)
    suspend fun insertMessage(message: ChatContentEntity):Long

    @Update
    suspend fun updateMessages(cDs:List<ChatContentEntity>)

    @Update
    suspend fun updateMessage(cD:ChatContentEntity)

    @Delete
    suspend fun deleteMessages(cDs:List<ChatContentEntity>)
}
