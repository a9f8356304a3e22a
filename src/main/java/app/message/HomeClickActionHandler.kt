package app.message

import android.view.View
import app.analytics.Reporter2
import app.callback.ChatFragment
import app.callback.SingleHomeFragment
import app.dialog.EssayTypeConfigDialog
import app.json.toFunctionName
import app.page.handlers.ActionHandler
import com.draritia.genie.presentation.page.AiFunction
import com.draritia.genie.presentation.page.DebugActivity
import com.draritia.genie.presentation.page.HomeFragment
import com.draritia.genie.presentation.page.RouterActivity

// Moved out of ClickActionHandler.kt (kinds 1-3), whose kind 0 the message detail page uses: needs the
// home/chat pages (SingleHomeFragment, EssayTypeConfigDialog, DebugActivity, HomeFragment, RouterActivity).
class HomeClickActionHandler(
    private val kind: Int,
    private val owner: Any
) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any {
        when (kind) {
            1 -> {
                (o as View)
                val f = owner as SingleHomeFragment
                f.hideKeyboard()
                (f.fragment as? ChatFragment)?.controller?.onRetry()
            }
            2 -> {
                (o as View)
                val dlg = EssayTypeConfigDialog.create(owner as DebugActivity, ActionHandler(1, owner)::invoke)
                dlg.show()
            }
            else -> {
                (o as View)
                val aiFunction = AiFunction.AiProcess.RemoveAiFlavor
                Reporter2.reportEventWithParam(
                    "home_page_click",
                    "function",
                    aiFunction.toFunctionName()
                )
                // The event is reported before navigating, using the same function name.
                RouterActivity.Launcher.start((owner as HomeFragment).requireContext(), aiFunction)
            }
        }
        return Unit
    }
}
