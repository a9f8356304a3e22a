package com.common.pay.push

import android.content.Intent
import android.graphics.Typeface
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.message.OpenMessageDetailAction
import app.message.PushMessageAdapter
import app.message.PushMessageLoader
import base.ActivityHost
import com.common.pay.R
import com.product.base.ui.AppToolBar
import com.tools.pay.PayPush
import kotlinx.coroutines.launch

/**
 * The push message centre. Lists the pay server's messages under the notification banner; a row opens
 * MessageDetailActivity, which marks the message read.
 */
class MessageListActivity : ActivityHost() {

    /** The adapter position of the row last opened. */
    var selectedPosition = -1

    private lateinit var list: RecyclerView

    override fun inflateView(): View = layoutInflater.inflate(R.layout.fragment_msg_list, null, false)

    override fun initView() {
        val toolbar = findViewById<AppToolBar>(R.id.toolbar)
        toolbar.setup()
        toolbar.setTitle(getString(R.string.v_m_c))
        toolbar.setTitleTypeFace(Typeface.DEFAULT_BOLD)
        list = findViewById(R.id.sub_recyclerView)
        list.layoutManager = LinearLayoutManager(this)
        lifecycleScope.launch {
            // A failed or empty query leaves an empty message list rather than ending the screen.
            PushMessageLoader.messages = runCatching { PayPush.queryMessages(1) }.getOrNull()?.data.orEmpty()
            // The adapter is set only once the load returns; until then list.adapter is null and
            // onResume's notify does nothing.
            list.adapter = PushMessageAdapter(
                { startActivity(Intent(this@MessageListActivity, NotificationPermissionActivity::class.java)) },
                OpenMessageDetailAction(this@MessageListActivity)
            )
        }
    }

    /** Back from the detail page, which marked the message read, its row shows read. */
    override fun onResume() {
        super.onResume()
        // Row 0 is the notification banner, so row n shows messages[n - 1] (row 3 is messages[2]).
        // With no row opened (-1) or the banner (0), the index is negative and nothing changes.
        val message = PushMessageLoader.messages.getOrNull(selectedPosition - 1) ?: return
        message.read = 1
        list.adapter?.notifyItemChanged(selectedPosition)
    }
}
