/*
 * Suspending access to writing records: insert returns a Long, records list by user id, and
 * content is read by record id.
 */
package writing.data

import app.db.entity.TopicRecord
import app.db.entity.WritingRecord

/**
 * 写作记录 DAO（表 writing_records），实现为 WritingRecordDao
 */
interface WritingDao {
    suspend fun insertRecord(record: WritingRecord): Long
    suspend fun getRecordsByUser(userId: String): List<TopicRecord?>
    suspend fun getContentById(recordId: Long): String
}
