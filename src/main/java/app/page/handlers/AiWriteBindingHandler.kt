/*
 * Runs one of two behaviours chosen by `kind`. Kind 0 copies the caption text of an
 * `AIWriteFragment` into its input editor. Kind 1 reports a home_page_click carrying the
 * work-report function's name, then launches that function through `RouterActivity` from a
 * `HomeFragment`. Any other kind throws `IllegalArgumentException`. `target` must be the fragment
 * type its kind casts to.
 */
package app.page.handlers

import app.analytics.Reporter2
import app.event.ViewEvent
import app.json.toFunctionName
import com.draritia.genie.presentation.page.AIWriteFragment
import com.draritia.genie.presentation.page.AiFunction
import com.draritia.genie.presentation.page.HomeFragment
import com.draritia.genie.presentation.page.RouterActivity

class AiWriteBindingHandler(
    val kind: Int,
    val target: Any,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val frag = target as AIWriteFragment
                frag.binding.inputEditor.setText(frag.binding.captionText.text.toString())
                Unit
            }

            1 -> {
                val event = p1 as ViewEvent
                val fn = AiFunction.AiArticle.WorkReport
                Reporter2.reportEventWithParam("home_page_click", "function", fn.toFunctionName())
                // The report is sent before the launch, so the click is recorded even if starting
                // the activity fails.
                RouterActivity.Launcher.start((target as HomeFragment).requireContext(), fn)
                Unit
            }

            // The last kind (ChatHistoryFragment's refresh) is in AiWriteBindingHandlerKinds.
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
