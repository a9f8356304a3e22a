/*
 * Handles a home-screen tap by kind. Kind 0 reports a home_page_click analytics event naming the
 * AI write function, then opens RouterActivity for it; other kinds throw IllegalArgumentException.
 */
package app.page.handlers

import app.analytics.Reporter2
import app.json.toFunctionName
import com.draritia.genie.presentation.page.AiFunction
import com.draritia.genie.presentation.page.HomeFragment
import com.draritia.genie.presentation.page.RouterActivity

class AiWriteClickAction(val kind: Int, val target: Any) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val function = AiFunction.AiWrite
                Reporter2.reportEventWithParam(
                    "home_page_click",
                    "function",
                    function.toFunctionName()
                )
                // The target must be a HomeFragment attached to a context, since requireContext
                // throws otherwise.
                RouterActivity.Launcher.start((target as HomeFragment).requireContext(), function)
            }

            // Kind 1 (RoomConnectionManager.a) and the last kind (SequencesKt___SequencesKt$minus$2) are in AiWriteClickActionKinds.
            else -> throw IllegalArgumentException("kind $kind")
        }
        return Unit
    }
}
