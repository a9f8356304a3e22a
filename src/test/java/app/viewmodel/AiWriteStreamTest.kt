/*
 * Runs AiWriteViewModel against the AI routes of StandInServer and against a scripted
 * ChatRepository, checking the text gathered from a streamed answer and the final LoadState.
 * startWriting returns before the stream ends, so await polls uiStateFlow while idling the main
 * looper, and resultTextFlow is read only after that. The retry test calls AiRepositoryImpl
 * directly and inspects the JSON bodies that AiRoutes records.
 */
package app.viewmodel

import android.os.Looper
import app.ai.model.LoadState
import app.db.entity.WritingRecord
import app.domain.WritingUseCase
import app.event.ChatEvent
import app.repository.AiRepositoryImpl
import app.repository.ChatRepository
import app.repository.WritingDataSource
import com.draritia.genie.App
import com.draritia.genie.data.model.request.AiWriteRequest
import com.google.gson.Gson
import com.solrodor.kmzs.bean.ApiResData
import com.solrodor.kmzs.bean.ChatStreamBean
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import okhttp3.Request
import okhttp3.sse.EventSource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.AiRoutes
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class AiWriteStreamTest {

    /**
     * Every method of this data source throws, so a test that reaches saved records fails instead
     * of passing quietly.
     */
    private val noRecords = WritingUseCase(object : WritingDataSource {
        override suspend fun getTopicById(id: Long) = error("unused")
        override suspend fun getWritingList(topic: String) = error("unused")
        override suspend fun saveWriting(record: WritingRecord) = error("unused")
    })

    @Before
    fun server() {
        // Runs before every test, so each one finds the server and its AI routes in place.
        StandInServer.start(); AiRoutes.install()
    }

    private fun AiWriteViewModel.await(): LoadState {
        // Up to 3000 rounds of about 10 ms each, roughly thirty seconds; the first state that is
        // neither Loading nor Initial is returned, whether Success or Error.
        repeat(3000) {
            shadowOf(Looper.getMainLooper()).idle()
            val s = uiStateFlow.value
            if (s !is LoadState.Loading && s !is LoadState.Initial) return s
            Thread.sleep(10)
        }
        error("stream did not end")
    }

    @Test
    fun streamsTheAnswerToWhatWasAsked() {
        val vm = AiWriteViewModel(noRecords, AiRepositoryImpl(Gson()))
        val params = hashMapOf("style" to "正式", "wordCount" to "300")
        vm.startWriting(AiWriteRequest(model = "deepseek-r1", businessCode = "AI_CREATION_MASTER", inputParams = params, content = "写一篇春天的短文"))
        assertEquals(LoadState.Success, vm.await())
        val text = vm.resultTextFlow.value
        // The answer is expected to begin with the content sent and to contain each input
        // parameter as key=value.
        assertTrue(text, text.startsWith("写一篇春天的短文") && text.contains("style=正式") && text.contains("wordCount=300"))
        assertFalse("reasoning is not part of the text", text.contains("thinking"))
        // received holds request bodies as parsed JSON objects; the last one is this test's
        // request.
        assertEquals("AI_CREATION_MASTER", AiRoutes.received.last().get("businessCode").asString)
    }

    @Test
    fun errorCodeEndsTheStreamAsFailure() {
        val vm = AiWriteViewModel(noRecords, AiRepositoryImpl(Gson()))
        vm.startWriting(AiWriteRequest(model = "deepseek-r1", businessCode = "AI_CREATION_MASTER", content = ""))
        assertTrue(vm.await() is LoadState.Error)
        // A failed stream leaves the gathered text empty.
        assertEquals("", vm.resultTextFlow.value)
    }

    @Test
    fun retrySendsOnlyTheRetryFieldsAndGoesOnAfterTheEvent() = runBlocking {
        val repo = AiRepositoryImpl(Gson())
        // Only data events are kept; the last one supplies the session and message ids the retry
        // resumes.
        val first = repo.streamChatResponse(AiWriteRequest(model = "m", businessCode = "SUMMARY_EXTRACTION", content = "a b c"), false)
            .toList().filterIsInstance<ChatEvent.ChatStreamDataEvent>().map { it.apiRes.result }
        val last = first.last()
        val retry = AiWriteRequest(model = "m", content = "a b c", retryEventId = 3, sessionId = last.sessionId, messageId = last.messageId)
        val again = repo.streamChatResponse(retry, true).toList().filterIsInstance<ChatEvent.ChatStreamDataEvent>()
        // Although content is set on the retry request, the body sent holds only these four keys.
        assertEquals(setOf("model", "retryEventId", "sessionId", "messageId"), AiRoutes.received.last().keySet())
        // Retrying from event 3 is expected to yield events 3 and 4.
        assertEquals(listOf(3, 4), again.map { it.apiRes.result.eventId })
    }

    /**
     * Every chunk reports code 200 and the same session and message ids, differing only in event
     * id, text and reasoning flag.
     */
    private fun chunk(id: Int, text: String, reasoning: Boolean = false) = ChatEvent.ChatStreamDataEvent(null, null,
        ApiResData<ChatStreamBean>().apply {
            message = ApiResData.Message().apply { code = 200 }
            result = ChatStreamBean().apply { eventId = id; data = text; isReasoning = reasoning; sessionId = "s"; messageId = "m" }
        })

    @Test
    fun reasoningAndRepeatedEventsAreLeftOut() {
        // Needed only to build the closed event that ends the flow; cancel does nothing.
        val closed = object : EventSource {
            override fun request() = Request.Builder().url("http://127.0.0.1/").build()
            override fun cancel() {}
        }
        val events = flowOf(chunk(1, "think", true), chunk(2, " Hello"), chunk(2, " Hello"), chunk(3, " world"),
            ChatEvent.ChatStreamClosedEvent(closed))
        val vm = AiWriteViewModel(noRecords, object : ChatRepository {
            override fun streamChatResponse(params: AiWriteRequest, isRetry: Boolean) = events
        })
        vm.startWriting(AiWriteRequest(content = "x"))
        assertEquals(LoadState.Success, vm.await())
        // The reasoning chunk and the repeated event 2 are dropped, and " Hello" plus " world" is
        // expected without its leading space.
        assertEquals("Hello world", vm.resultTextFlow.value)
    }
}
