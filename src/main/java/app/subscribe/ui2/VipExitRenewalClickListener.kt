/*
 * Colored clickable span that forwards a tap on the renewal text to
 * VipExitDetainmentDialog.clickproRenewal.
 */
package app.subscribe.ui2

import android.view.View
import com.base.subscribe.module.product.dialog.VipExitDetainmentDialog

internal class VipExitRenewalClickListener(
    private val dialog: VipExitDetainmentDialog,
    color: Int
) : ColoredClickableSpan(color) {

    override fun onClick(view: View) {
        dialog.clickproRenewal()
    }
}
