package app.page.handlers

import app.analytics.Reporter2
import app.base.FragmentHost
import app.event.ViewEvent
import app.json.toFunctionName
import com.draritia.genie.presentation.page.AIWriteFragment
import com.draritia.genie.presentation.page.AiFunction
import com.draritia.genie.presentation.page.HomeFragment
import com.draritia.genie.presentation.page.RouterActivity

class HomeFunctionClickHandler(
    val host: FragmentHost,
    val kind: Int,
) : (Any?) -> Any? {
    /**
     * Kind 0 ignores p1 and closes the hosting activity; other kinds expect a ViewEvent and a
     * HomeFragment host.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val frag = host as AIWriteFragment
                frag.requireActivity().finish()
                Unit
            }

            else -> {
                val event = p1 as ViewEvent
                val fn = AiFunction.AiArticle.DouYinGoodsTopic
                // The click is reported before navigation, so the event is logged even if starting
                // the router fails.
                Reporter2.reportEventWithParam("home_page_click", "function", fn.toFunctionName())
                RouterActivity.Launcher.start((host as HomeFragment).requireContext(), fn)
                Unit
            }
        }
    }
}
