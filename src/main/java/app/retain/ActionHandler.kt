package app.retain

import android.view.View
import com.draritia.genie.presentation.page.AITextProcessFragment

/**
 * Shared callback keyed by mode; the argument's type depends on mode, a View for 0 and 1, settings
 * values otherwise.
 */
class ActionHandler(
    val target: View.OnCreateContextMenuListener,
    val mode: Int
) : Function1<Any?, Unit> {
    override fun invoke(view: Any?) {
        when (mode) {
            0 -> {
                view as View
                val b = target as RetainPlanDialog2
                // The close callback is optional and runs before dismiss.
                b.onCloseCallback?.invoke()
                b.dismiss()
            }
            1 -> {
                view as View
                (target as AITextProcessFragment)
                    .requireActivity().finish()
            }
            // The other modes (the optimise page's advanced settings) are in ActionHandlerKinds.
        }
    }
}
