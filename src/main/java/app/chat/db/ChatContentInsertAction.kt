/*
 * Runs the replacing insert of one entity on the given connection through the owner's
 * insertAdapter, and hands the resulting row id back to insertMessage.
 */
package app.chat.db

import androidx.sqlite.SQLiteConnection
import com.solrodor.kmzs.repository.db.entity.ChatContentEntity

@Suppress("unchecked_cast")
class ChatContentInsertAction(
    val owner: ChatContentDaoImpl,
    val entity: ChatContentEntity,
) : Function1<SQLiteConnection, Long> {
    override fun invoke(_connection: SQLiteConnection): Long = owner.insertAdapter.insertAndReturnId(_connection, entity)
}
