/*
 * Supplies the SQL and the argument binding Room uses to update a ChatEntity row selected by its
 * id.
 */
package app.chat.db

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

import com.solrodor.kmzs.repository.db.entity.ChatEntity

public class ChatUpdateAdapter : EntityDeleteOrUpdateAdapter<ChatEntity>() {
  /**
   * OR ABORT makes a constraint violation fail this statement and roll back its changes.
   */
  protected override fun createQuery(): String =
        "UPDATE OR ABORT `chat` SET `id` = ?,`s_id` = ?,`topic` = ?,`time` = ? WHERE `id` = ?"

  protected override fun bind(statement: SQLiteStatement, entity: ChatEntity) {
    statement.bindLong(1, entity.id)
    val _tmpSessionId: String? = entity.sessionId
    if (_tmpSessionId == null) {
      statement.bindNull(2)
    } else {
      statement.bindText(2, _tmpSessionId)
    }
    val _tmpTopic: String? = entity.topic
    if (_tmpTopic == null) {
      statement.bindNull(3)
    } else {
      statement.bindText(3, _tmpTopic)
    }
    statement.bindLong(4, entity.time)
    // The id is bound twice, once as the new value and once as the WHERE key. The row is therefore
    // matched by its own id, and its id stays unchanged.
    statement.bindLong(5, entity.id)
  }
}
