package com.common.pay.push

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.page.handlers.AccountFragment
import com.common.pay.R
import com.draritia.genie.AppSdkInitializer
import com.draritia.genie.HOME
import com.draritia.genie.idle
import com.draritia.genie.launch
import com.draritia.genie.startClass
import com.google.android.material.tabs.TabLayout
import com.tools.pay.PayPush
import com.tools.pay.PayTestKit
import com.tools.pay.entity.PushMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.PayRoutes

/** The settings tab's message row opens the message centre, which lists the pay server's messages and opens one. */
@RunWith(RobolectricTestRunner::class)
class MessageListTest {
    @Test
    fun theMessageRowListsMessagesAndOpensOne() {
        startClass(HOME)
        PayTestKit.start()
        PayRoutes.messages.clear()
        PayRoutes.messages += mutableMapOf<String, Any?>("id" to "m1", "title" to "续费提醒", "msg" to "会员将于明日续费", "noticeTime" to "2024-05-01", "isRead" to 0)
        PayRoutes.messages += mutableMapOf<String, Any?>("id" to "m2", "title" to "欢迎", "msg" to "欢迎使用", "noticeTime" to "2024-04-01", "isRead" to 1)
        // Runs after the messages are seeded; the handler check shows init registered the push
        // side.
        AppSdkInitializer.instance.init()
        assertNotNull(PayPush.handler)
        val home = launch(HOME) as FragmentActivity
        // Tab 2 is the settings tab, the one showing AccountFragment.
        home.findViewById<TabLayout>(com.draritia.genie.R.id.tabLayout).getTabAt(2)!!.select()
        idle()
        // ViewPager2's fragment adapter tags each page's fragment "f" plus its item id, here
        // position 2.
        val settings = home.supportFragmentManager.findFragmentByTag("f2") as AccountFragment
        // Only m1 has isRead 0, so the badge has something to show.
        PayTestKit.waitFor { settings.binding!!.unreadFlag.visibility == View.VISIBLE } // one unread message: the badge shows
        settings.binding!!.mineInfoButton.performClick()
        val started = shadowOf(home).nextStartedActivity
        // resolveActivity finds the intent's target only if the manifest declares it.
        assertNotNull(home.packageManager.resolveActivity(started, 0)) // the manifest declares it
        val page = Robolectric.buildActivity(MessageListActivity::class.java, started).setup().get()
        val list = page.findViewById<RecyclerView>(R.id.sub_recyclerView)
        PayTestKit.waitFor { list.adapter != null }
        // Measuring and laying out by hand makes the RecyclerView create its child views; without
        // it childCount stays 0.
        list.measure(1080, 1920); list.layout(0, 0, 1080, 1920)
        // The first child is left out; the two message rows follow it.
        val rows = (1 until list.childCount).map { list.getChildAt(it) }
        assertEquals(listOf("续费提醒", "欢迎"), rows.map { it.findViewById<TextView>(R.id.title).text.toString() })
        // The tip shows for the unread m1 and is hidden for the read m2.
        assertEquals(listOf(View.VISIBLE, View.GONE), rows.map { it.findViewById<View>(R.id.tips).visibility })
        rows[0].performClick()
        val detail = shadowOf(page).nextStartedActivity
        assertEquals(MessageDetailActivity::class.java.name, detail.component?.className)
        // The detail page gets the whole PushMessage parcelable under "message", not just an id as
        // in the notification path.
        assertEquals("m1", detail.getParcelableExtra<PushMessage>("message")?.id)
    }
}
