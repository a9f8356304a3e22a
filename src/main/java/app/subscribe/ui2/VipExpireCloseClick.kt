/*
 * Close click for the VIP expire dialog: dismisses the dialog first, then notifies the
 * subscription callback through clickClose if one is set.
 */
package app.subscribe.ui2

import android.view.View
import com.base.subscribe.module.product.dialog.VipExpireDialog

class VipExpireCloseClick(private val dialog: VipExpireDialog) : (View) -> Unit {

    override fun invoke(view: View) {
        dialog.dismiss()
        val callback = dialog.subCallback
        if (callback != null) {
            callback.clickClose()
        }
    }
}
