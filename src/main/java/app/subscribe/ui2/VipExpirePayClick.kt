/*
 * Pay-button handler that pays for the dialog's exitProduct over its payChannel, both read when
 * the button is clicked, and ignores the view.
 */
package app.subscribe.ui2

import android.view.View
import com.base.subscribe.module.product.dialog.VipExpireDialog

/** [VipExpireDialog] 支付按钮点击。 */
internal class VipExpirePayClick(
    private val dialog: VipExpireDialog
) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.clickPay(dialog.exitProduct, dialog.payChannel)
    }
}
