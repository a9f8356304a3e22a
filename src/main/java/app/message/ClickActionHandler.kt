/*
 * Dispatches one of four callbacks chosen by kind. Each branch casts owner to the one type it
 * expects, so a kind paired with the wrong owner or argument fails with ClassCastException. Kind 0
 * consumes a ResultState for a message detail screen, and kinds 1 and 2 react to a View click.
 * Every other kind reports a home page click and launches RouterActivity, and the result is always
 * Unit.
 */
package app.message

import android.view.View
import app.analytics.Reporter2
import app.callback.ChatFragment
import app.callback.SingleHomeFragment
import app.dialog.EssayTypeConfigDialog
import app.json.toFunctionName
import app.page.handlers.ActionHandler
import app.session.ResultState
import com.draritia.genie.presentation.page.AiFunction
import com.draritia.genie.presentation.page.DebugActivity
import com.draritia.genie.presentation.page.HomeFragment
import com.draritia.genie.presentation.page.RouterActivity
import com.common.pay.push.MessageDetailActivity
import com.tools.pay.entity.PushMessage

class ClickActionHandler(
    private val kind: Int,
    private val owner: Any
) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any {
        when (kind) {
            0 -> {
                val state = o as ResultState<*>
                // Only state 1 is handled, and a null body is skipped.
                if (state.state == 1) {
                    (state.body as PushMessage?)?.let { msg ->
                        val act = owner as MessageDetailActivity
                        act.bindMessage(msg)
                        // Runs after bindMessage and uses the activity's stored messageId rather
                        // than the received message.
                        act.viewModel.payMessageDetail(act.messageId)
                    }
                }
            }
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
                RouterActivity.Launcher.start((owner as HomeFragment).requireContext(), aiFunction)
            }
        }
        return Unit
    }
}
