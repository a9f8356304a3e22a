/*
 * Suspending contract: a topic's text by id, the topic records for a topic, and saving a writing
 * record as a Flow<Long>.
 */
package app.repository

import app.db.entity.TopicRecord
import app.db.entity.WritingRecord
import kotlinx.coroutines.flow.Flow

/**
 * 写作记录数据源
 */
interface WritingDataSource {
    suspend fun getTopicById(id: Long): String
    suspend fun getWritingList(topic: String): List<TopicRecord?>
    suspend fun saveWriting(record: WritingRecord): Flow<Long>
}
