/*
 * A two-argument text-change callback: mode 0 reads the edited text and its length, then updates
 * the AITextProcessFragment's hint flag and action button; other modes do nothing.
 */
package app.page.handlers

import android.text.Editable
import android.view.View
import base.FragmentHost
import com.draritia.genie.presentation.page.AITextProcessFragment

/** Kind 0 of TextChangeDeregisterCallback (a text page's input watcher), moved out of the settings tab's logout row. */
class TextChangeDeregisterCallbackKinds(
    private val target: FragmentHost,
    private val mode: Int
) : (Any?, Any?) -> Unit {

    override fun invoke(param1: Any?, param2: Any?) {
        when (mode) {
            0 -> {
                val text = param1 as Editable?
                val length = param2 as Int
                val fragment = target as AITextProcessFragment

                // Length 0 shows the flag and disables the button; any positive length hides the
                // flag, keeping its space, and enables the button.
                fragment.mBinding.editContextFlag.visibility = if (length > 0) View.INVISIBLE else View.VISIBLE
                fragment.mBinding.actionButton.isEnabled = length > 0
            }
        }
    }
}
