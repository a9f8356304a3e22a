package com.draritia.genie.presentation.page

import android.app.Application
import android.graphics.Color
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View

import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController

import com.draritia.genie.R

import app.analytics.Reporter2
import app.config.VipChecker
import app.dialog.AdvancedSettings
import app.dialog.AiPromptDialog
import app.dialog.ModelPicker
import app.dialog.StyleConfigDialog
import app.dialog.WordCountConfigDialog
import app.dialog.ActionHandler
import app.databinding.SettingsPanelBinding
import app.page.handlers.AIWriteSubmitAction
import app.page.handlers.AiWriteSpeechHandler
import app.page.handlers.HomeFunctionClickHandler
import app.page.handlers.AiWriteEditTextHandler
import app.page.handlers.TouchInterceptListener
import app.media.HintTextBuilder
import app.media.TextInputUtils
import app.util.click
import pages.BasePageFragment
import util.DimensionUtil
import utils.LayoutListener
import app.viewmodel.ArticleConfigViewModel
import app.viewmodel.ModerationViewModel
import kotlin.jvm.internal.Ref

/**
 * AIWrite页面
 */
class AIWriteFragment : BasePageFragment() {
    lateinit var binding: SettingsPanelBinding

    val aiWriteViewModel: ArticleConfigViewModel by viewModels()
    val promptViewModel: ModerationViewModel by viewModels()
    val functionType: AiFunction.AiWrite = AiFunction.AiWrite
    val maxInputLength: Int = 2000
    /**
     * Mutable unlike maxInputLength, so the output limit can change after creation.
     */
    var maxOutputLength: Int = 4000

    val viewModel: ArticleConfigViewModel
        get() = aiWriteViewModel

    override fun createView(): View {
        binding = SettingsPanelBinding.inflate(layoutInflater)
        binding.dialogPanel.setTitleString(getString(R.string.write_page_title))
        binding.dialogPanel.backListener = { HomeFunctionClickHandler(this, 0)(it) }
        binding.dialogPanel.rightListener = {
            val bundle = Bundle()
            bundle.putParcelable("function", functionType)
            findNavController().navigate(R.id.action_aiWriteFragment_to_historyFragment, bundle)
        }
        binding.settingThird.setTitleName(R.string.ai_setting_count)
        binding.settingSecond.setTitleName(R.string.ai_setting_style)
        binding.settingFirst.setTitleName(R.string.ai_setting_advanced)

        // Observing with the fragment as owner keeps the callback active past onDestroyView, while
        // binding is replaced on the next inflate.
        viewModel.configState.observe(this, Observer(ActionHandler.onAiInfoUpdate(this)))
        binding.inputEditor.setHint(getString(R.string.input_hint_article_requirement))
        binding.labelFirst.text = HintTextBuilder(requireContext()).apply {
            appendText(getString(R.string.input_hint_article_requirement), Color.parseColor("#939495"), 16f)
            // A space separates the grey hint text from the tag.
            appendText("\u0020", null, null)  // 空格
            appendLink(
                getString(R.string.ai_prompt_hint),
                Color.parseColor("#F1F5FF"),
                Color.parseColor("#4465F0"),
                DimensionUtil.dpToPx(requireContext(), 6).toFloat(),
                13.33f,
                {
                    AiPromptDialog(
                        requireContext(),
                        { prompt -> binding.inputEditor.setText(prompt) },
                        // AIWriteCancelAction kind 0 (left out: its other kind is R8 synthetic)
                        { Toast.makeText(context, getString(R.string.toast_cancel_ai_creation), Toast.LENGTH_SHORT).show() },
                    ).show()
                },
                R.drawable.ic_ai_hint_star
            )
        }.builder

        // The hint text holds a clickable tag span; a transparent highlight stops the span from
        // flashing a selection color when tapped.
        binding.labelFirst.highlightColor = Color.TRANSPARENT
        // LinkMovementMethod is needed for the tag's click span to receive touches; without it the
        // span's action never runs.
        binding.labelFirst.movementMethod = LinkMovementMethod.getInstance()
        binding.labelFirst.setOnClickListener { binding.inputEditor.performClick() }

        // The counter caps input at maxInputLength (2000) characters and shows the count in
        // tvCharCount.
        TextInputUtils.bindCounter(
            binding.inputEditor,
            binding.valueText,
            maxInputLength,
            AiWriteEditTextHandler(this)
        )
        binding.inputEditor.setOnTouchListener(TouchInterceptListener())
        // 监听布局变化，回调可见性变化
        binding.root.apply {
            val observer = viewTreeObserver
            // Clear the editor focus once the keyboard is hidden
            val lambdaDispatcher: (Any?) -> Any? = { hasFocus -> if (hasFocus == false) binding.inputEditor.clearFocus() }
            // A fresh BooleanRef holds the listener's last seen state, so each created view starts
            // its own tracking.
            val layoutBehaviour = LayoutListener(binding.root, Ref.BooleanRef(), lambdaDispatcher)
            // The listener stays registered on the root's ViewTreeObserver for as long as that
            // view lives.
            observer.addOnGlobalLayoutListener(layoutBehaviour)
        }
        // The hint only shows while the input is empty, so it starts hidden when text was restored
        // into the field.
        binding.labelFirst.visibility =
            if (binding.inputEditor.getText().isNullOrEmpty()) View.VISIBLE else View.GONE
        binding.descriptionText.setOnClickListener {
            if (binding.inputEditor.text?.isEmpty() == true) {
                Toast.makeText(context, R.string.toast_no_content_to_clear, Toast.LENGTH_SHORT).show()
            } else {
                TextInputUtils.showClearDialog(requireContext(), binding.inputEditor)
            }
        }
        binding.actionSecond.setOnClickListener {
            TextInputUtils.pasteFromClipboard(requireContext(), binding.inputEditor)
        }
        binding.titleText.click { generate() }
        binding.container.click {
            ModelPicker.ModelSelectorFactory.create(
                requireContext(),
                { option -> viewModel.selectModel(option.value) },
                viewModel.configRepository.currentConfig().model.value
            ).show()
        }
        binding.settingThird.click {
            // The dialog preselects the current word count and reads its options each time it opens.
            WordCountConfigDialog.create(
                requireContext(),
                maxOutputLength,
                { wordCount -> viewModel.selectWordCount(wordCount) },
                viewModel.configRepository.currentConfig().wordCount.value
            ).show()
        }
        binding.settingSecond.click {
            StyleConfigDialog.Factory().create(
                requireContext(),
                { option -> viewModel.selectStyle(option.value) },
                viewModel.configRepository.currentConfig().style.value,
            ).show()
        }
        binding.settingFirst.click {
            // Seeds the dialog with the current advanced audience, genre and person values so it
            // opens showing the saved choices.
            val advanced = viewModel.configRepository.currentConfig().advanced
            AdvancedSettings.AdvancedSettingsDialogBuilder.create(
                requireContext(),
                { values -> viewModel.setTarget(values.audience, values.genre, values.person) },
                advanced.audience,
                advanced.genre,
                advanced.person
            ).show()
        }
        // The example cards copy their text into the input, replacing what was typed.
        binding.cardFirst.click { binding.inputEditor.setText(binding.hintLabel.text.toString()) }
        binding.cardSecond.click { binding.inputEditor.setText(binding.captionText.text.toString()) }
        binding.cardThird.click { AiWriteSpeechHandler(this, 0)(it) }
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val vm = viewModel
        // Config is loaded in onCreate, before onCreateView adds its observer, so the first value
        // seen already reflects stored settings.
        vm.configRepository.load(vm.getApplication<Application>())
    }

    /** 生成: checks the input and the settings, then submits behind the VIP gate. */
    private fun generate() {
        // The click is reported before validation, so rejected attempts are counted too.
        Reporter2.reportEventWithParam("click", "btn", functionType.tag)
        // Trimmed first, so input made only of whitespace counts as empty.
        val input = binding.inputEditor.text.toString().trim()
        if (input.isEmpty()) {
            Toast.makeText(context, getString(R.string.toast_input_article_requirement), Toast.LENGTH_SHORT).show()
        } else if (viewModel.isConfigComplete()) {
            // With no activity attached, the click is dropped without feedback.
            val activity = activity ?: return
            // The submission is handed to the VIP or login check as AIWriteSubmitAction rather
            // than sent here.
            VipChecker.factory.getInstance(activity).checkVipOrLogin(activity, functionType.tag, AIWriteSubmitAction(activity, this, input))
        } else {
            Toast.makeText(context, getString(R.string.toast_config_invalid), Toast.LENGTH_SHORT).show()
        }
    }
}
