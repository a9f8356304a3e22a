/*
 * Routes page callbacks by type. Type 0 opens the history screen for an article fragment, type 1
 * shows a model picker from the debug screen, and type 2 renders a transcription UiState onto a
 * ResultFragment. For type 2, each handled state sets the input box, the operation buttons, the
 * word count and the fail view together, so they change as one. Successes and failures are also
 * reported through Reporter2 with the fragment's function tag. Any other type throws
 * IllegalArgumentException.
 */
package app.page.handlers

import android.os.Bundle
import android.view.WindowManager
import androidx.navigation.fragment.findNavController
import app.analytics.Reporter2
import app.common.ActionCallback
import app.dialog.ModelPicker
import app.viewmodel.TranscribeViewModel
import com.draritia.genie.R
import com.draritia.genie.presentation.page.AiArticleFragment
import com.draritia.genie.presentation.page.DebugActivity
import com.draritia.genie.presentation.page.ResultFragment
import util.clear

// Callbacks shared by several pages; [type] selects which action runs on [target].
class PageActionHandler(val type: Int, val target: Any?) : (Any?) -> Unit {

    override fun invoke(arg: Any?) {
        when (type) {
            0 -> {
                // Open the history page of the current article function
                val bundle = Bundle()
                val fragment = target as AiArticleFragment
                // The function goes in as a Parcelable under the key "function"; renaming that key
                // changes what the history destination receives.
                bundle.putParcelable("function", fragment.function)
                fragment.findNavController().navigate(R.id.action_aiArticleFragment_to_historyFragment, bundle)
                return Unit
            }

            1 -> {
                val activity = target as DebugActivity
                // Callback type 3 receives the model picked in the dialog.
                ModelPicker(activity, ActionCallback(3, activity), null).show()
                return Unit
            }

            2 -> {
                // A non-UiState argument or a non-ResultFragment target fails with
                // ClassCastException before any view is touched.
                val state = arg as TranscribeViewModel.UiState
                val fragment = target as ResultFragment
                // Loading is the only state here that adds FLAG_KEEP_SCREEN_ON, while Success,
                // ErrorState and Cancelled each call the clear extension on the activity first;
                // states outside these four are ignored.
                when (state) {
                    is TranscribeViewModel.UiState.Loading -> {
                        // 提取中：锁定输入框，显示"生成中"占位文字，禁用所有操作按钮
                        fragment.activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                        fragment.binding.inputEdit.setText(fragment.context?.getString(R.string.copy_writing_extractor_extracting))
                        fragment.binding.inputEdit.isEnabled = false
                        fragment.setButtonsEnabled(false)
                        fragment.binding.wordCountText.setText("")
                        fragment.showFailView(false)
                    }

                    is TranscribeViewModel.UiState.Success -> {
                        // 提取成功：解锁输入框，启用操作按钮，填入文本并显示字数
                        fragment.activity?.clear()
                        fragment.binding.inputEdit.setText(state.content)
                        fragment.binding.inputEdit.isEnabled = true
                        fragment.setButtonsEnabled(true)
                        fragment.showFailView(false)
                        // Counts every character except carriage returns and line feeds, so
                        // "ab\r\ncd" gives 4; spaces and punctuation are counted.
                        val wordCount = state.content.count { it != '\n' && it != '\r' }
                        fragment.binding.wordCountText.setText(fragment.getString(R.string.result_word_count, wordCount))
                        Reporter2.dispatchEvent("generate_success", mapOf(
                            "function" to fragment.function.tag,
                        ), 2)
                    }

                    is TranscribeViewModel.UiState.ErrorState -> {
                        // 提取失败：显示错误提示，禁用输入框和按钮，显示失败占位
                        fragment.activity?.clear()
                        // The text put into the input box has only three cases: code 1 is an
                        // invalid link, code 9 a network failure, and any other code the generic
                        // extraction failure.
                        val msg = when (state.code) {
                            1 -> fragment.context?.getString(R.string.toast_invalid_video_link)
                            9 -> fragment.context?.getString(R.string.fail_network_retry)
                            else -> fragment.context?.getString(R.string.toast_extractor_failed)
                        }
                        fragment.binding.inputEdit.setText(msg)
                        fragment.binding.inputEdit.isEnabled = false
                        fragment.setButtonsEnabled(false)
                        fragment.binding.wordCountText.setText(fragment.getString(R.string.result_word_count, 0))
                        fragment.showFailView(true)
                        // The reported reason maps codes 1 to 10 onto steps, for example code 9 to
                        // ERROR_STEP_NETWORK. Code 0, 11 or a negative code falls to
                        // ERROR_STEP_UNKNOWN.
                        val reason = when (state.code) {
                            1 -> "ERROR_STEP_PARSE"
                            2 -> "ERROR_STEP_DOWNLOAD"
                            3 -> "ERROR_STEP_AUDIO_EXTRACT"
                            4 -> "ERROR_STEP_UPLOAD_PRESIGN"
                            5 -> "ERROR_STEP_UPLOAD_FILE"
                            6 -> "ERROR_STEP_ASR_SUBMIT"
                            7 -> "ERROR_STEP_ASR_FAILED"
                            8 -> "ERROR_STEP_TIMEOUT"
                            9 -> "ERROR_STEP_NETWORK"
                            10 -> "ERROR_STEP_FILE_NOT_FOUND"
                            else -> "ERROR_STEP_UNKNOWN"
                        }
                        Reporter2.dispatchEvent(
                            "generate_fail", mapOf(
                                "function" to fragment.function.tag,
                                "reason" to reason,
                            ), 2
                        )
                    }

                    is TranscribeViewModel.UiState.Cancelled -> {
                        // 提取被取消：保持输入框禁用，显示失败占位
                        fragment.activity?.clear()
                        // Unlike ErrorState, Cancelled leaves the input text as it was and reports
                        // no event, but it locks the box and buttons the same way.
                        fragment.binding.inputEdit.isEnabled = false
                        fragment.setButtonsEnabled(false)
                        fragment.binding.wordCountText.setText(fragment.getString(R.string.result_word_count, 0))
                        fragment.showFailView(true)
                    }
                    else -> {}
                }
                return Unit
            }

            // The last type (NavDestinationImpl.c) is in PageActionHandlerKinds.
            else -> throw IllegalArgumentException("type $type")
        }
    }
}
