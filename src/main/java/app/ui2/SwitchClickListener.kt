/*
 * Chooses its click action by type: 0 dismisses a FeedbackDialog, 1 clicks the input editor of an
 * AIWriteFragment, and any other type does nothing.
 */
package app.ui2

import android.view.View
import com.draritia.genie.presentation.page.AIWriteFragment

class SwitchClickListener(
    private val target: View.OnCreateContextMenuListener,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            0 -> (target as FeedbackDialog).dismiss()
            1 -> (target as AIWriteFragment).binding.inputEditor.performClick()
            // The pay handler (MultProductFragment) is in SwitchClickListenerKinds.
        }
    }
}
