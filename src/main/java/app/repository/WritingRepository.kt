/*
 * Thin WritingDataSource over WritingDao that passes reads straight through and rebuilds each
 * record before saving it.
 */
package app.repository

import app.db.entity.TopicRecord
import app.db.entity.WritingRecord
import writing.data.WritingDao

class WritingRepository(private val writingDao: WritingDao) : WritingDataSource {
    override suspend fun getTopicById(id: Long): String = writingDao.getContentById(id)
    override suspend fun getWritingList(topic: String): List<TopicRecord?> = writingDao.getRecordsByUser(topic)
    override suspend fun saveWriting(record: WritingRecord): kotlinx.coroutines.flow.Flow<Long> {
        // A fresh record is filled field by field, so record.topic is replaced by the first 20
        // characters of content, and a 5-character text keeps all 5.
        val result = WritingRecord().apply {
            id = record.id
            userId = record.userId
            content = record.content
            topic = record.content.take(20)
            createdAt = record.createdAt
        }
        // The insert happens when saveWriting is called, not when the returned one-value flow is
        // collected.
        val id = writingDao.insertRecord(result)
        return kotlinx.coroutines.flow.flowOf(id)
    }
}
