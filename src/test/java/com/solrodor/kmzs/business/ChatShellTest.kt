/*
 * Drives the chat module's screens under Robolectric against StandInServer with ChatRoutes
 * installed: splash consent, main, settings, about, the web pages, debug and the history list.
 * Before each test, start() starts the server and initialises SessionManager. The follow helper
 * clicks a view, checks the class of the activity that click started and opens it from the same
 * intent, so tests reach deeper screens by nesting follow calls. Database writes and server calls
 * finish asynchronously, so tests poll by idling the main looper every 20 ms for up to ten
 * seconds, then assert.
 */
package com.solrodor.kmzs.business

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import app.db.DatabaseAccess
import com.solrodor.kmzs.R
import com.solrodor.kmzs.SessionManager
import com.solrodor.kmzs.business.about.AboutUsActivity
import com.solrodor.kmzs.business.debug.DebugActivity
import com.solrodor.kmzs.business.main.MainActivity
import com.solrodor.kmzs.business.set.SettingActivity
import com.solrodor.kmzs.business.splash.SplashActivity
import com.solrodor.kmzs.business.web.WebClientActivity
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
import org.robolectric.shadows.ShadowDialog
import standin.ChatRoutes
import standin.StandInServer
import storage.SharedPrefsHolder
import web.WebFullActivity

/** The chat module's own shell: splash consent, main screen, settings and the pages opened from it. */
@RunWith(RobolectricTestRunner::class)
class ChatShellTest {
    /**
     * The application is shared by SessionManager's init calls and by the popup lookup in the
     * history-delete test.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        // The server and ChatRoutes are set up before any screen is opened; the debug test later
        // reads ChatRoutes.sessions and asked.
        StandInServer.start(); ChatRoutes.install()
        // Both report overloads do nothing; these tests assert on screens, the database and
        // ChatRoutes, never on reported events.
        SessionManager.init(app, object : SessionReportCallback {
            override fun reportEvent(event: String, code: Int) {}
            override fun reportEvent(event: String, map: MutableMap<String, String>, code: Int) {}
        })
        SessionManager.initCommManager(app)
    }

    /**
     * Runs every task queued on the main looper, so posted click work, dialogs and activity starts
     * settle before the next check.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    /**
     * setup moves the activity through create, start and resume, then idle lets work posted during
     * start-up finish; a null intent leaves Robolectric's default.
     */
    private fun <T : Activity> open(cls: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(cls, intent).setup().get().also { idle() }

    /** Clicks [id] on [from] and returns the activity it starts, opened. */
    private fun <T : Activity> follow(from: Activity, id: Int, cls: Class<T>): T {
        // Idling after the click lets a posted start land in the shadow's queue before it is read.
        from.findViewById<View>(id).performClick(); idle()
        // nextStartedActivity removes the start from the queue, so each follow consumes one start
        // of the clicked activity.
        val intent = shadowOf(from).nextStartedActivity
        // The started component must be exactly cls, so a wrong screen fails here rather than
        // being opened.
        assertEquals(cls.name, intent.component!!.className)
        return open(cls, intent)
    }

    /**
     * Settings is reached from a fresh MainActivity through tvGoSet; several tests chain one more
     * follow from it.
     */
    private fun settings() = follow(open(MainActivity::class.java), R.id.tvGoSet, SettingActivity::class.java)

    @Test
    fun splashConsentOpensMainAndIsKeptForTheNextLaunch() {
        val splash = open(SplashActivity::class.java)
        // The consent dialog must already be the latest dialog, showing once the splash has
        // resumed.
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<TextView>(com.talmevan.kitcommon.R.id.tvAgree).performClick(); idle()
        // Agreeing must store key_is_agree_privacy as true before Main is started.
        assertTrue(SharedPrefsHolder.instance.value.prefs.getBoolean("key_is_agree_privacy", false))
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
        // With the flag stored, a second splash starts Main with no dialog click at all.
        val again = open(SplashActivity::class.java)
        assertEquals(MainActivity::class.java.name, shadowOf(again).nextStartedActivity.component!!.className)
    }

    @Test
    fun splashConsentBackClosesTheSplash() {
        // The flag is removed first so the consent dialog shows even if an earlier test left it
        // stored.
        SharedPrefsHolder.instance.value.prefs.edit().remove("key_is_agree_privacy").commit()
        val splash = open(SplashActivity::class.java)
        // Back on the dialog must finish the splash and start nothing, so the queue of started
        // activities stays empty.
        ShadowDialog.getLatestDialog().onBackPressed(); idle()
        assertTrue(splash.isFinishing)
        assertNull(shadowOf(splash).nextStartedActivity)
    }

    @Test
    fun chatDrawerOpensSettingsWithItsRows() {
        val setting = settings()
        assertEquals("About us", setting.findViewById<TextView>(R.id.ivAboutUs).text.toString())
        assertEquals("Privacy policy", setting.findViewById<TextView>(R.id.clPolicy).text.toString())
    }

    @Test
    fun settingsOpensAboutUs() {
        val about = follow(settings(), R.id.ivAboutUs, AboutUsActivity::class.java)
        // The about page shows the version as V1.0.0, and its ivBack view finishes the page.
        assertEquals("V1.0.0", about.findViewById<TextView>(R.id.tvAppVersion).text.toString())
        about.findViewById<View>(R.id.ivBack).performClick()
        assertTrue(about.isFinishing)
    }

    @Test
    fun settingsOpensTheInternetContentPage() {
        val web = follow(settings(), R.id.tvIcp, WebClientActivity::class.java)
        // WebClientActivity exposes its screen as activityView, which must be a WebFullActivity;
        // its toolbar title and the WebView's last loaded URL are checked.
        val view = web.activityView as WebFullActivity
        assertEquals("Internet content provider", view.viewBinder.toolbar.getTitle())
        assertEquals("https://api.example/internet-content.html", shadowOf(view.webView as WebView).lastLoadedUrl)
    }

    @Test
    fun chatTabSettingsPrivacyPageClosesOnItsBackArrow() {
        // Here the chat screen is reached from the home activity LoginTesting.startApp(null)
        // returns, not by opening MainActivity directly.
        val home = login.LoginTesting.startApp(null)
        // Selecting tab index 1 and idling lets the chat fragment attach, so it can be found by
        // the tag f1.
        home.findViewById<com.google.android.material.tabs.TabLayout>(com.draritia.genie.R.id.tabLayout).getTabAt(1)!!.select(); idle()
        // The fragment's menu view is clicked before tvGoSet is looked up on home.
        home.supportFragmentManager.findFragmentByTag("f1")!!.requireView().findViewById<View>(R.id.menu).performClick(); idle()
        // Two nested follows: home to SettingActivity through tvGoSet, then settings to
        // WebClientActivity through clPolicy.
        val web = follow(follow(home, R.id.tvGoSet, SettingActivity::class.java), R.id.clPolicy, WebClientActivity::class.java)
        assertEquals("Privacy policy", (web.activityView as WebFullActivity).viewBinder.toolbar.getTitle())
        (web.activityView as WebFullActivity).viewBinder.toolbar.ivBack.performClick()
        assertTrue(web.isFinishing)
    }

    @Test
    fun historySearchKeyFiltersAndClosesTheKeyboard() {
        // Each ask is stored as a ChatEntity plus one left-side ChatContentEntity whose parentId
        // is the id insert returned.
        for (ask in listOf("apples", "pears")) runBlocking { DatabaseAccess.getChatContentDao().insert(com.solrodor.kmzs.repository.db.entity.ChatEntity().apply {
            topic = ask; time = System.currentTimeMillis() }).also { DatabaseAccess.getChatDao().insertMessage(
            com.solrodor.kmzs.repository.db.entity.ChatContentEntity().apply { parentId = it; isLeft = 1; content = ask }) } }
        val main = open(MainActivity::class.java)
        val box = main.findViewById<EditText>(R.id.editQueryWord)
        val imm = main.getSystemService(InputMethodManager::class.java)
        // The keyboard is shown first, so the last assertion proves the search action hides it.
        box.requestFocus(); imm.showSoftInput(box, 0)
        // The padded query " pea " must match pears and not apples.
        box.setText(" pea ")
        // IME_ACTION_SEARCH triggers the search as the keyboard's search key would.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val adapter = main.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvHistory).adapter as chat.ui.ChatListAdapter
        val end = System.currentTimeMillis() + 10_000
        // Filtering ends off the main thread, so the loop waits until one chat remains or ten
        // seconds pass; a timeout then fails at the assertion.
        while (adapter.historyChats.size != 1 && System.currentTimeMillis() < end) { idle(); Thread.sleep(20) }
        // asks[0] is the stored message whose content was set to the ask above.
        assertEquals(listOf("pears"), adapter.historyChats.map { it.asks[0].content })
        assertFalse(shadowOf(imm).isSoftInputVisible)
    }

    @Test
    fun settingsOpensDebugWhoseDbButtonFillsTheHistory() {
        val debug = follow(settings(), R.id.tvDebug, DebugActivity::class.java)
        // No idle follows the click; the loop below waits for the database writes it starts.
        debug.findViewById<View>(com.talmevan.kitcommon.R.id.updatedb).performClick()
        val end = System.currentTimeMillis() + 10_000
        // orEmpty turns a null result into an empty list, so polling continues until at least two
        // chats exist.
        while (runBlocking { DatabaseAccess.getChatContentDao().getChatsWithAsks(1) }.orEmpty().size < 2 &&
            System.currentTimeMillis() < end) { idle(); Thread.sleep(20) }
        // Session ids are sorted before comparing, so write order does not matter.
        assertEquals(listOf("11", "22"), runBlocking { DatabaseAccess.getChatContentDao().getChatsWithAsks(1) }!!
            .map { it.chatEntity.sessionId }.sorted())
    }

    @Test
    fun debugButtonsAskTheChatServer() {
        val debug = follow(settings(), R.id.tvDebug, DebugActivity::class.java)
        // All three buttons are clicked in a row before any waiting.
        for (id in listOf(com.talmevan.kitcommon.R.id.btCreateChat, com.talmevan.kitcommon.R.id.btnChatLasting,
            com.talmevan.kitcommon.R.id.btnFlowChatLasting)) debug.findViewById<View>(id).performClick()
        val end = System.currentTimeMillis() + 10_000
        // The assertions expect one session from creating a chat and two asked requests from the
        // two lasting-chat buttons.
        while ((ChatRoutes.sessions.isEmpty() || ChatRoutes.asked.size < 2) && System.currentTimeMillis() < end) { idle(); Thread.sleep(20) }
        assertEquals(listOf("hello"), ChatRoutes.sessions.values.toList())
        // The ids the two requests carried are sorted, so whichever arrives first passes.
        assertEquals(listOf("1906637225649709057", "SESSION_ID"), ChatRoutes.asked.map { it["sessionId"].orEmpty() }.sorted())
    }

    @Test
    fun mainHistoryDeletesAChatThroughItsPopup() {
        // The id insert returns is kept to find the chat in the adapter and later in the database.
        val id = runBlocking { DatabaseAccess.getChatContentDao().insert(com.solrodor.kmzs.repository.db.entity.ChatEntity().apply {
            topic = "old"; time = System.currentTimeMillis() }).also { DatabaseAccess.getChatDao().insertMessage(
            com.solrodor.kmzs.repository.db.entity.ChatContentEntity().apply { parentId = it; isLeft = 1; content = "q" }) } }
        val list = open(MainActivity::class.java).findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvHistory)
        val end = System.currentTimeMillis() + 10_000
        // shown reads the adapter anew on each call, so both loops can use it.
        val shown = { (list.adapter as chat.ui.ChatListAdapter).historyChats.any { it.chatEntity.id == id } }
        while (!shown() && System.currentTimeMillis() < end) { idle(); Thread.sleep(20) }
        // Measuring and laying out to 600 by 1200 gives position 0 a view holder to long-click.
        list.measure(0, 0); list.layout(0, 0, 600, 1200)
        (list.findViewHolderForAdapterPosition(0)!!.itemView as android.view.ViewGroup).getChildAt(1).performLongClick()
        // The popup is found as the application's latest PopupWindow; tvDel in it deletes the
        // chat.
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(R.id.tvDel).performClick()
        // This loop shares the first loop's deadline end, so both waits together take at most ten
        // seconds.
        while (shown() && System.currentTimeMillis() < end) { idle(); Thread.sleep(20) }
        assertEquals(null, DatabaseAccess.getChatContentDao().findById(id))
        assertEquals(false, shown())
    }
}
