/*
 * Colored span click handler that forwards every click to the exit detainment dialog's
 * clickProService.
 */
package app.subscribe.ui2

import android.view.View
import com.base.subscribe.module.product.dialog.VipExitDetainmentDialog

internal class VipExitClickListener(
    private val dialog: VipExitDetainmentDialog,
    color: Int
) : ColoredClickableSpan(color) {
    override fun onClick(view: View) {
        dialog.clickProService()
    }
}
