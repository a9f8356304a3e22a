/*
 * Closes the wrapped auto-renewal notice dialog whenever it runs as a view click listener.
 */
package app.subscribe.ui2

import android.view.View
import com.base.subscribe.module.product.dialog.AutoRenewalNoticeDialog

class AutoRenewalNoticeDismiss constructor(
    val dialog: AutoRenewalNoticeDialog
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        dialog.dismiss()
    }
}
