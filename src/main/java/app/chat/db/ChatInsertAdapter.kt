/*
 * Supplies the SQL and the argument binding Room uses to insert or replace a ChatEntity in the
 * chat table.
 */
package app.chat.db

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import com.solrodor.kmzs.repository.db.entity.ChatEntity

public class ChatInsertAdapter : EntityInsertAdapter<ChatEntity>() {
  /**
   * nullif turns an id of 0 into NULL, so SQLite assigns a new row id. For example, id 0 inserts a
   * new row, while id 5 replaces row 5 if it exists.
   */
  protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `chat` (`id`,`s_id`,`topic`,`time`) VALUES (nullif(?, 0),?,?,?)"

  /**
   * The bind positions follow the column list: id, s_id, topic, time. Null strings are bound as
   * NULL.
   */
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
  }
}
