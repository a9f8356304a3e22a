/*
 * Room insert adapter that writes all five columns of a writing record. OR REPLACE overwrites a
 * row that conflicts with the new one.
 */
package writing.data

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import app.db.entity.WritingRecord

/**
 * 插入写作记录（保存文章内容）
 */
class RecordInsertAdapter() : EntityInsertAdapter<WritingRecord>() {
    /**
     * nullif turns a bound id of 0 into NULL, so an unsaved entity with id 0 never stores 0 as its
     * id. Any other id, such as 7, is written as given.
     */
    override fun createQuery(): String = "INSERT OR REPLACE INTO `writing_records` (`id`,`user_id`,`topic`,`content`,`time`) VALUES (nullif(?, 0),?,?,?,?)"

    override fun bind(statement: SQLiteStatement, entity: WritingRecord) {
        statement.bindLong(1, entity.id)
        val userId = entity.userId
        // userId, topic and content are nullable and bound as SQL NULL; id and createdAt are
        // always bound as numbers.
        if (userId == null) {
            statement.bindNull(2)
        } else {
            statement.bindText(2, userId)
        }
        val topic = entity.topic
        if (topic == null) {
            statement.bindNull(3)
        } else {
            statement.bindText(3, topic)
        }
        val content = entity.content
        if (content == null) {
            statement.bindNull(4)
        } else {
            statement.bindText(4, content)
        }
        statement.bindLong(5, entity.createdAt)
    }
}
