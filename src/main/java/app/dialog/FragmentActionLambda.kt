package app.dialog

import app.analytics.Reporter2
import app.event.ViewEvent
import app.json.toFunctionName
import com.draritia.genie.presentation.page.AiFunction
import com.draritia.genie.presentation.page.HomeFragment
import com.draritia.genie.presentation.page.RouterActivity

/**
 * One Function1 that picks its behaviour by kind. target must match the kind: 0 ModelPicker, 1
 * AIWriteFragment, 2 HomeFragment, 3 RoomDatabase, any other a List. A wrong type throws
 * ClassCastException.
 */
class FragmentActionLambda(kindInput: Int, targetInput: Any) : Function1<Any?, Any?> {
    private val kind = kindInput
    private val target = targetInput
    override fun invoke(p1: Any?): Any? {
        if (kind == 0) {
            // A model row was clicked: select it, confirm and close
            val idx = p1 as Int
            // Row-click handler: idx must be a valid index into models. Clicking a row confirms
            // and closes at once, with no press on the confirm button.
            val self = target as ModelPicker
            self.selectedIndex = idx
            self.onConfirm(self.models[idx])
            self.hide()
            return Unit
        }
        if (kind == 2) {
            // Home entry clicked: report and open the article media function
            val feature = p1 as ViewEvent
            val targetAiFunction = AiFunction.AiArticle.Media
            val report = Reporter2
            Reporter2.reportEventWithParam(
                "home_page_click",
                "function",
                targetAiFunction.toFunctionName()
            )
            val startActivity = RouterActivity.Launcher
            startActivity.start((target as HomeFragment).requireContext(), targetAiFunction)
            return Unit
        }
        // Kinds 1 (WritingStyle), 3 (RoomDatabase.e) and the rest (SequencesKt___SequencesKt$minus$4) are in FragmentActionLambdaKinds.
        throw IllegalArgumentException("kind $kind")
    }
}
