package app.pay.ui

import android.view.View
import app.message.PushMessageAdapter

/**
 * Kind 1 is the push message list's top banner,
 * which follows the adapter's link (the notification permission page).
 */
class PayClickListener(private val kind: Int, private val target: Any) : View.OnClickListener {
    /**
     * kind is not checked. target must be a PushMessageAdapter for every kind.
     */
    override fun onClick(v: View) {
        (target as PushMessageAdapter).toLink()
    }
}
