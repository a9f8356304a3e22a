/*
 * Implements ChatDao on a RoomDatabase. Suspending methods go through performSuspending and
 * blocking ones through performBlocking. Their two booleans are read-only and in-transaction, so
 * writes pass (false, true) and reads pass (true, false). Each hand-written query prepares a
 * statement, binds its arguments by position, steps through the rows, maps the columns onto
 * entities, and closes the statement in finally. Inserts and updates reuse the two adapters
 * created in init. getChatsWithAsks wraps the loader in a transaction, so the chat list and all of
 * its per-chat content reads run as one unit.
 */
package app.chat.db

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import app.event.InsertChatBlock
import app.retain.DialogClickOrChatQuery

import com.solrodor.kmzs.repository.db.AppDatabase_Impl
import com.solrodor.kmzs.repository.db.entity.AskBean
import com.solrodor.kmzs.repository.db.entity.ChatEntity
import com.solrodor.kmzs.repository.db.entity.ChatWithAsk

public class ChatDaoImpl(
    __db: AppDatabase_Impl,
) : ChatDao {
    /**
     * This database is shared by every method. It is typed as RoomDatabase although the
     * constructor takes AppDatabase_Impl.
     */
    public val __db: RoomDatabase

    public val __insertAdapterOfChatEntity: EntityInsertAdapter<ChatEntity>

    public val __updateAdapterOfChatEntity: EntityDeleteOrUpdateAdapter<ChatEntity>

    /**
     * The adapters are built once here, and every insert or update call reuses them.
     */
    init {
        this.__db = __db
        this.__insertAdapterOfChatEntity = ChatInsertAdapter()
        this.__updateAdapterOfChatEntity = ChatUpdateAdapter()
    }

    /**
     * The write runs with read-only false and in-transaction true. The block is an InsertChatBlock
     * built from this DAO and the entity, and its result is cast to Long.
     */
    public override suspend fun insert(chat: ChatEntity): Long = performSuspending(__db, false, true, InsertChatBlock(1, this, chat)) as Long

    /**
     * The adapter matches the row by entity.id. If no row has that id, nothing changes.
     */
    public override suspend fun update(chat: ChatEntity): Unit = performSuspending(__db, false, true) { _connection ->
        __updateAdapterOfChatEntity.handle(_connection, chat)
    }

    @Suppress("UNCHECKED_CAST")
    public override suspend fun getChatsWithAsks(c_left: Int): List<ChatWithAsk> {
        // All of the loader's queries run in this single transaction. The result comes back
        // untyped, which is why it is cast and why the unchecked warning is suppressed.
        return performInTransactionSuspending(__db) {
            ChatDao.ChatWithAsksLoader.loadChatsWithAsks(this@ChatDaoImpl, c_left)
        } as List<ChatWithAsk>
    }

    /**
     * The SQL places c_left before c_id, so the arguments are bound in that order, not in
     * parameter order. For example, loadAsks(7, 1) binds 1 to c_left and 7 to c_id.
     */
    public override suspend fun loadAsks(cId: Long, isLfet: Int): List<AskBean> = performSuspending(__db, true, false) { _connection ->
        val _sql: String = "select id, content from chat_content where c_left = ? and c_id = ? order by id"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            _stmt.bindLong(_argIndex, isLfet.toLong())
            _argIndex = 2
            _stmt.bindLong(_argIndex, cId)
            val _result: MutableList<AskBean> = mutableListOf()
            while (_stmt.step()) {
                val _item: AskBean
                _item = AskBean()
                _item.id = _stmt.getLong(0)
                // The content column may be NULL, and that maps to a null content. The id column
                // is read directly as a long.
                if (_stmt.isNull(1)) {
                    _item.content = null
                } else {
                    _item.content = _stmt.getText(1)
                }
                _result.add(_item)
            }
            _result
        } finally {
            // Closing in finally releases the statement even when a step or a read throws.
            _stmt.close()
        }
    }

    /**
     * Column indices are looked up by name once, before any row is read. getColumnIndexOrThrow
     * fails if a column is missing from the result.
     */
    public override fun findById(chatId: Long): ChatEntity? {
        val _sql: String = "select * from chat where id = ?"
        return performBlocking(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, chatId)
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfSessionId: Int = getColumnIndexOrThrow(_stmt, "s_id")
                val _columnIndexOfTopic: Int = getColumnIndexOrThrow(_stmt, "topic")
                val _columnIndexOfTime: Int = getColumnIndexOrThrow(_stmt, "time")
                val _result: ChatEntity?
                if (_stmt.step()) {
                    _result = ChatEntity()
                    _result.id = _stmt.getLong(_columnIndexOfId)
                    if (_stmt.isNull(_columnIndexOfSessionId)) {
                        _result.sessionId = null
                    } else {
                        _result.sessionId = _stmt.getText(_columnIndexOfSessionId)
                    }
                    if (_stmt.isNull(_columnIndexOfTopic)) {
                        _result.topic = null
                    } else {
                        _result.topic = _stmt.getText(_columnIndexOfTopic)
                    }
                    _result.time = _stmt.getLong(_columnIndexOfTime)
                } else {
                    _result = null
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * One step executes the delete. An id with no row deletes nothing and raises no error.
     */
    public override suspend fun deleteById(id: Long): Unit = performSuspending(__db, false, true) { _connection ->
        val _sql: String = "delete from chat where id = ?"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            _stmt.bindLong(_argIndex, id)
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }

    /**
     * This is a blocking read of the chat for the given session id. The block object carries the
     * sessionId, and its result is cast to a nullable ChatEntity.
     */
    public override fun findBySessionId(sessionId: String): ChatEntity? = performBlocking(__db, true, false, DialogClickOrChatQuery(1, sessionId)) as ChatEntity?

    @Suppress("UNCHECKED_CAST")
    public suspend fun getAllChats(): List<ChatEntity> = performSuspending(__db, true, false) { _connection ->
        readChats(_connection, "select * from chat order by time desc")
    }

    /**
     * getAllChats passes ordering by time descending, so the newest chats come first, and that
     * order carries into getChatsWithAsks. Column indices are looked up again for each row.
     */
    private fun readChats(_connection: SQLiteConnection, _sql: String): List<ChatEntity> {
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            val _result: MutableList<ChatEntity> = mutableListOf()
            while (_stmt.step()) {
                val _item = ChatEntity()
                _item.id = _stmt.getLong(getColumnIndexOrThrow(_stmt, "id"))
                // A NULL s_id or topic becomes null on the entity.
                _item.sessionId = if (_stmt.isNull(getColumnIndexOrThrow(_stmt, "s_id"))) null else _stmt.getText(getColumnIndexOrThrow(_stmt, "s_id"))
                _item.topic = if (_stmt.isNull(getColumnIndexOrThrow(_stmt, "topic"))) null else _stmt.getText(getColumnIndexOrThrow(_stmt, "topic"))
                _item.time = _stmt.getLong(getColumnIndexOrThrow(_stmt, "time"))
                _result.add(_item)
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * This blocking write removes every row of the chat table in one statement.
     */
    public override fun deleteAll(): Unit = performBlocking(__db, false, true) { _connection ->
        val _sql: String = "delete from chat"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }
}
