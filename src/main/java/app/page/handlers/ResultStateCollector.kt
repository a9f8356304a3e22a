/*
 * Drives the result page from the write view model's LoadState flow. collect hands each emitted
 * state to StateEmitter, which updates the result text, word count, buttons and fail view on the
 * fragment. Success and Error also send generate_success or generate_fail events, and Error shows
 * a toast as well.
 */
package app.page.handlers

import android.view.WindowManager
import android.widget.Toast
import app.ai.model.LoadState
import app.analytics.Reporter2
import app.media.NetworkUtil

import com.draritia.genie.R
import com.draritia.genie.presentation.page.ResultFragment
import kotlinx.coroutines.flow.FlowCollector as ChatFlowCollector

// 结果页面状态收集器，用于监听和处理AI生成状态
class ResultStateCollector(val fragment: ResultFragment) {

    // 收集AI写作状态流，根据不同状态更新UI
    suspend fun collect() {
        // Does not return until uiStateFlow completes or the calling coroutine is cancelled.
        fragment.writeViewModel.uiStateFlow.collect(StateEmitter(fragment))
    }

    // 状态发射器，处理具体的状态更新和事件上报
    class StateEmitter(val fragment: ResultFragment) : ChatFlowCollector<LoadState> {
        override suspend fun emit(value: LoadState) {
            when (value) {
                // 初始状态，无需处理
                is LoadState.Initial -> {}
                // 加载状态，显示生成中提示
                is LoadState.Loading -> {
                    // Keeps the screen on during generation and blanks the word count.
                    fragment.activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                    fragment.binding.resultText.text =
                        fragment.context?.getString(R.string.result_is_generating) ?: ""
                    fragment.binding.wordCountText.text = ""
                    fragment.setButtonsEnabled(false)
                    fragment.showFailView(false)
                }
                // 成功状态，更新按钮状态并上报事件
                is LoadState.Success -> {
                    fragment.hideLoading()
                    fragment.setButtonsEnabled(true)
                    Reporter2.dispatchEvent(
                        "generate_success",
                        buildMap {
                            // 模型为空时不上报该字段
                            val model = fragment.aiWriteRequest!!.model
                            if (!model.isNullOrEmpty()) put("model", model)
                            put("function", fragment.function.tag)
                        },
                        2
                    )
                }
                // 错误状态，显示失败视图并上报
                is LoadState.Error -> {
                    fragment.hideLoading()
                    fragment.setButtonsEnabled(true)
                    fragment.binding.wordCountText.text = fragment.getString(R.string.result_word_count, 0)
                    fragment.showFailView(true)
                    Reporter2.dispatchEvent(
                        "generate_fail",
                        buildMap {
                            val model = fragment.aiWriteRequest!!.model
                            if (!model.isNullOrEmpty()) put("model", model)
                            put("function", fragment.function.tag)
                            put("reason", value.error)
                        },
                        2
                    )
                    // Connectivity is checked when the error is handled. With no connection the
                    // toast shows the network-retry text, otherwise the generation-retry text.
                    val error = if (!NetworkUtil.isConnected())
                        R.string.fail_network_retry
                    else
                        R.string.fail_generation_retry
                    Toast.makeText(
                        fragment.requireContext(),
                        error,
                        Toast.LENGTH_LONG
                    ).show()
                }
                // 取消状态，恢复按钮可用性
                is LoadState.Canceled -> {
                    // Cancellation only hides loading and re-enables the buttons. The text, word
                    // count and fail view keep what they last showed, and no event is reported.
                    fragment.hideLoading()
                    fragment.setButtonsEnabled(true)
                }
            }
        }
    }
}
