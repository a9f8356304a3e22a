/*
 * Updates every entity in the list on one connection through the owner's updateAdapter, matching
 * rows by id; updateMessages runs it in a write transaction.
 */
package app.chat.db

import androidx.sqlite.SQLiteConnection
import com.solrodor.kmzs.repository.db.entity.ChatContentEntity

@Suppress("unchecked_cast")
class ChatContentBatchUpdateAction(
    val owner: ChatContentDaoImpl,
    val entities: List<ChatContentEntity>,
) : Function1<SQLiteConnection, Unit> {
    override fun invoke(_connection: SQLiteConnection) {
        owner.updateAdapter.handleMultiple(_connection, entities)
    }
}
