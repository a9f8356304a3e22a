package com.draritia.genie.presentation.page

import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import click.setClickAction
import com.draritia.genie.R
import app.databinding.AiTextProcessBinding
import app.page.handlers.BaseFragment
import media.bindCounter
import app.viewmodel.ArticleConfigViewModel
import app.viewmodel.ModerationViewModel

/**
 * Input screen shared by the Proofread, Summary and RemoveAiFlavor modes; the mode argument picks
 * the titles, hint and length limit.
 */
class AITextProcessFragment: BaseFragment() {
    private lateinit var mBinding: AiTextProcessBinding
    private var process: AiFunction.AiProcess = AiFunction.AiProcess.Summary
    private val processViewModel by viewModels<ArticleConfigViewModel>()
    private val rewriteViewModel by viewModels<ModerationViewModel>()

    /**
     * Default limit, kept for any mode that falls into the empty else branch; Proofread and
     * Summary set 3000 and RemoveAiFlavor sets 2000.
     */
    private var maxLength = 3000

    override fun createView(): View {
        val inflated = AiTextProcessBinding.inflate(layoutInflater)
        mBinding = inflated
        return inflated.root
    }

    override fun initView() {
        // Falls back to Summary when no "function" argument is passed, so the when block below
        // always has a mode to configure.
        process = arguments?.getParcelable<AiFunction.AiProcess>("function") ?: AiFunction.AiProcess.Summary

        mBinding.topBar.setBackListener { findNavController().navigateUp() }
        mBinding.topBar.setRightListener { findNavController().navigate(R.id.action_aiTextProcessFragment_to_historyFragment) }

        mBinding.cleanButton.setOnClickListener { mBinding.editText.setText("") }
        mBinding.pasteButton.setOnClickListener { pasteFromClipboard() }

        mBinding.generateButton.apply {
            paint.isFakeBoldText = true
            setClickAction {
                // Trimmed so that input made only of whitespace is treated as empty and rejected.
                val inputText = mBinding.editText.text.toString().trim()
                if (inputText.isEmpty()) {
                    Toast.makeText(requireContext(), R.string.please_input_article_theme, Toast.LENGTH_SHORT).show()
                    return@setClickAction
                }
                // The rewrite starts here, before navigating, and the result screen gets the same
                // mode and trimmed text in its bundle.
                rewriteViewModel.startRewrite(topic = inputText, mode = process)
                findNavController().navigate(R.id.action_aiTextProcessFragment_to_resultFragment, bundleOf("mode" to process, "title" to inputText))
            }
        }

        when(process) {
            is AiFunction.AiProcess.Proofread -> {
                maxLength = 3000
                mBinding.topBar.setTitleStringResId(R.string.title_text_proofread)
                mBinding.generateButton.text = getString(R.string.generate_proofread)
                mBinding.editTitle.apply {
                    text = getString(R.string.proofread_title)
                    paint.isFakeBoldText = true
                }
                mBinding.editText.hint = getString(R.string.proofread_hint)
            }

            is AiFunction.AiProcess.Summary -> {
                maxLength = 3000
                mBinding.topBar.setTitleStringResId(R.string.title_abstract_summary)
                mBinding.generateButton.text = getString(R.string.ai_write_generation)
                mBinding.editTitle.apply {
                    text = getString(R.string.abstract_summary_title)
                    paint.isFakeBoldText = true
                }
                mBinding.editText.hint = getString(R.string.abstract_summary_hint)
            }

            is AiFunction.AiProcess.RemoveAiFlavor -> {
                maxLength = 2000
                mBinding.topBar.setTitleStringResId(R.string.top_remove_ai)
                mBinding.generateButton.text = getString(R.string.ai_write_generation)
                mBinding.editTitle.apply {
                    text = getString(R.string.remove_ai_flavor_title)
                    paint.isFakeBoldText = true
                }
                mBinding.editText.hint = getString(R.string.remove_ai_flavor_hint)
                // Only the RemoveAiFlavor mode shows the model selector; other modes leave its
                // visibility as the layout defines it.
                mBinding.modelSelectLayout.visibility = View.VISIBLE
                mBinding.modelSelectLayout.setOnClickListener { router.creationMode { createMode -> }}
            }

            else -> {}
        }

        // Must run after the when block, because that block sets maxLength per mode; binding
        // earlier would fix the counter at the default 3000.
        mBinding.editText.bindCounter(mBinding.counterView, maxLength) { text ->  }
        processViewModel.configState.observe(this) { config ->
            mBinding.modelValueText.text = config.modelName
        }
    }
}
