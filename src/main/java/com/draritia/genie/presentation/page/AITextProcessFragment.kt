/*
 * Shows a screen where the user types or pastes text and sends it for one AI text process, chosen
 * by the "function" argument. initView first reads that process. It then wires the top bar, the
 * clear and paste buttons and the generate button. After that it sets the title, hint, button
 * label and character limit for the chosen process, and binds the counter last. Generate trims the
 * input and rejects empty text. It then passes the VIP or login gate, shows loading and hands the
 * text to rewriteViewModel.checkSensitive with an AiNavigationLambda. The RemoveAiFlavor process
 * also shows a model picker whose label follows processViewModel.configState.
 */
package com.draritia.genie.presentation.page

import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.util.click as setClickAction
import app.analytics.Reporter2
import app.config.VipChecker
import app.dialog.ModelPicker
import app.media.TextInputUtils
import app.page.handlers.AiNavigationLambda
import app.page.handlers.HomeModelProductHandler
import pages.BasePageFragment
import com.draritia.genie.R
import app.databinding.AiTextProcessBinding
import app.viewmodel.ArticleConfigViewModel
import app.viewmodel.ModerationViewModel

class AITextProcessFragment: BasePageFragment() {
    lateinit var mBinding: AiTextProcessBinding
    /**
     * Holds Summary only until initView replaces it with the value from the arguments.
     */
    var process: AiFunction.AiProcess = AiFunction.AiProcess.Summary
    val processViewModel by viewModels<ArticleConfigViewModel>()
    private val rewriteViewModel by viewModels<ModerationViewModel>()

    /**
     * This is the character limit passed to the counter; the when block rewrites it per process,
     * so the default of 3000 stays only for processes that fall to the empty else branch.
     */
    private var maxLength = 3000

    override fun createView(): View {
        val inflated = AiTextProcessBinding.inflate(layoutInflater)
        mBinding = inflated
        return inflated.root
    }

    override fun initView() {
        // A missing arguments bundle and a missing "function" entry both fall back to Summary.
        process = arguments?.getParcelable<AiFunction.AiProcess>("function") ?: AiFunction.AiProcess.Summary

        // navigateUp returns false when there is nothing to pop back to, so in that case the whole
        // activity is finished instead.
        mBinding.topBar.backListener = { if (!findNavController().navigateUp()) requireActivity().finish() }
        mBinding.topBar.rightListener = { findNavController().navigate(R.id.action_aiTextProcessFragment_to_historyFragment) }

        mBinding.cleanButton.setOnClickListener { mBinding.editText.setText("") }
        mBinding.pasteButton.setOnClickListener { TextInputUtils.pasteFromClipboard(requireContext(), mBinding.editText) }

        mBinding.generateButton.apply {
            paint.isFakeBoldText = true
            setClickAction {
                Reporter2.reportEventWithParam("click", "btn", process.tag)
                // The text is trimmed first, so input made only of whitespace, such as "   ",
                // becomes "" and gets the empty-text toast.
                val inputText = mBinding.editText.text.toString().trim()
                if (inputText.isEmpty()) {
                    Toast.makeText(requireContext(), R.string.optimize_empty_text, Toast.LENGTH_SHORT).show()
                    return@setClickAction
                }
                // If the fragment is detached when the click runs, activity is null and the click
                // does nothing.
                val activity = activity ?: return@setClickAction
                // Behind the VIP gate the text is checked for sensitive words first; the result
                // page gets the request only when the check passes.
                VipChecker.factory.getInstance(activity).checkVipOrLogin(activity, process.tag) {
                    showLoading()
                    rewriteViewModel.checkSensitive(inputText, AiNavigationLambda(this@AITextProcessFragment, activity, inputText, 0))
                }
            }
        }

        // Only three processes are matched here; any other keeps the layout defaults and the 3000
        // limit.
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
                // RemoveAiFlavor has the lower 2000-character limit and is the only case that
                // reveals the model selection row.
                maxLength = 2000
                mBinding.topBar.setTitleStringResId(R.string.top_remove_ai)
                mBinding.generateButton.text = getString(R.string.ai_write_generation)
                mBinding.editTitle.apply {
                    text = getString(R.string.remove_ai_flavor_title)
                    paint.isFakeBoldText = true
                }
                mBinding.editText.hint = getString(R.string.remove_ai_flavor_hint)
                mBinding.modelSelectLayout.visibility = View.VISIBLE
                mBinding.modelSelectLayout.setOnClickListener {
                    // The picker opens with the model currently in the config repository
                    // preselected, and the chosen option is handed to HomeModelProductHandler.
                    ModelPicker.ModelSelectorFactory.create(
                        requireContext(),
                        { option -> HomeModelProductHandler(this, 0)(option) },
                        processViewModel.configRepository.currentConfig().model.value
                    ).show()
                }
            }

            else -> {}
        }

        // This must run after the when block so the counter gets the limit for the current
        // process, for example 2000 for RemoveAiFlavor rather than 3000.
        TextInputUtils.bindCounter(mBinding.editText, mBinding.counterView, maxLength, null)
        // The model label is refreshed with the model name on every config emission while this
        // fragment's lifecycle is active.
        processViewModel.configState.observe(this) { config ->
            mBinding.modelValueText.text = config.model.name
        }
    }
}
