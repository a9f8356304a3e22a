/*
 * Loads the stored content of a topic chosen on the history page. The topic's id is passed to
 * fetchContentJob inside the view model's scope, and each result it delivers goes to a
 * ResultListener.
 */
package app.page.handlers

import androidx.lifecycle.viewModelScope
import base.FragmentHost
import app.db.entity.TopicRecord
import app.viewmodel.AiWriteViewModel
import app.viewmodel.fetchContentJob
import com.draritia.genie.presentation.page.HistoryFragment
import kotlinx.coroutines.launch

class FragmentActionCallback(
    private val target: FragmentHost,
    private val mode: Int
) : (Any?) -> Unit {

    /**
     * Modes 0 and 1 always throw. Any other mode expects a TopicRecord argument and a
     * HistoryFragment host, and throws ClassCastException otherwise.
     */
    override fun invoke(param1: Any?) {
        when (mode) {
            // Modes 0 (an older text-page submit) and 1 (an older optimise advanced picker) are in FragmentActionCallbackKinds.
            0, 1 -> throw IllegalArgumentException("mode $mode")
            else -> {
                val topic = param1 as TopicRecord
                val fragment = target as HistoryFragment
                val viewModel = fragment.viewModel

                val page = topic.id
                val callback = ResultListener(1, fragment)
                val tag = "ResultViewModelGetRecordContent"
                // Launching in viewModelScope ties the fetch to the view model's lifetime, so it
                // is cancelled when the view model is cleared.
                viewModel.viewModelScope.launch {
                    viewModel.fetchContentJob(page, { callback(it) }, tag)
                }
            }
        }
    }
}
