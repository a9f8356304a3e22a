/*
 * Room adapter that deletes a writing record by matching its id; only the entity's id is bound.
 */
package writing.data

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import app.db.entity.WritingRecord

/**
 * 删除写作记录
 */
class RecordDeleteAdapter() : EntityDeleteOrUpdateAdapter<WritingRecord>() {
    override fun createQuery(): String = "DELETE FROM `writing_records` WHERE `id` = ?"

    override fun bind(statement: SQLiteStatement, entity: WritingRecord) {
        statement.bindLong(1, entity.id)
    }
}
