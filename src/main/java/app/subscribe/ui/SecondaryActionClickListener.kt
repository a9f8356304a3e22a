/*
 * Invokes PayUtils2.onBuyAction, the same hook as the primary button. Nothing happens while it is
 * null.
 */
package app.subscribe.ui

import android.view.View
import app.billing.PayUtils2
import phonelogin.ui.ClickListenerBase

class SecondaryActionClickListener(viewId: Int) : ClickListenerBase(viewId) {
    override fun onClick(view: View) {
        PayUtils2.onBuyAction?.invoke()
    }
}
