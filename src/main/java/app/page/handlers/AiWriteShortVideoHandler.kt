/*
 * Picks a behaviour by `kind`. Kind 0 hands a chosen word-count option's label to the
 * `AIWriteFragment`'s view model. Kind 1 builds and shows a dialog on a `DebugActivity`, wiring
 * its clicks to a `DialogClickListener` of kind 1. Every other kind reports a home_page_click for
 * the short-video function and launches it from a `HomeFragment`, so no kind here throws for being
 * unknown.
 */
package app.page.handlers

import android.view.View
import app.analytics.Reporter2
import app.callback.DialogClickListener
import app.dialog.DialogBuilder
import app.dialog.WordCountConfigDialog
import app.event.ViewEvent
import app.json.toFunctionName
import com.draritia.genie.presentation.page.AIWriteFragment
import com.draritia.genie.presentation.page.AiFunction
import com.draritia.genie.presentation.page.DebugActivity
import com.draritia.genie.presentation.page.HomeFragment
import com.draritia.genie.presentation.page.RouterActivity

class AiWriteShortVideoHandler(
    val kind: Int,
    val target: Any,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val option = p1 as WordCountConfigDialog.WordCountOption
                val frag = target as AIWriteFragment
                frag.viewModel.selectWordCount(option.label)
                Unit
            }

            1 -> {
                val v = p1 as View
                val act = target as DebugActivity
                // The listener is built around the same activity that shows the dialog, and `null`
                // is passed as the builder's third argument.
                DialogBuilder.create(act, DialogClickListener(1, act)::invoke, null).show()
                Unit
            }

            else -> {
                // Reached by every kind except 0 and 1, so `p1` must then be a `ViewEvent` and
                // `target` a `HomeFragment`.
                val event = p1 as ViewEvent
                val fn = AiFunction.AiArticle.ShortVideo
                Reporter2.reportEventWithParam("home_page_click", "function", fn.toFunctionName())
                RouterActivity.Launcher.start((target as HomeFragment).requireContext(), fn)
                Unit
            }
        }
    }
}
