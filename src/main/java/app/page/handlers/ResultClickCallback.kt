/*
 * Callback with two uses: mode 0 shows the chosen desired-content option in a toast on the debug
 * activity, and any other mode acts on the result page's save label.
 */
package app.page.handlers

import android.widget.Toast
import app.dialog.DesiredContentConfigDialog
import com.draritia.genie.R
import com.draritia.genie.presentation.page.DebugActivity
import com.draritia.genie.presentation.page.ResultFragment

class ResultClickCallback(
    private val mode: Int,
    private val target: Any
) : (Any?) -> Unit {

    /**
     * selectedVal is read only in mode 0, where it must be a DesiredContentOption or the cast
     * throws.
     */
    override fun invoke(selectedVal: Any?) {
        when (mode) {
            0 -> {
                val option = selectedVal as DesiredContentConfigDialog.DesiredContentOption
                val activity = target as DebugActivity
                val message = "Desired Content: ${option.value}"
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
            }
            else -> {
                val fragment = target as ResultFragment
                // The click is forwarded to the save label only while the label is enabled,
                // reusing its own click handling. While it is disabled, a still-creating toast is
                // shown instead.
                if (fragment.binding.saveLabel.isEnabled) {
                    fragment.binding.saveLabel.performClick()
                } else {
                    Toast.makeText(
                        fragment.requireContext(),
                        fragment.getString(R.string.str_creating),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }
}
