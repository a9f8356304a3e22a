/*
 * Supplies Room with an UPDATE of every chat_content column keyed by id, and binds an entity to
 * its 18 placeholders. The first 17 follow the insert adapter's column order; the 18th is the id
 * for the WHERE clause. Room's handle and handleMultiple prepare createQuery() and call bind for
 * each entity.
 */
package app.chat.db

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import com.solrodor.kmzs.repository.db.entity.ChatContentEntity

class ChatContentUpdateAdapter : EntityDeleteOrUpdateAdapter<ChatContentEntity>() {
    /**
     * OR ABORT makes a constraint violation end this statement with an error instead of replacing
     * rows. An entity whose id matches no row changes nothing.
     */
    public override fun createQuery(): String =
        "UPDATE OR ABORT `chat_content` SET `id` = ?,`c_id` = ?,`content` = ?,`c_left` = ?,`ask_id` = ?,`c_uuid` = ?,`m_name` = ?,`m_code` = ?,`m_icon` = ?,`m_think` = ?,`m_t_time` = ?,`m_a_code_o` = ?,`m_a_code_t` = ?,`m_a_code_th` = ?,`m_a_code_f` = ?,`state` = ?,`time` = ? WHERE `id` = ?"

    /**
     * Index 1 and index 18 both take entity.id, so the id is rewritten with its own value. An
     * entity with id 7 runs SET id = 7 … WHERE id = 7, and the key never moves.
     */
    public override fun bind(statement: SQLiteStatement, entity: ChatContentEntity) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.parentId)
        // Nullable text fields bind an explicit NULL, so a null field clears the stored value
        // rather than keeping it.
        val _tmpContent: String? = entity.content
        if (_tmpContent == null) {
            statement.bindNull(3)
        } else {
            statement.bindText(3, _tmpContent)
        }
        statement.bindLong(4, entity.isLeft.toLong())
        statement.bindLong(5, entity.askId)
        val _tmpAskUuid: String? = entity.askUuid
        if (_tmpAskUuid == null) {
            statement.bindNull(6)
        } else {
            statement.bindText(6, _tmpAskUuid)
        }
        val _tmpModuleName: String? = entity.moduleName
        if (_tmpModuleName == null) {
            statement.bindNull(7)
        } else {
            statement.bindText(7, _tmpModuleName)
        }
        val _tmpCode: String? = entity.code
        if (_tmpCode == null) {
            statement.bindNull(8)
        } else {
            statement.bindText(8, _tmpCode)
        }
        val _tmpIcon: String? = entity.icon
        if (_tmpIcon == null) {
            statement.bindNull(9)
        } else {
            statement.bindText(9, _tmpIcon)
        }
        val _tmpThink: String? = entity.think
        if (_tmpThink == null) {
            statement.bindNull(10)
        } else {
            statement.bindText(10, _tmpThink)
        }
        statement.bindLong(11, entity.thinkTime.toLong())
        val _tmpAskCodeOne: String? = entity.askCodeOne
        if (_tmpAskCodeOne == null) {
            statement.bindNull(12)
        } else {
            statement.bindText(12, _tmpAskCodeOne)
        }
        val _tmpAskCodeTwo: String? = entity.askCodeTwo
        if (_tmpAskCodeTwo == null) {
            statement.bindNull(13)
        } else {
            statement.bindText(13, _tmpAskCodeTwo)
        }
        val _tmpAskCodeThree: String? = entity.askCodeThree
        if (_tmpAskCodeThree == null) {
            statement.bindNull(14)
        } else {
            statement.bindText(14, _tmpAskCodeThree)
        }
        val _tmpAskCodeFour: String? = entity.askCodeFour
        if (_tmpAskCodeFour == null) {
            statement.bindNull(15)
        } else {
            statement.bindText(15, _tmpAskCodeFour)
        }
        // state and, above, isLeft and thinkTime are Ints widened to Long for binding.
        statement.bindLong(16, entity.state.toLong())
        statement.bindLong(17, entity.time)
        statement.bindLong(18, entity.id)
    }
}
