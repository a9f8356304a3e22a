/*
 * Deletes every entity in the list on one connection through the owner's deleteAdapter;
 * deleteMessages runs it inside a write transaction.
 */
package app.chat.db

import androidx.sqlite.SQLiteConnection
import com.solrodor.kmzs.repository.db.entity.ChatContentEntity

@Suppress("unchecked_cast")
class ChatContentBatchDeleteAction(
    val owner: ChatContentDaoImpl,
    val entities: List<ChatContentEntity>,
) : Function1<SQLiteConnection, Unit> {
    override fun invoke(_connection: SQLiteConnection) {
        owner.deleteAdapter.handleMultiple(_connection, entities)
    }
}
