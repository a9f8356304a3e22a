package app.event

import androidx.sqlite.SQLiteConnection
import app.chat.db.ChatDaoImpl
import com.solrodor.kmzs.repository.db.entity.ChatEntity

/** kind 1 inserts chat through the dao's insert adapter on the given connection and gives the new row id. */
class InsertChatBlock(private val kind: Int, private val target: Any, private val chat: Any) : (Any?) -> Any? {
    /**
     * kind is never read. connection must be a SQLiteConnection, and the result is the row id from
     * the insert adapter.
     */
    override fun invoke(connection: Any?): Any? =
        (target as ChatDaoImpl).__insertAdapterOfChatEntity.insertAndReturnId(connection as SQLiteConnection, chat as ChatEntity)
}
