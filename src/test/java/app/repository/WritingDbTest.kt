package app.repository

import androidx.room.Room
import app.db.entity.WritingRecord
import com.draritia.genie.data.datasource.local.AppDatabase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The history's database rules: records are per user, newest first, and reopened by id. */
@RunWith(RobolectricTestRunner::class)
class WritingDbTest {
    @Test
    fun perUserNewestFirstReopenedById() = runBlocking {
        val db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java, "writer.db").build()
        val repo = WritingRepository(db.getWritingRecordDao())
        fun rec(user: String, text: String, t: Long) = WritingRecord().apply { userId = user; content = text; createdAt = t }
        val old = repo.saveWriting(rec("u1", "an old essay about the sea and the wind", 1000)).first()
        val new = repo.saveWriting(rec("u1", "new", 3000)).first()
        repo.saveWriting(rec("u2", "someone else's", 2000)).first()
        val list = repo.getWritingList("u1")
        assertEquals(listOf(new, old), list.map { it!!.id })
        assertEquals("an old essay about t", list[1]!!.topic)
        assertEquals("an old essay about the sea and the wind", repo.getTopicById(old))
        assertEquals(emptyList<Any>(), repo.getWritingList("nobody"))
    }
}
