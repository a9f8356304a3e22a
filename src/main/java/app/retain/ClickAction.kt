package app.retain

import android.view.View

/**
 * One listener class serves several screens: mode picks which cast of target applies, so target
 * must match the mode or the cast throws.
 */
class ClickAction(
    val target: View.OnCreateContextMenuListener,
    val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> (target as RetainPlanDialog).dismiss()
            // Kinds 1 and 2 (the clear-content dialog, the sensitive-word page) are in ClickActionKinds.
        }
    }
}
