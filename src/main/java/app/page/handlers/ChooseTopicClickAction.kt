/*
 * Responds to a home-screen view event by reporting home_page_click for the thesis topic-choice
 * function, then launching RouterActivity on that function; the event itself is not read.
 */
package app.page.handlers

import app.analytics.Reporter2
import app.event.ViewEvent
import app.json.toFunctionName
import com.draritia.genie.presentation.page.AiFunction
import com.draritia.genie.presentation.page.HomeFragment
import com.draritia.genie.presentation.page.RouterActivity

class ChooseTopicClickAction(val fragment: HomeFragment) : (ViewEvent) -> Unit {

    override fun invoke(event: ViewEvent) {
        val function = AiFunction.AiArticle.ThesisChooseTopic
        Reporter2.reportEventWithParam(
            "home_page_click",
            "function",
            function.toFunctionName()
        )
        RouterActivity.Launcher.start(fragment.requireContext(), function)
    }
}
