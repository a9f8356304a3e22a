/*
 * Click handler shared by two dialogs and chosen by type. Type 0 fires the expire dialog's
 * ad-button callback. Any other value passes the click on to the exit-detainment dialog's action
 * button.
 */
package app.subscribe.ui2

import android.view.View
import com.base.subscribe.dialog.BaseSubDialog
import com.base.subscribe.module.product.dialog.VipExitDetainmentDialog
import com.base.subscribe.module.product.dialog.VipExpireDialog

class ExpireOrExitClick constructor(
    val dialog: BaseSubDialog?,
    val type: Int
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        when (type) {
            // Precondition: dialog must be non-null, and type 0 must come with a VipExpireDialog
            // and other values with a VipExitDetainmentDialog, or the cast throws.
            0 -> {
                (dialog as VipExpireDialog).adCallback?.onAdButtonClick()
            }
            else -> {
                (dialog as VipExitDetainmentDialog).viewBinding.actionButton.performClick()
            }
        }
    }
}
