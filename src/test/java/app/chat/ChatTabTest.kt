package app.chat

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.db.DatabaseAccess
import com.solrodor.kmzs.R
import com.solrodor.kmzs.SessionManager
import com.solrodor.kmzs.business.session.SessionFragment
import com.solrodor.kmzs.report.SessionReportCallback
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.ChatRoutes
import standin.StandInServer

/** The chat tab as the host shows it: SessionFragment inside an activity, used through its views. */
@RunWith(RobolectricTestRunner::class)
class ChatTabTest {
    private val app = RuntimeEnvironment.getApplication()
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
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        activity = controller.setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, SessionFragment()).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
    }

    private fun type(text: String) {
        activity.findViewById<EditText>(R.id.ed_input).setText(text)
        activity.findViewById<View>(R.id.iv_input_operate).performClick()
    }

    private fun rows() = activity.findViewById<RecyclerView>(R.id.chat_list)

    @Test
    fun typedMessageIsAnsweredOnScreen() {
        assertTrue(events.contains("page_dialogue_show"))
        type("hi there")
        waitFor { runBlocking { DatabaseAccess.getChatDao().getMessages(1) }.lastOrNull()?.state == 3 }
        waitFor { (rows().findViewHolderForAdapterPosition(1)?.itemView?.findViewById<TextView>(R.id.tv_content)?.text ?: "").startsWith("You asked") }
        assertEquals(2, rows().adapter!!.itemCount)
        assertEquals("You asked deepseek-r1: hi there",
            rows().findViewHolderForAdapterPosition(1)!!.itemView.findViewById<TextView>(R.id.tv_content).text.toString())
    }
}
