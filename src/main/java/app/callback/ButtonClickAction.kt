/*
 * Dispatches a click according to the mode fixed at construction, and casts the stored target to
 * the type that mode needs. Mode 0 opens the model popup on the single-chat fragment. Mode 1
 * checks the writing page's input and configuration, then sends the submission through the
 * VIP-or-login check. Mode 2 shows the selected content type as a toast on the debug screen. Mode
 * 3 logs an event and opens the proofreading route from the home fragment. Any other mode throws.
 */
package app.callback

import android.widget.Toast
import app.analytics.Reporter2
import app.config.VipChecker
import app.dialog.ContentTypeConfigDialog
import app.json.toFunctionName
import app.page.handlers.AIWriteSubmitAction
import com.draritia.genie.R
import com.draritia.genie.presentation.page.AIWriteFragment
import com.draritia.genie.presentation.page.AiFunction
import com.draritia.genie.presentation.page.DebugActivity
import com.draritia.genie.presentation.page.HomeFragment
import com.draritia.genie.presentation.page.RouterActivity

/**
 * The mode and the target must agree, because each branch casts the target to its own type, and a
 * mismatch fails at that cast with a ClassCastException.
 */
class ButtonClickAction(
    private val mode: Int,
    private val target: Any
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (mode) {
            0 -> {
                val fragment = target as SingleHomeFragment
                fragment.showModelPopup()
            }
            1 -> {
                val fragment = target as AIWriteFragment
                val function = fragment.functionType
                // The event is logged before any check, so a tap still counts when the input turns
                // out to be empty.
                Reporter2.reportEventWithParam("click", "btn", function.tag)

                // Trimming makes input that is only whitespace count as empty, for example "   "
                // becomes "" and leads to the input toast.
                val input = fragment.binding.inputEditor.text.toString().trim()
                if (input.isEmpty()) {
                    Toast.makeText(
                        fragment.getContext(),
                        fragment.getString(R.string.toast_input_article_requirement),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    // The configuration is checked only once the input is non-empty, so each
                    // failure shows its own toast.
                    if (fragment.viewModel.isConfigComplete()) {
                        val activity = fragment.getActivity()
                        // getActivity returns null when the fragment is detached, and then the tap
                        // does nothing.
                        if (activity != null) {
                            // The trimmed input and the fragment go into the AIWriteSubmitAction
                            // that is handed to the VIP-or-login check, along with the function
                            // tag.
                            VipChecker.factory.getInstance(activity).checkVipOrLogin(
                                activity,
                                fragment.functionType.tag,
                                AIWriteSubmitAction(activity, fragment, input)
                            )
                        }
                    } else {
                        Toast.makeText(
                            fragment.getContext(),
                            fragment.getString(R.string.toast_config_invalid),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
            2 -> {
                // Only this mode reads the argument, which must be the option picked in the
                // content-type dialog.
                val option = p1 as ContentTypeConfigDialog.ContentTypeOption
                Toast.makeText(
                    target as DebugActivity,
                    "content type: " + option.value,
                    Toast.LENGTH_SHORT
                ).show()
            }
            3 -> {
                val process = AiFunction.AiProcess.Proofread
                Reporter2.reportEventWithParam(
                    "home_page_click",
                    "function",
                    process.toFunctionName()
                )
                // requireContext throws if the home fragment is not attached when the tap is
                // handled.
                val context = (target as HomeFragment).requireContext()
                RouterActivity.Launcher.start(context, process)
            }
            // The last mode (NavControllerImpl.n) is in ButtonClickActionKinds.
            else -> throw IllegalArgumentException("mode $mode")
        }
        // Every handled mode returns Unit to satisfy the (Any?) -> Any? function type.
        return Unit
    }
}
