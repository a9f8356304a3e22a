/*
 * Forwards a click to PayUtils2.onBuyAction. While that action is null, the click does nothing.
 */
package app.subscribe.ui

import android.view.View
import app.billing.PayUtils2
import phonelogin.ui.ClickListenerBase

class PrimaryActionClickListener(viewId: Int) : ClickListenerBase(viewId) {
    override fun onClick(view: View) {
        PayUtils2.onBuyAction?.invoke()
    }
}
