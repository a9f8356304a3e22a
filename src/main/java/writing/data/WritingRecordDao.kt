/*
 * Room DAO for the writing_records table. It implements WritingDao by passing each operation to
 * performSuspending as a function of a connection. Inserts go through SwitchLambda and
 * RecordInsertAdapter, listing by user through ClickLambda kind 0, and content lookup through
 * ContentByIdQuery.
 */
package writing.data

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import app.db.entity.TopicRecord
import app.db.entity.WritingRecord
import com.draritia.genie.data.datasource.local.AppDatabase_Impl

/**
 * 写作记录 DAO 实现
 *
 * 数据表：writing_records
 */
@Suppress("UNCHECKED_CAST")
public class WritingRecordDao(__db: AppDatabase_Impl) : WritingDao {
    val __db: RoomDatabase

    /**
     * Not private because SwitchLambda reaches it through the DAO to run the insert.
     */
    val __insertAdapterOfWritingRecord: EntityInsertAdapter<WritingRecord> = RecordInsertAdapter()

    private val __updateAdapterOfWritingRecord: EntityDeleteOrUpdateAdapter<WritingRecord> = RecordDeleteAdapter()

    init {
        this.__db = __db
    }

    override suspend fun insertRecord(record: WritingRecord): Long {
        // Flags mark a write (not read-only) run in a transaction; the boxed row id is cast back
        // to Long.
        return performSuspending(__db, false, true, SwitchLambda(0, this, record)) as Long
    }

    override suspend fun getRecordsByUser(userId: String): List<TopicRecord?> {
        // Read-only and outside a transaction; the cast restores the list type lost through
        // ClickLambda's Any? return.
        return performSuspending(__db, true, false, ClickLambda(0, userId)) as List<TopicRecord?>
    }

    override suspend fun getContentById(recordId: Long): String {
        return performSuspending(__db, true, false, ContentByIdQuery(recordId))
    }
}
