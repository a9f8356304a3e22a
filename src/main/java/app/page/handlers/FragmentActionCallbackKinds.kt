package app.page.handlers

import android.view.View
import android.widget.Toast
import base.FragmentHost
import app.dialog.AdvancedSettings
import app.analytics.Reporter2
import app.retain.ActionHandler
import app.config.VipChecker
import com.draritia.genie.R
import com.draritia.genie.presentation.page.AITextProcessFragment
import com.draritia.genie.presentation.page.AiOptimizeFragment

/** Modes 0 and 1 of FragmentActionCallback, moved out: mode 0 is an older text-page submit (VipChecker.getInstance with named chatViewModel, app.page.handlers.ChatViewModel missing; the submit stands at AITextProcessFragment), mode 1 an older optimise advanced picker (getOptimizeViewModel().saveWritingUsecase.getData(); the picker stands at AiOptimizeFragment). */
class FragmentActionCallbackKinds(
    private val target: FragmentHost,
    private val mode: Int
) : (Any?) -> Unit {

    override fun invoke(param1: Any?) {
        when (mode) {
            0 -> {
                val view = param1 as View
                val fragment = target as AITextProcessFragment

                val function = fragment.process

                // Reported before validation, so empty submissions are counted too.
                Reporter2.reportEventWithParam("click", "btn", function.tag)

                // Trimmed, so input made only of whitespace counts as empty.
                val text = fragment.mBinding.editText.text.toString().trim()
                if (text.isNotEmpty()) {
                    val activity = fragment.activity
                    // A detached fragment has no activity, and the tap is then dropped silently.
                    if (activity != null) {
                        val vipChecker = VipChecker.getInstance(activity)
                        vipChecker.checkVipOrLogin(
                            activity = activity,
                            processTag = fragment.process.tag,
                            chatViewModel = ChatViewModel(fragment, text, activity)
                        )
                    }
                } else {
                    Toast.makeText(fragment.context, R.string.optimize_empty_text, Toast.LENGTH_SHORT).show()
                }
            }
            else -> {
                val view = param1 as View
                val fragment = target as AiOptimizeFragment

                val saveData = fragment.getOptimizeViewModel().saveWritingUsecase.getData()
                val advanced = saveData.advanced
                // The dialog is prefilled with the saved advanced values; the handler with mode 2
                // receives the result.
                AdvancedSettings.AdvancedSettingsDialogBuilder
                    .create(
                        fragment.requireContext(),
                        ActionHandler(fragment, 2),
                        advanced.audience,
                        advanced.genre,
                        advanced.person
                    )
                    .show()
            }
        }
    }
}
