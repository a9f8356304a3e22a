/*
 * Checks up to 2000 characters of typed or pasted text for sensitive words and marks any that are
 * found in red in the input box. The start button reports a click event and passes the trimmed
 * input to VipChecker with a StartDetectionCallback. The view model's loading, result and error
 * LiveData then drive the loading indicator, showResult and error toasts. showResult searches
 * inputText for the returned words, so inputText must hold the text that was checked; the restart
 * path sets it before calling checkContent.
 */
package com.draritia.genie.presentation.page

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import app.page.handlers.SensitiveWordFragmentBase
import com.draritia.genie.R
import app.databinding.FormBinding
import app.media.TextInputUtils
import android.widget.Toast
import app.analytics.Reporter2
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import app.page.handlers.CopyClickListener
import app.repository.ModerationRepository.ModerationResult
import app.config.VipChecker
import app.page.handlers.StartDetectionCallback
import app.viewmodel.ModerationViewModel

class SensitiveWordDetectionFragment : SensitiveWordFragmentBase() {

    lateinit var binding: FormBinding

    val viewModel by viewModels<ModerationViewModel>()

    /**
     * Holds the text whose character offsets the highlight spans use in showResult.
     */
    var inputText: String = ""

    val wordType: AiFunction.SensitiveWord = AiFunction.SensitiveWord

    private val maxLength: Int = 2000

    override fun inflateView(): View {
        binding = FormBinding.inflate(LayoutInflater.from(context))
        return binding.root
    }

    override fun initView() {
        binding.topbar.setTitleString(getString(R.string.top_sensitive))
        binding.topbar.backListener = {
            activity?.finish()
        }
        // Links the edit box to the character-count view, using the 2000-character limit.
        TextInputUtils.bindCounter(binding.inputEdit, binding.charCountText, maxLength, null)

        binding.clearButton.setOnClickListener {
            binding.inputEdit.setText("")
        }
        binding.pasteButton.setOnClickListener {
            TextInputUtils.pasteFromClipboard(requireContext(), binding.inputEdit)
        }
        binding.startButton.paint.isFakeBoldText = true
        binding.startButton.setOnClickListener {
            // Blank or whitespace-only input is ignored here without a message, so this button
            // never reaches the empty-input toast in requestModerationType.
            if (TextUtils.isEmpty(binding.inputEdit.text.toString().trim())) return@setOnClickListener
            requestModerationType()
        }
        // The fragment itself is the lifecycle owner, so these observers stop when the fragment is
        // destroyed.
        viewModel.loading.observe(this, ::switchLoadingStatus)
        viewModel.result.observe(this, ::showResult)
        viewModel.error.observe(this) { errorInfo ->
            errorInfo?.let { errorMsg -> Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show() }
        }
    }

    /** 开始检测: reports the click, then detects the input behind the VIP gate. */
    fun requestModerationType() {
        Reporter2.reportEventWithParam("click", "btn", wordType.tag)
        val input = binding.inputEdit.text.toString().trim()
        if (input.isNotEmpty()) {
            activity?.let { activity ->
                VipChecker.factory.getInstance(activity).checkVipOrLogin(activity, wordType.tag, StartDetectionCallback(this, input))
            }
        } else {
            Toast.makeText(context, getString(R.string.toast_input_article_requirement), Toast.LENGTH_SHORT).show()
        }
    }

    private fun switchLoadingStatus(loading: Boolean) {
        if (loading) showLoading() else hideLoading()
    }

    /** 检测结果: the words found are marked red in the input; clean text says so. */
    private fun showResult(result: ModerationResult?) {
        result ?: return
        // Either a "pass" suggestion or a result that is not blocked counts as clean text, and no
        // highlighting is done.
        if (result.suggestion == "pass" || !result.isBlocked) {
            Toast.makeText(context, getString(R.string.toast_no_sensitive_words), Toast.LENGTH_SHORT).show()
            return
        }
        // Spans are built over inputText rather than over the current box content, so the offsets
        // match the text that was sent for checking.
        val spannable = SpannableString(inputText)
        val highlightColor = ContextCompat.getColor(requireContext(), android.R.color.holo_red_dark)
        result.sensitiveWords.forEach { sensitiveWord ->
            var startIndex = 0
            // The emptiness guard matters because indexOf("") would return startIndex every time
            // and the loop would never end. For "abab" and the word "ab", spans cover 0–2 and then
            // 2–4, and the next search from 4 returns -1. Matches do not overlap, so "aaa" with
            // "aa" marks only 0–2.
            while (sensitiveWord.isNotEmpty()) {
                val foundIndex = inputText.indexOf(sensitiveWord, startIndex)
                if (foundIndex == -1) break
                spannable.setSpan(ForegroundColorSpan(highlightColor), foundIndex, foundIndex + sensitiveWord.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                startIndex = foundIndex + sensitiveWord.length
            }
        }
        // The highlighted text replaces the edit box content, and the result buttons replace the
        // start button.
        binding.inputEdit.setText(spannable)
        binding.resultFooter.visibility = View.VISIBLE
        // With the start button hidden, later checks go through restart. Restart calls the view
        // model directly and skips the report event and the VIP check.
        binding.startButton.visibility = View.GONE
        // The listener is set again on each result. It reads the current box content, which may
        // have been edited, and updates inputText before checking so the next highlights line up
        // with it.
        binding.restartButton.setOnClickListener {
            val input = binding.inputEdit.text.toString().trim()
            if (input.isNotEmpty()) {
                inputText = input
                viewModel.checkContent(input)
            } else {
                Toast.makeText(context, getString(R.string.toast_input_article_requirement), Toast.LENGTH_SHORT).show()
            }
        }
        binding.copyButton.setOnClickListener(CopyClickListener(this))
    }

}
