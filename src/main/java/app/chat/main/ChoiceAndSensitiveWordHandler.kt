/*
 * Handles a callback chosen by [kind]. Kind 0 starts a chat search, and kind 1 opens a dialog for
 * choosing the audio-to-text mode. Every other kind handles a ModerationResult for a
 * SensitiveWordDetectionFragment. On a clean result it shows a toast. Otherwise it marks each
 * flagged word in red and swaps the start button for the result footer.
 */
package app.chat.main

import android.app.AlertDialog
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.login.ui.InputSubmitClickListener
import app.page.handlers.CopyClickListener
import app.page.handlers.DebugModeClickListener
import app.repository.ModerationRepository.ModerationResult
import com.draritia.genie.R
import com.draritia.genie.presentation.page.DebugActivity
import com.draritia.genie.presentation.page.SensitiveWordDetectionFragment
import kotlinx.coroutines.launch

// Shared lambda class; [kind] selects which behaviour runs on [target].
class ChoiceAndSensitiveWordHandler(
    private val kind: Int,
    private val target: Any,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            // p1 is only cast and never used; the search itself runs through submitSearch in the
            // lifecycle scope.
            p1 as Int?
            val host = target as MainChatView
            host.activity.lifecycleScope.launch { host.submitSearch() }
            Unit
        }
        1 -> {
            p1 as View
            val modes = arrayOf("长文本模式（long-form）", "快速模式（speed）")
            val debugActivity = target as DebugActivity
            val config = debugActivity.config
            // If the preference is missing, the mode falls back to long-form. Any stored value
            // other than speed preselects index 0.
            val currentMode = config.sharedPreferences.getString("k_a_s_r_m", "long-form")
            val selectedIndex = if (currentMode == "speed") 1 else 0
            // The chosen item is handled by DebugModeClickListener, and Cancel only closes the
            // dialog.
            AlertDialog.Builder(debugActivity)
                .setTitle("选择音频转文字模式")
                .setSingleChoiceItems(modes, selectedIndex, DebugModeClickListener(debugActivity))
                .setNegativeButton("取消", null)
                .show()
            Unit
        }
        else -> {
            // A null result does nothing and returns Unit.
            p1 as ModerationResult?

            p1?.let { result ->
                val fragment = target as SensitiveWordDetectionFragment
                // Either condition makes the result clean, so a suggestion of pass shows the toast
                // even when isBlocked is true.
                if (result.suggestion == "pass" || !result.isBlocked) {
                    android.widget.Toast.makeText(
                        fragment.context,
                        fragment.getString(R.string.toast_no_sensitive_words),
                        android.widget.Toast.LENGTH_SHORT
                    ).show()
                } else {
                    val originalText = fragment.inputText
                    val spannable = android.text.SpannableString(originalText)
                    val highlightColor = ContextCompat.getColor(fragment.requireContext(), android.R.color.holo_red_dark)

                    result.sensitiveWords.forEach { sensitiveWord ->
                        var startIndex = 0
                        while (true) {
                            // Each search resumes after the previous match, so matches never
                            // overlap. For text abcab and word ab, the spans cover 0..2 and 3..5;
                            // the search from 5 then returns -1 and the loop ends.
                            val foundIndex = originalText.indexOf(sensitiveWord, startIndex)
                            if (foundIndex == -1) break

                            spannable.setSpan(
                                android.text.style.ForegroundColorSpan(highlightColor),
                                foundIndex,
                                foundIndex + sensitiveWord.length,
                                android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            startIndex = foundIndex + sensitiveWord.length
                        }
                    }

                    // The input keeps the same characters and gains the red spans.
                    fragment.binding.inputEdit.setText(spannable)
                    fragment.binding.resultFooter.visibility = View.VISIBLE
                    fragment.binding.startButton.visibility = View.GONE
                    // The restart and copy listeners are set again each time a blocked result
                    // arrives, replacing the earlier ones.
                    fragment.binding.restartButton.setOnClickListener(InputSubmitClickListener(1, fragment))
                    fragment.binding.copyButton.setOnClickListener(CopyClickListener(fragment))
                }
            }
            Unit
        }
    }
}
