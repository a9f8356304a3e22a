/*
 * One click listener serves three screens, chosen by kind. Kind 0 sends a back press through the
 * fragment's activity. Kind 1 dismisses a clear-content dialog and runs its cancel callback. Any
 * other value offers to clear the sensitive-word input. target must match its kind, or the cast
 * throws.
 */
package app.subscribe.ui

import android.view.View
import android.widget.Toast
import app.dialog.ClearContentDialog
import app.media.TextInputUtils
import com.draritia.genie.R
import com.draritia.genie.presentation.page.SensitiveWordDetectionFragment
import com.common.pay.ui.SubMultiProductsFragment

class SwitchClickListener(
    private val target: View.OnCreateContextMenuListener,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val fragment = target as SubMultiProductsFragment
                // Going through the dispatcher lets any registered back callbacks handle the press
                // instead of the activity closing directly.
                fragment.activity?.onBackPressedDispatcher?.onBackPressed()
            }

            1 -> {
                val d = target as ClearContentDialog
                d.dismiss()
                // The dialog is dismissed first, and onCancel runs only when it is set.
                d.onCancel?.invoke()
            }

            else -> {
                val f = target as SensitiveWordDetectionFragment
                // Null text is not treated as empty here, so it opens the clear dialog.
                if (f.binding.inputEdit.text?.isEmpty() == true) {
                    Toast.makeText(f.context, f.getString(R.string.toast_no_content_to_clear), Toast.LENGTH_SHORT).show()
                } else {
                    TextInputUtils.showClearDialog(f.requireContext(), f.binding.inputEdit)
                }
            }
        }
    }
}
