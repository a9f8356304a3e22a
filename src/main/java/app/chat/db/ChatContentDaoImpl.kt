/*
 * Implements ChatContentDao by wrapping each call in an action object and running it through
 * Room's performSuspending. Reads pass isReadOnly true with no transaction; writes pass isReadOnly
 * false inside a transaction. The three adapters are created once in init and shared. Each action
 * gets this instance as owner and reaches its adapter through it, so the fields cannot be private.
 */
package app.chat.db

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import com.solrodor.kmzs.repository.db.AppDatabase_Impl
import com.solrodor.kmzs.repository.db.entity.ChatContentEntity

@Suppress("unchecked_cast", "DEPRECATION", "REDUNDANT_PROJECTION")
public class ChatContentDaoImpl(
  __db: AppDatabase_Impl,
) : ChatContentDao {
  public val __db: RoomDatabase

  public val insertAdapter: ChatContentInsertAdapter

  /**
   * Used by ChatContentBatchDeleteAction through handleMultiple.
   */
  public val deleteAdapter: ProductDesLazyInit

  public val updateAdapter: ChatContentUpdateAdapter

  init {
    this.__db = __db
    this.insertAdapter = ChatContentInsertAdapter()
    this.deleteAdapter = ProductDesLazyInit()
    this.updateAdapter = ChatContentUpdateAdapter()
  }

  public override suspend fun getChatThread(cId: Long): List<ChatContentEntity> = performSuspending(__db, true, false, ChatThreadQuery(cId))

  public override suspend fun getMessages(cId: Long): List<ChatContentEntity> = performSuspending(__db, true, false, ChatContentListQuery(cId))

  /**
   * Returns the rowid reported by insertAndReturnId for the inserted or replacing row.
   */
  public override suspend fun insertMessage(message: ChatContentEntity): Long = performSuspending(__db, false, true, ChatContentInsertAction(this, message))

  public override suspend fun updateMessages(cDs: List<ChatContentEntity>): Unit = performSuspending(__db, false, true, ChatContentBatchUpdateAction(this, cDs))

  public override suspend fun updateMessage(cD: ChatContentEntity): Unit = performSuspending(__db, false, true, ChatContentUpdateAction(this, cD))

  public override suspend fun deleteMessages(cDs: List<ChatContentEntity>): Unit = performSuspending(__db, false, true, ChatContentBatchDeleteAction(this, cDs))
}
