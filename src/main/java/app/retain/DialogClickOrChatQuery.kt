/*
 * A one-argument function whose behaviour depends on kind. With kind 0, payload is the retain
 * dialog: its buy callback runs and the dialog is dismissed, and the argument is ignored. With any
 * other kind, payload is a session id string and the argument is an open SQLite connection, from
 * which a matching chat row is read. The prepared statement is closed in finally on every path,
 * including when a column lookup throws.
 */
package app.retain

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import com.solrodor.kmzs.repository.db.entity.ChatEntity

/** Handles dialog buy click and chat query. */
class DialogClickOrChatQuery(
    private val kind: Int,
    private val payload: Any?,
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> {
            // buyButton click -> onBuyClick() then dismiss()
            (payload as RetainPlanDialog2).onBuyClick?.invoke()
            payload.dismiss()
        }
        else -> {
            // Loads the chat with the given session id, or null if there is none
            val sId = payload as String
            val conn = value as SQLiteConnection
            val stmt = conn.prepare("select * from chat where s_id = ?")
            try {
                stmt.bindText(1, sId)
                // Each lookup throws if the result set lacks that column, before any row is read.
                val _cursorIndexOfId: Int = getColumnIndexOrThrow(stmt, "id")
                val _cursorIndexOfSId: Int = getColumnIndexOrThrow(stmt, "s_id")
                val _cursorIndexOfTopic: Int = getColumnIndexOrThrow(stmt, "topic")
                val _cursorIndexOfTime: Int = getColumnIndexOrThrow(stmt, "time")
                val _result: ChatEntity?
                if (stmt.step()) {
                    _result = ChatEntity()
                    _result.id = stmt.getLong(_cursorIndexOfId)
                    // The text columns are mapped to null explicitly when they hold SQL NULL,
                    // while id and time are read straight as longs.
                    _result.sessionId = if (stmt.isNull(_cursorIndexOfSId)) null else { stmt.getText(_cursorIndexOfSId) }
                    _result.topic = if (stmt.isNull(_cursorIndexOfTopic)) null else { stmt.getText(_cursorIndexOfTopic) }
                    _result.time = stmt.getLong(_cursorIndexOfTime)
                } else {
                    _result = null
                }
                _result
            } finally {
                stmt.close()
            }
        }
    }
}
