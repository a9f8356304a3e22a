package app.retain

import android.view.View
import app.dialog.ClearContentDialog
import app.media.TextInputUtils
import com.draritia.genie.presentation.page.SensitiveWordDetectionFragment

/** Kinds 1 and 2 of ClickAction (writing pages), moved out of the retention dialog's listener. */
class ClickActionKinds(
    val target: View.OnCreateContextMenuListener,
    val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            1 -> {
                val b = target as ClearContentDialog
                b.dismiss()
                // Dismisses before running the confirm callback, so the callback runs with the
                // dialog already closing.
                b.onConfirm.invoke()
            }
            else -> {
                val b = target as SensitiveWordDetectionFragment
                TextInputUtils.pasteFromClipboard(
                    b.requireContext(),
                    b.binding.etInput
                )
            }
        }
    }
}
