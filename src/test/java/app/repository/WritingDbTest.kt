/*
 * Builds a Room database from AppDatabase and wraps its WritingRecordDao in WritingRepository,
 * WritingUseCase and AiWriteViewModel. It then calls the same top-level jobs the screens use to
 * save, list and reopen records. Listing posts its result to recordsLiveData on the main looper,
 * so each list call is followed by idling the looper before the value is read.
 */
package app.repository

import androidx.room.Room
import app.db.entity.TopicRecord
import app.db.entity.WritingRecord
import app.domain.WritingUseCase
import app.viewmodel.AiWriteViewModel
import app.viewmodel.fetchContentJob
import app.viewmodel.loadRecordsJob
import app.viewmodel.saveWritingRecordCoroutine
import com.draritia.genie.data.datasource.local.AppDatabase
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/**
 * The history's data path as the screens call it (result page saves, history lists, a tap reopens):
 * records are per user, newest first, topic cut to 20 characters, reopened by id; no user lists nothing.
 */
@RunWith(RobolectricTestRunner::class)
class WritingDbTest {
    @Test
    fun savedResultsListPerUserNewestFirstAndReopenById() = runBlocking {
        val db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java, "writer.db").build()
        val vm = AiWriteViewModel(WritingUseCase(WritingRepository(db.getWritingRecordDao())), AiRepositoryImpl(Gson()))
        fun rec(user: String, text: String, t: Long) = WritingRecord().apply { userId = user; content = text; createdAt = t }
        // All three saves use topic "t"; the expected list keeps only u1's two records, the one
        // created at 3000 before the one at 1000.
        saveWritingRecordCoroutine(rec("u1", "an old essay about the sea and the wind", 1000), "t", vm)
        saveWritingRecordCoroutine(rec("u1", "new", 3000), "t", vm)
        saveWritingRecordCoroutine(rec("u2", "someone else's", 2000), "t", vm)
        "u1".loadRecordsJob("t", vm)
        ShadowLooper.idleMainLooper()
        @Suppress("UNCHECKED_CAST")
        val list = vm.recordsLiveData.value.value as List<TopicRecord>
        // The old topic is its 39-character content cut to the first 20 characters, "an old essay
        // about t".
        assertEquals(listOf("new", "an old essay about t"), list.map { it.topic })
        var reopened: String? = null
        // Reopening by the listed id returns the full content, not the cut topic.
        vm.fetchContentJob(list[1].id, { reopened = it }, "t")
        assertEquals("an old essay about the sea and the wind", reopened)
        (null as String?).loadRecordsJob("t", vm)
        ShadowLooper.idleMainLooper()
        assertNull(vm.recordsLiveData.value.value)
    }
}
