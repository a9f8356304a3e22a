/*
 * Handles two callbacks selected by `kind`. Kind 0 opens the history screen from an
 * `AIWriteFragment`, passing its `functionType` under the "function" key. Kind 1 reports a
 * home_page_click with the novel function's name and starts `RouterActivity` for it from a
 * `HomeFragment`. Any other kind throws `IllegalArgumentException`.
 */
package app.page.handlers

import android.os.Bundle
import app.analytics.Reporter2
import app.event.ViewEvent
import app.json.toFunctionName
import com.draritia.genie.R
import com.draritia.genie.presentation.page.AIWriteFragment
import com.draritia.genie.presentation.page.AiFunction
import com.draritia.genie.presentation.page.HomeFragment
import com.draritia.genie.presentation.page.RouterActivity
import androidx.navigation.fragment.findNavController

class AiWriteNovelHandler(
    val kind: Int,
    val target: Any,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val bundle = Bundle()
                val frag = target as AIWriteFragment
                bundle.putParcelable("function", frag.functionType)
                // The action id must be reachable from the controller's current destination, or
                // `navigate` throws.
                frag.findNavController().navigate(R.id.action_aiWriteFragment_to_historyFragment, bundle)
                Unit
            }

            1 -> {
                val event = p1 as ViewEvent
                val fn = AiFunction.AiArticle.Novel
                Reporter2.reportEventWithParam("home_page_click", "function", fn.toFunctionName())
                RouterActivity.Launcher.start((target as HomeFragment).requireContext(), fn)
                Unit
            }

            // The last kind (SequencesKt___SequencesKt$minus$3.a) is in AiWriteNovelHandlerKinds.
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
