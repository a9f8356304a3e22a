/*
 * Hosts SessionFragment in a plain AppCompatActivity against the local test server set up by
 * ChatRoutes, works it only through text input, clicks and touch events, then checks the screen,
 * the database, the clipboard and what the server received. start records report event names,
 * initialises the session manager, adds the fragment and drains the main looper; each test then
 * types, clicks and waits on the looper until the expected state appears.
 */
package app.chat

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.callback.ChatViewModel
import app.db.DatabaseAccess
import com.solrodor.kmzs.R
import com.solrodor.kmzs.SessionManager
import com.solrodor.kmzs.business.session.SessionFragment
import com.solrodor.kmzs.report.SessionReportCallback
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.ChatRoutes
import storage.SharedPrefsHolder
import standin.StandInServer

/** The chat tab as the host shows it: SessionFragment inside an activity, used through its views. */
@RunWith(RobolectricTestRunner::class)
class ChatTabTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Collects event names from both reportEvent overloads, whatever their code.
     */
    private val events = mutableListOf<String>()
    private lateinit var activity: AppCompatActivity

    @Before
    fun start() {
        StandInServer.start(); ChatRoutes.install()
        SessionManager.init(app, object : SessionReportCallback {
            override fun reportEvent(event: String, code: Int) { events += event }
            override fun reportEvent(event: String, map: MutableMap<String, String>, code: Int) { events += event }
        })
        SessionManager.initCommManager(app)
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // AppCompatActivity needs an AppCompat theme by onCreate, so it is set on the activity
        // before setup runs its lifecycle.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        activity = controller.setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, SessionFragment()).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun waitFor(done: () -> Boolean) {
        // Polls for up to 10 seconds, idling the main looper between checks; on timeout it returns
        // and the next assertion reports the failure.
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
    }

    private fun type(text: String) {
        activity.findViewById<EditText>(R.id.ed_input).setText(text)
        click(activity.findViewById(R.id.iv_input_operate))
    }

    private fun rows() = activity.findViewById<RecyclerView>(R.id.chat_list)
    /**
     * getChatsWithAsks returns newest first, as ChatDbTest checks, so first() is the latest chat.
     */
    private fun lastChat() = runBlocking { DatabaseAccess.getChatContentDao().getChatsWithAsks(1) }.first().chatEntity.id
    private fun reply() = runBlocking { DatabaseAccess.getChatDao().getMessages(lastChat()) }.last()
    private fun answered(text: String) {
        type(text)
        // runCatching turns the exceptions from first() or last() on an empty list, before any
        // chat or reply exists, into not done; done is state 3 with the typed text echoed.
        waitFor { runCatching { reply().state == 3 && reply().content.contains("You asked") && reply().content.contains(text) }.getOrDefault(false) }
        shadowOf(Looper.getMainLooper()).idle()
    }
    /**
     * Each click waits 350 ms of real time, then drains the looper so the work the click posts has
     * run before the caller looks.
     */
    private fun click(view: View) { Thread.sleep(350); view.performClick(); shadowOf(Looper.getMainLooper()).idle() }
    private fun replyRow() = rows().findViewHolderForAdapterPosition(rows().adapter!!.itemCount - 1)!!.itemView

    @Test
    fun typedMessageIsAnsweredOnScreen() {
        assertTrue(events.contains("page_dialogue_show"))
        type("")
        assertEquals(0, rows().adapter!!.itemCount)
        answered("hi there")
        assertEquals(2, rows().adapter!!.itemCount)
        assertEquals("You asked deepseek-r1: hi there", replyRow().findViewById<TextView>(R.id.tv_content).text.toString())
        // hi there counts 8 characters, the space included.
        assertEquals("The question has 8 characters.", replyRow().findViewById<TextView>(R.id.tv_think_content).text.toString())
    }

    @Test
    fun modelListComesFromTheServerAndIsCachedAndPickedInThePopup() {
        val prefs = SharedPrefsHolder.instance.value.prefs
        // The model list fetched at start is cached in prefs under this key.
        assertTrue(prefs.getString("key_last_time_channel_list", "")!!.contains("gpt-4o"))
        click(activity.findViewById(R.id.llSingleModel))
        val popup = shadowOf(app).latestPopupWindow
        val list = popup.contentView.findViewById<RecyclerView>(R.id.rvModel)
        // Measuring and laying out the popup list at 600 by 600 makes it create view holders for
        // findViewHolderForAdapterPosition.
        list.measure(0, 0); list.layout(0, 0, 600, 600)
        assertEquals(2, list.adapter!!.itemCount)
        click(list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById(R.id.flContainer))
        // Position 1 is the GPT-4o entry; picking it updates the label and the model code sent
        // next.
        assertEquals("GPT-4o", activity.findViewById<TextView>(R.id.tv_channel).text.toString())
        answered("which model")
        assertEquals("gpt-4o", ChatRoutes.asked.last()["model"])
    }

    @Test
    fun offlineModelListFallsBackToCacheThenAsset() {
        ChatRoutes.offline = true
        // ChatRoutes state outlives the test, so offline is reset in finally.
        try {
            val vm = ChatViewModel(app)
            // The cache is written after the view model is built but before provideSessionChat,
            // and offline that call takes the cached c1 list.
            SharedPrefsHolder.instance.value.prefs.edit().putString("key_last_time_channel_list", "[{\"code\":\"c1\",\"name\":\"Cached\",\"icon\":\"gpt\"}]").commit()
            runBlocking { vm.provideSessionChat() }
            assertEquals(listOf("c1"), vm.models.map { it.code })
            SharedPrefsHolder.instance.value.prefs.edit().clear().commit()
            val fresh = ChatViewModel(app)
            runBlocking { fresh.provideSessionChat() }
            // With prefs cleared and the server offline, the list falls back to deepseek-r1 and
            // deepseek-v3 from the asset.
            assertEquals(listOf("deepseek-r1", "deepseek-v3"), fresh.models.map { it.code })
        } finally { ChatRoutes.offline = false }
    }

    @Test
    fun stopRegenerateCopyAndShare() {
        answered("first")
        val asked = ChatRoutes.asked.size
        click(replyRow().findViewById(R.id.iv_reload))
        waitFor { ChatRoutes.asked.size > asked && reply().state == 3 }
        // Regenerating resends the original messageId and the chat keeps two rows, so the reply is
        // replaced in place rather than added.
        assertEquals(ChatRoutes.asked[asked - 1]["messageId"], ChatRoutes.asked.last()["messageId"])
        assertEquals(2, runBlocking { DatabaseAccess.getChatDao().getMessages(lastChat()) }.size)
        shadowOf(Looper.getMainLooper()).idle()
        click(replyRow().findViewById(R.id.iv_copy))
        val clip = app.getSystemService(android.content.ClipboardManager::class.java).primaryClip!!
        assertEquals("You asked deepseek-r1: first", clip.getItemAt(0).text.toString().trim())
        // Sharing writes an image through MediaStore; output streams for ids 1 to 20 give the
        // Robolectric content resolver somewhere to write for whichever of those ids the insert
        // returns.
        for (id in 1L..20L) shadowOf(app.contentResolver).registerOutputStream(android.content.ContentUris.withAppendedId(
            android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id), java.io.ByteArrayOutputStream())
        click(replyRow().findViewById(R.id.iv_share))
        val shot = shadowOf(activity).nextStartedActivity.getParcelableExtra<android.content.Intent>(android.content.Intent.EXTRA_INTENT)!!
        assertEquals("image/png", shot.type)
        val root = replyRow().findViewById<View>(R.id.lpContainer)
        val now = android.os.SystemClock.uptimeMillis()
        // An ACTION_DOWN with no ACTION_UP, held for a second of looper time, counts as a long
        // press and opens the popup.
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        val popup = shadowOf(app).latestPopupWindow
        click(popup.contentView.findViewById(R.id.tvCopy))
        // The popup copies thinking and answer joined by a newline.
        assertEquals("The question has 5 characters.\nYou asked deepseek-r1: first",
            app.getSystemService(android.content.ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString())
        assertNull(shadowOf(activity).nextStartedActivity) // copying shares nothing, and closes the popup
        assertFalse(popup.isShowing)
        // At 300 ms per chunk the reply is still streaming in state 1 when the send icon is
        // clicked again, which stops it in state 4; the delay is reset in finally.
        ChatRoutes.chunkDelayMs = 300
        try {
            type("stop me")
            waitFor { (rows().adapter as app.chat2.BaseMessageAdapter<*>).chatContents.lastOrNull()?.let { it.isLeft == 0 && it.state == 1 } == true }
            click(activity.findViewById(R.id.iv_input_operate))
            waitFor { reply().state == 4 }
            assertEquals(4, reply().state)
        } finally { ChatRoutes.chunkDelayMs = 0 }
    }

    @Test
    fun newChatAndHistoryDrawer() {
        // On a chat with nothing in it, create_chat only toasts that it is already the newest.
        click(activity.findViewById(R.id.create_chat))
        assertEquals(app.getString(R.string.string_newest_chat), org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        answered("old question")
        val old = lastChat()
        // After an answered chat, create_chat starts an empty one.
        click(activity.findViewById(R.id.create_chat))
        waitFor { rows().adapter!!.itemCount == 0 }
        assertEquals(0, rows().adapter!!.itemCount)
        answered("new question")
        click(activity.findViewById(R.id.menu))
        val history = activity.findViewById<RecyclerView>(R.id.rvHistory)
        waitFor { (history.adapter as chat.ui.ChatListAdapter).historyChats.size >= 2 }
        val adapter = history.adapter as chat.ui.ChatListAdapter
        assertEquals("new question", adapter.historyChats[0].asks[0].content)
        // Searching "old q" narrows the history to the old chat alone.
        activity.findViewById<EditText>(R.id.editQueryWord).setText("old q")
        activity.findViewById<EditText>(R.id.editQueryWord).onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH)
        waitFor { adapter.historyChats.size == 1 }
        assertEquals(old, adapter.historyChats[0].chatEntity.id)
        history.measure(0, 0); history.layout(0, 0, 600, 1200)
        val item = history.findViewHolderForAdapterPosition(0)!!.itemView as android.view.ViewGroup
        // An item's first child is its date label, which reads today for chats made now.
        assertEquals(app.getString(R.string.string_today), (item.getChildAt(0) as TextView).text.toString())
        // Clicking the item's last child opens that chat, with old question as the first row.
        item.getChildAt(item.childCount - 1).performClick()
        waitFor { rows().adapter!!.itemCount == 2 && (rows().findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.tv_content)?.text?.toString() == "old question") }
        assertEquals("old question", rows().findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tv_content).text.toString())
        // A long press on the second-to-last child deletes the chat, its messages and its row.
        item.getChildAt(item.childCount - 2).performLongClick()
        waitFor { runBlocking { DatabaseAccess.getChatDao().getMessages(old) }.isEmpty() }
        assertEquals(null, DatabaseAccess.getChatContentDao().findById(old))
    }

    /** Picking a stored chat whose question has no reply yet in the history drawer crashes nothing, and the chat tab still answers. */
    @Test
    fun storedChatWithNoReplyYetOpensFromTheHistoryWithoutACrash() {
        // A chat holding only its question row, so the drawer shows a chat with no reply.
        val id = runBlocking { DatabaseAccess.getChatContentDao().insert(com.solrodor.kmzs.repository.db.entity.ChatEntity().apply {
            topic = "unanswered"; time = System.currentTimeMillis() }).also { DatabaseAccess.getChatDao().insertMessage(
            com.solrodor.kmzs.repository.db.entity.ChatContentEntity().apply { parentId = it; isLeft = 1; content = "no reply yet" }) } }
        val crashes = mutableListOf<Throwable>() // what would kill the app: uncaught on the main thread
        // The main thread's uncaught handler is swapped to collect errors instead of dying, and
        // restored in finally before crashes is checked.
        val main = Thread.currentThread(); val before = main.uncaughtExceptionHandler
        main.setUncaughtExceptionHandler { _, e -> crashes += e }
        try {
            click(activity.findViewById(R.id.menu))
            val history = activity.findViewById<RecyclerView>(R.id.rvHistory)
            waitFor { (history.adapter as chat.ui.ChatListAdapter).historyChats.any { it.chatEntity.id == id } }
            history.measure(0, 0); history.layout(0, 0, 600, 1200)
            val ask = (history.findViewHolderForAdapterPosition(0)!!.itemView as android.view.ViewGroup).let { it.getChildAt(it.childCount - 1) as TextView }
            assertEquals("no reply yet", ask.text.toString())
            click(ask)
            answered("still there")
        } finally { main.uncaughtExceptionHandler = before }
        assertEquals(listOf<Throwable>(), crashes)
        assertEquals("You asked deepseek-r1: still there", replyRow().findViewById<TextView>(R.id.tv_content).text.toString())
    }
}
