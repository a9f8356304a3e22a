/*
 * Clickable text span drawn in the given colour; a click forwards to the exit dialog's
 * clickProService.
 */
package app.subscribe.ui2

import android.view.View
import com.base.subscribe.module.product.dialog.VipExitDetainmentDialog

/**
 * ProService 点击 Span
 */
class ProServiceSpan(
    private val dialog: VipExitDetainmentDialog,
    color: Int
) : ColoredClickableSpan(color) {
    override fun onClick(widget: View) {
        dialog.clickProService()
    }
}
