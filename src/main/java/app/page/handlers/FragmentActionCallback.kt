package app.page.handlers

import android.view.View
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import base.FragmentHost
import app.dialog.AdvancedSettings
import app.db.entity.TopicRecord
import app.analytics.Reporter2
import app.retain.ActionHandler
import app.viewmodel.AiWriteViewModel
import app.viewmodel.fetchContentJob
import app.config.VipChecker
import com.draritia.genie.R
import com.draritia.genie.presentation.page.AITextProcessFragment
import com.draritia.genie.presentation.page.AiOptimizeFragment
import com.draritia.genie.presentation.page.HistoryFragment
import kotlinx.coroutines.launch

class FragmentActionCallback(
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
            1 -> {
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
            else -> {
                val topic = param1 as TopicRecord
                val fragment = target as HistoryFragment
                val viewModel = fragment.viewModel

                // The record id is passed as the page argument of the fetch job.
                val page = topic.id
                val callback = NavigationAction(1, fragment)
                val tag = "ResultViewModelGetRecordContent"
                viewModel.viewModelScope.launch {
                    viewModel.fetchContentJob(page, { callback(it) }, tag)
                }
            }
        }
    }
}
