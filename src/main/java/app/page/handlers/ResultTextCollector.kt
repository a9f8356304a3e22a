/*
 * Mirrors each string from the write view model's result text flow into the result view and its
 * word count.
 */
package app.page.handlers

import com.draritia.genie.R
import com.draritia.genie.presentation.page.ResultFragment
import kotlinx.coroutines.flow.FlowCollector

suspend fun ResultFragment.collectResultText() {
    writeViewModel.resultTextFlow.collect(ResultTextEmitter(this@collectResultText))
}

class ResultTextEmitter(private val fragment: ResultFragment) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        fragment.binding.resultText.setText(value)
        fragment.showFailView(false)

        // Length counts every character including line breaks, so "ab\ncd" shows 5. An empty
        // string leaves the previous count in place.
        val wordCount = value.length
        if (wordCount > 0) {
            fragment.binding.wordCountText.setText(fragment.getString(R.string.result_word_count, wordCount))
        }
    }
}
