package com.common.pay.push

import android.content.Intent
import android.widget.TextView
import app.message.CacheEntry
import com.common.pay.R
import com.tools.pay.PayTestKit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.PayRoutes

@RunWith(RobolectricTestRunner::class)
class MessageDetailTest {
    @Test
    fun aNotificationOpensTheMessageAndMarksItRead() {
        PayTestKit.start()
        // The message list is shared server state, so it is emptied before this test's message is
        // added.
        PayRoutes.messages.clear()
        PayRoutes.messages += mutableMapOf<String, Any?>("id" to "m1", "title" to "续费提醒", "msg" to "会员将于明日续费", "noticeTime" to "2024-05-01", "isRead" to 0)
        // Starting at 1 makes the wait below prove that opening the page lowered the count.
        CacheEntry.unreadCount = 1
        val intent = Intent(RuntimeEnvironment.getApplication(), MessageDetailActivity::class.java).putExtra("from", 1).putExtra("id", "m1")
        val page = Robolectric.buildActivity(MessageDetailActivity::class.java, intent).setup().get()
        PayTestKit.waitFor { CacheEntry.unreadCount == 0 }
        assertEquals("续费提醒", page.findViewById<TextView>(R.id.title).text.toString())
        assertEquals("会员将于明日续费", page.findViewById<TextView>(R.id.content).text.toString())
        // The server's own map is checked: isRead went from the seeded 0 to 1.
        assertEquals(1, PayRoutes.messages[0]["isRead"])
    }
}
