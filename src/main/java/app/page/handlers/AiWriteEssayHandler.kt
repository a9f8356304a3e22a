package app.page.handlers

import app.analytics.Reporter2
import app.event.ViewEvent
import app.json.toFunctionName
import com.draritia.genie.presentation.page.AIWriteFragment
import com.draritia.genie.presentation.page.AiFunction
import com.draritia.genie.presentation.page.HomeFragment
import com.draritia.genie.presentation.page.RouterActivity

class AiWriteEssayHandler(
    val kind: Int,
    val target: Any,
) : (Any?) -> Any? {
    /**
     * Each kind casts p1 and target to its own types, so the pairing must match the caller's
     * registration.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val prompt = p1 as String
                val frag = target as AIWriteFragment
                frag.binding.inputEditor.setText(prompt)
                Unit
            }

            1 -> {
                val event = p1 as ViewEvent
                val fn = AiFunction.AiArticle.Essay
                Reporter2.reportEventWithParam("home_page_click", "function", fn.toFunctionName())
                RouterActivity.Launcher.start((target as HomeFragment).requireContext(), fn)
                Unit
            }

            // Kind 2 (HomeHostFragment's unread badge) and the last kind (FragmentNavigator.d) are in AiWriteEssayHandlerKinds.
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
