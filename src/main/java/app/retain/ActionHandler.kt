/*
 * Routes one callback to one of three screens by mode: 0 closes a RetainPlanDialog2 after running
 * its close callback, 1 finishes the text-processing fragment's activity, and other modes send the
 * audience, genre and person from the received settings to the optimize view model.
 */
package app.retain

import android.view.View
import app.dialog.AdvancedSettings
import com.draritia.genie.presentation.page.AITextProcessFragment
import com.draritia.genie.presentation.page.AiOptimizeFragment

class ActionHandler(
    val target: View.OnCreateContextMenuListener,
    val mode: Int
) : Function1<Any?, Unit> {
    override fun invoke(view: Any?) {
        // The target and the argument are both cast for each mode, so a mismatched pair throws.
        when (mode) {
            0 -> {
                view as View
                val b = target as RetainPlanDialog2
                b.onCloseCallback?.invoke()
                b.dismiss()
            }
            1 -> {
                view as View
                (target as AITextProcessFragment)
                    .requireActivity().finish()
            }
            else -> {
                view as AdvancedSettings.AdvancedSettingsValues
                (target as AiOptimizeFragment)
                    .optimizeViewModel.setTarget(view.audience, view.genre, view.person)
            }
        }
    }
}
