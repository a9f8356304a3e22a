/*
 * Turns one click listener into three actions by mode: 0 dismisses a RetainPlanDialog, 1 dismisses
 * a ClearContentDialog and then runs its confirm callback, and other modes paste the clipboard
 * into the sensitive-word fragment's input field.
 */
package app.retain

import android.view.View
import app.dialog.ClearContentDialog
import app.media.TextInputUtils
import com.draritia.genie.presentation.page.SensitiveWordDetectionFragment

class ClickAction(
    val target: View.OnCreateContextMenuListener,
    val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> (target as RetainPlanDialog).dismiss()
            1 -> {
                val b = target as ClearContentDialog
                b.dismiss()
                b.onConfirm.invoke()
            }
            else -> {
                val b = target as SensitiveWordDetectionFragment
                TextInputUtils.pasteFromClipboard(
                    b.requireContext(),
                    b.binding.inputEdit
                )
            }
        }
    }
}
