/*
 * Ad button click for the exit detainment dialog, forwarded to its adCallback. It does nothing
 * when no callback is set and leaves the dialog open.
 */
package app.subscribe.ui2

import android.view.View
import com.base.subscribe.module.product.dialog.VipExitDetainmentDialog

class VipExitAdClickListener(private val dialog: VipExitDetainmentDialog) : (View) -> Unit {

    override fun invoke(view: View) {
        val callback = dialog.adCallback
        callback?.onAdButtonClick()
    }
}
