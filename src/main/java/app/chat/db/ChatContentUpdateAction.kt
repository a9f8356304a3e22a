/*
 * Updates one entity on the given connection through the owner's updateAdapter, matching its row
 * by id; updateMessage runs it in a write transaction.
 */
package app.chat.db

import androidx.sqlite.SQLiteConnection
import com.solrodor.kmzs.repository.db.entity.ChatContentEntity

@Suppress("unchecked_cast")
class ChatContentUpdateAction(
    val owner: ChatContentDaoImpl,
    val entity: ChatContentEntity,
) : Function1<SQLiteConnection, Unit> {
    override fun invoke(_connection: SQLiteConnection) {
        owner.updateAdapter.handle(_connection, entity)
    }
}
