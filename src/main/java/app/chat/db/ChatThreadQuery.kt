/*
 * Loads the latest question thread of a conversation: the ask_id of its newest row, the row whose
 * id equals that ask_id, and every row whose ask_id equals it. Rows come in ascending id order,
 * each mapped into a ChatContentEntity. The statement is prepared on the connection Room passes
 * in, cId is bound, columns are located by name, and rows are stepped and copied. The statement is
 * closed in finally. getChatThread runs this read-only without a transaction.
 */
package app.chat.db

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.solrodor.kmzs.repository.db.entity.ChatContentEntity

@Suppress("unchecked_cast")
class ChatThreadQuery(
    val cId: Long,
) : Function1<SQLiteConnection, List<ChatContentEntity>> {
    override fun invoke(_connection: SQLiteConnection): List<ChatContentEntity> {
        // This is a cross join with a one-row subquery. Take rows 10, 11 and 12, all with c_id 3
        // and ask_id 10: cId 3 picks askId 10 from row 12 and returns 10, 11 and 12, with row 10
        // appearing once although it fits both conditions. The outer match ignores c_id, so rows
        // elsewhere sharing that ask_id come too. If cId has no rows, the subquery and the result
        // are empty. This SQL must match the DAO's @Query text.
        val _stmt: SQLiteStatement = _connection.prepare("select chat_content.* from chat_content, (select ask_id as askId from chat_content where c_id = ? order by id desc limit 1) where ask_id = askId or id = askId order by id asc")
        try {
            var _argIndex = 1
            // cId is the statement's only placeholder and feeds the subquery's c_id filter.
            _stmt.bindLong(_argIndex, cId)
            // chat_content.* keeps the table's own column names, so the same name lookups work
            // here; the subquery's askId is not among the selected columns.
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfParentId: Int = getColumnIndexOrThrow(_stmt, "c_id")
            val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
            val _columnIndexOfIsLeft: Int = getColumnIndexOrThrow(_stmt, "c_left")
            val _columnIndexOfAskId: Int = getColumnIndexOrThrow(_stmt, "ask_id")
            val _columnIndexOfAskUuid: Int = getColumnIndexOrThrow(_stmt, "c_uuid")
            val _columnIndexOfModuleName: Int = getColumnIndexOrThrow(_stmt, "m_name")
            val _columnIndexOfCode: Int = getColumnIndexOrThrow(_stmt, "m_code")
            val _columnIndexOfIcon: Int = getColumnIndexOrThrow(_stmt, "m_icon")
            val _columnIndexOfThink: Int = getColumnIndexOrThrow(_stmt, "m_think")
            val _columnIndexOfThinkTime: Int = getColumnIndexOrThrow(_stmt, "m_t_time")
            val _columnIndexOfAskCodeOne: Int = getColumnIndexOrThrow(_stmt, "m_a_code_o")
            val _columnIndexOfAskCodeTwo: Int = getColumnIndexOrThrow(_stmt, "m_a_code_t")
            val _columnIndexOfAskCodeThree: Int = getColumnIndexOrThrow(_stmt, "m_a_code_th")
            val _columnIndexOfAskCodeFour: Int = getColumnIndexOrThrow(_stmt, "m_a_code_f")
            val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
            val _columnIndexOfTime: Int = getColumnIndexOrThrow(_stmt, "time")
            // An empty result, such as no rows for cId, returns this empty list.
            val _result: MutableList<ChatContentEntity> = mutableListOf()
            // One entity per stepped row; the loop ends when step() reports no more rows.
            while (_stmt.step()) {
                val _item: ChatContentEntity
                _item = ChatContentEntity()
                _item.id = _stmt.getLong(_columnIndexOfId)
                _item.parentId = _stmt.getLong(_columnIndexOfParentId)
                // NULL text columns map to null fields; only non-NULL ones are read with getText.
                val _tmpContent: String?
                if (_stmt.isNull(_columnIndexOfContent)) {
                    _tmpContent = null
                } else {
                    _tmpContent = _stmt.getText(_columnIndexOfContent)
                }
                _item.content = _tmpContent
                // Integer columns arrive as Long; isLeft, thinkTime and state are narrowed with
                // toInt().
                _item.isLeft = _stmt.getLong(_columnIndexOfIsLeft).toInt()
                // askId holds the value the WHERE clause matched on; for the row picked by id =
                // askId it equals that row's own id.
                _item.askId = _stmt.getLong(_columnIndexOfAskId)
                val _tmpAskUuid: String?
                if (_stmt.isNull(_columnIndexOfAskUuid)) {
                    _tmpAskUuid = null
                } else {
                    _tmpAskUuid = _stmt.getText(_columnIndexOfAskUuid)
                }
                _item.askUuid = _tmpAskUuid
                val _tmpModuleName: String?
                if (_stmt.isNull(_columnIndexOfModuleName)) {
                    _tmpModuleName = null
                } else {
                    _tmpModuleName = _stmt.getText(_columnIndexOfModuleName)
                }
                _item.moduleName = _tmpModuleName
                val _tmpCode: String?
                if (_stmt.isNull(_columnIndexOfCode)) {
                    _tmpCode = null
                } else {
                    _tmpCode = _stmt.getText(_columnIndexOfCode)
                }
                _item.code = _tmpCode
                val _tmpIcon: String?
                if (_stmt.isNull(_columnIndexOfIcon)) {
                    _tmpIcon = null
                } else {
                    _tmpIcon = _stmt.getText(_columnIndexOfIcon)
                }
                _item.icon = _tmpIcon
                val _tmpThink: String?
                if (_stmt.isNull(_columnIndexOfThink)) {
                    _tmpThink = null
                } else {
                    _tmpThink = _stmt.getText(_columnIndexOfThink)
                }
                _item.think = _tmpThink
                _item.thinkTime = _stmt.getLong(_columnIndexOfThinkTime).toInt()
                val _tmpAskCodeOne: String?
                if (_stmt.isNull(_columnIndexOfAskCodeOne)) {
                    _tmpAskCodeOne = null
                } else {
                    _tmpAskCodeOne = _stmt.getText(_columnIndexOfAskCodeOne)
                }
                _item.askCodeOne = _tmpAskCodeOne
                val _tmpAskCodeTwo: String?
                if (_stmt.isNull(_columnIndexOfAskCodeTwo)) {
                    _tmpAskCodeTwo = null
                } else {
                    _tmpAskCodeTwo = _stmt.getText(_columnIndexOfAskCodeTwo)
                }
                _item.askCodeTwo = _tmpAskCodeTwo
                val _tmpAskCodeThree: String?
                if (_stmt.isNull(_columnIndexOfAskCodeThree)) {
                    _tmpAskCodeThree = null
                } else {
                    _tmpAskCodeThree = _stmt.getText(_columnIndexOfAskCodeThree)
                }
                _item.askCodeThree = _tmpAskCodeThree
                val _tmpAskCodeFour: String?
                if (_stmt.isNull(_columnIndexOfAskCodeFour)) {
                    _tmpAskCodeFour = null
                } else {
                    _tmpAskCodeFour = _stmt.getText(_columnIndexOfAskCodeFour)
                }
                _item.askCodeFour = _tmpAskCodeFour
                _item.state = _stmt.getLong(_columnIndexOfState).toInt()
                _item.time = _stmt.getLong(_columnIndexOfTime)
                // The list keeps the ascending id order produced by the SQL.
                _result.add(_item)
            }
            // Returning inside try still runs the finally block, so the statement is closed before
            // the caller sees the list.
            return _result
        } finally {
            // Also reached when binding, name lookup or stepping throws, so no statement stays
            // open.
            _stmt.close()
        }
    }
}
