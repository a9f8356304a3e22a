/*
 * Sends messages through ChatViewModel to a local test server set up by ChatRoutes, pumps the main
 * looper until the stream ends and the reply row settles, then reads the stored rows back. The
 * routes echo the question with the model name, count its characters as the thinking text, and
 * their error fields make the session or the stream fail.
 */
package app.chat

import android.os.Looper
import app.callback.ChatViewModel
import app.chat2.SessionListener
import app.db.DatabaseAccess
import com.solrodor.kmzs.SessionManager
import com.solrodor.kmzs.repository.db.entity.ChatContentEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.ChatRoutes
import standin.StandInServer

/** Sending a message: session id, stored question and reply, the streamed answer; and the error codes. */
@RunWith(RobolectricTestRunner::class)
class ChatStreamTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        StandInServer.start(); ChatRoutes.install()
        SessionManager.initCommManager(app)
    }

    /**
     * Polls for up to 60 seconds, idling the main looper each round so posted callbacks run; a
     * timeout just returns and leaves the assertions to fail.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
    }

    private fun send(vm: ChatViewModel, text: String): List<ChatContentEntity> {
        var closed = false
        // Closed and failed sessions both end the first wait.
        vm.send(text, app, object : SessionListener {
            override fun onSessionClosed(sessionRepository: app.chat2.SessionRepository, close: app.event.ChatEvent.ChatStreamClosedEvent) { closed = true }
            override fun onSessionError(sessionRepository: app.chat2.SessionRepository, error: app.event.ChatEvent.ChatStreamFailureEvent) { closed = true }
        })
        waitFor { closed }
        // The stream ending does not mean the reply row is final, so this also waits for its state
        // to be 3, finished, or 6, failed, as the tests below show.
        waitFor { runBlocking { DatabaseAccess.getChatDao().getMessages(vm.chatSession.chat.id) }.lastOrNull()?.state in listOf(3, 6) }
        return runBlocking { DatabaseAccess.getChatDao().getMessages(vm.chatSession.chat.id) }
    }

    @Test
    fun sendStreamsThinkingThenAnswerAndSavesIt() {
        val vm = ChatViewModel(app)
        val rows = send(vm, "hello")
        assertEquals(vm.chatSession.chat.sessionId, ChatRoutes.asked.last()["sessionId"])
        // Question row first (isLeft 1), then the reply (isLeft 0).
        assertEquals(listOf(1, 0), rows.map { it.isLeft })
        assertEquals("hello", rows[0].content)
        // hello has 5 characters, which the thinking text reports.
        assertEquals("The question has 5 characters.", rows[1].think.trim())
        assertEquals("You asked deepseek-r1: hello", rows[1].content.trim())
        assertEquals(3, rows[1].state)
    }

    @Test
    fun errorCodesShowTheirTexts() {
        ChatRoutes.sessionError = 9001
        // A listener with no overrides; only the toast is awaited.
        ChatViewModel(app).send("a", app, object : SessionListener {})
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(app.getString(com.solrodor.kmzs.R.string.string_retry_info), ShadowToast.getTextOfLatestToast())
        ChatRoutes.sessionError = 9002
        ChatViewModel(app).send("b", app, object : SessionListener {})
        waitFor { ShadowToast.shownToastCount() == 2 }
        assertEquals(app.getString(com.solrodor.kmzs.R.string.string_request_lot), ShadowToast.getTextOfLatestToast())
        // Stream errors fail the reply row instead: state 6 with the code's text as content, 9102
        // sharing its text with session error 9002.
        for ((code, text) in listOf(9102 to com.solrodor.kmzs.R.string.string_request_lot, 9103 to com.solrodor.kmzs.R.string.string_request_limit)) {
            ChatRoutes.streamError = code
            val reply = send(ChatViewModel(app), "c").last()
            assertEquals(6, reply.state)
            assertEquals(app.getString(text), reply.content)
        }
    }
}
