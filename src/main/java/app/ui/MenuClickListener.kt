/*
 * Handles a click by type. Type 0 throws. Any other value treats listener as an AccountFragment,
 * reports a notification-center click, fires the pay result callback if one is set, and opens
 * MessageListActivity in a new task.
 */
package app.ui

import android.content.Intent
import android.view.View
import app.analytics.Reporter2
import app.billing.PayUtils2
import app.page.handlers.AccountFragment
import com.common.pay.push.MessageListActivity

class MenuClickListener(private val listener: View.OnCreateContextMenuListener, private val type: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            // Type 0 (PayDialogBuilder's click) is in MenuClickListenerKinds.
            0 -> throw IllegalArgumentException("type $type")
            else -> {
                Reporter2.reportEventWithParam("click", "btn", "set_top_notify")
                val accountFragment = listener as AccountFragment
                val context = accountFragment.context
                // A fragment with no context skips the callback and navigation, though the
                // analytics event was already sent.
                if (context != null) {
                    PayUtils2.payResultCallback?.invoke("click_noti_center_entrance", "noti_center_entrance_click", "noti_center_entrance_click", 0)
                            val intent = Intent(context, MessageListActivity::class.java).apply {
                        this.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                    context.startActivity(intent)
                }
            }
        }
    }
}
