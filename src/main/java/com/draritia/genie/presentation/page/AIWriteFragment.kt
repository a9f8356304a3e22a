/*
 * Builds the AI writing page: it inflates the settings panel, wires the title bar, the input
 * editor, a hint label with a tappable chip and a row of settings and action cards, then returns
 * the root view. Every settings dialog reads the view model's current config from its repository
 * when it opens and writes the user's choice back through a view-model setter. Page updates come
 * back through the observed configState. onCreate loads the repository before the view is built,
 * so the dialogs and the observer start from stored values.
 */
package com.draritia.genie.presentation.page

import android.app.Application
import android.graphics.Color
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View

import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer

import com.draritia.genie.R

import app.dialog.AdvancedSettings
import app.dialog.ModelPicker
import app.dialog.WordCountConfigDialog
import app.dialog.ActionHandler
import app.databinding.SettingsPanelBinding
import app.message.MessageActionHandler
import app.ui2.SwitchClickListener
import app.callback.ButtonClickAction
import app.chat.ActionFunction
import app.dialog.FragmentLambdaDispatcher
import app.page.handlers.AiWriteBindingHandler
import app.page.handlers.AiWriteNovelHandler
import app.page.handlers.ContentClickListener
import app.page.handlers.DispatchingClickListener
import app.page.handlers.ReportActionHandler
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
    /**
     * Assigned only in createView, so reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: SettingsPanelBinding

    /**
     * The viewModels() delegate scopes the instance to this fragment, creates it lazily on first
     * access and keeps it across configuration changes.
     */
    val aiWriteViewModel: ArticleConfigViewModel by viewModels()
    val promptViewModel: ModerationViewModel by viewModels()
    val functionType: AiFunction.AiWrite = AiFunction.AiWrite
    /**
     * Used as the character limit that bindCounter enforces and shows for the input editor.
     */
    val maxInputLength: Int = 2000
    /**
     * It is read each time the word-count row is tapped, so a new value takes effect at the next
     * dialog opening.
     */
    var maxOutputLength: Int = 4000

    /**
     * Returns the same instance as aiWriteViewModel, so both names share one config state.
     */
    val viewModel: ArticleConfigViewModel
        get() = aiWriteViewModel

    override fun createView(): View {
        binding = SettingsPanelBinding.inflate(layoutInflater)
        binding.dialogPanel.setTitleString(getString(R.string.write_page_title))
        binding.dialogPanel.setBackListener(HomeFunctionClickHandler(this, 0))
        binding.dialogPanel.setRightListener(AiWriteNovelHandler(0, this))
        binding.settingThird.setTitleName(R.string.ai_setting_count)
        binding.settingSecond.setTitleName(R.string.ai_setting_style)
        binding.settingFirst.setTitleName(R.string.ai_setting_advanced)

        // The fragment itself is the lifecycle owner, so updates are delivered only while the
        // fragment is at least started.
        viewModel.configState.observe(this, Observer(ActionHandler.onAiInfoUpdate(this)))
        binding.inputEditor.setHint(getString(R.string.input_hint_article_requirement))
        // The label is built from three pieces: the gray requirement hint, a plain space, and a
        // rounded chip link with a star icon. The chip's corner radius is 6 dp converted to pixels
        // for the current screen density.
        binding.labelFirst.text = HintTextBuilder(requireContext()).apply {
            appendText(getString(R.string.input_hint_article_requirement), Color.parseColor("#939495"), 16f)
            appendText("\u0020", null, null)  // 空格
            appendLink(
                getString(R.string.ai_prompt_hint),
                Color.parseColor("#F1F5FF"),
                Color.parseColor("#4465F0"),
                DimensionUtil.dpToPx(requireContext(), 6).toFloat(),
                13.33f,
                ActionFunction(1, this@AIWriteFragment),
                R.drawable.ic_ai_hint_star
            )
        }.builder

        // A transparent highlight hides the colored flash that a tapped link would otherwise show.
        binding.labelFirst.highlightColor = Color.TRANSPARENT
        // Without LinkMovementMethod, the clickable span inside the chip would ignore taps.
        binding.labelFirst.movementMethod = LinkMovementMethod.getInstance()
        binding.labelFirst.setOnClickListener(
            SwitchClickListener(
                this,
                1
            )
        )

        TextInputUtils.bindCounter(
            binding.inputEditor,
            binding.valueText,
            maxInputLength,
            AiWriteEditTextHandler(this)
        )
        binding.inputEditor.setOnTouchListener(TouchInterceptListener())
        // 监听布局变化，回调可见性变化
        binding.root.apply {
            // A global layout listener runs on every layout pass of the tree. A new BooleanRef,
            // which starts as false, gives it a mutable flag that persists across those passes.
            val observer = viewTreeObserver
            val lambdaDispatcher = FragmentLambdaDispatcher(1, this@AIWriteFragment)
            val layoutBehaviour = LayoutListener(binding.root, Ref.BooleanRef(), lambdaDispatcher)
            observer.addOnGlobalLayoutListener(layoutBehaviour)
        }
        // This decides visibility only once, from the editor's text at creation time. Later text
        // changes must update it elsewhere.
        binding.labelFirst.visibility =
            if (binding.inputEditor.getText().isNullOrEmpty()) View.VISIBLE else View.GONE
        binding.descriptionText.setOnClickListener(ContentClickListener(this, 0))
        binding.actionSecond.setOnClickListener(
            DispatchingClickListener(
                this,
                0
            )
        )
        binding.titleText.click { ButtonClickAction(1, this)(it) }
        binding.container.click {
            // The picker opens with the currently stored model preselected, and the chosen
            // option's value is passed to selectModel.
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
        binding.settingSecond.click { MessageActionHandler(2, this)(it) }
        binding.settingFirst.click {
            // Advanced values are read at tap time, so the dialog preselects the latest stored
            // audience, genre and person. Confirming sends all three to setTarget together.
            val advanced = viewModel.configRepository.currentConfig().advanced
            AdvancedSettings.AdvancedSettingsDialogBuilder.create(
                requireContext(),
                { values -> viewModel.setTarget(values.audience, values.genre, values.person) },
                advanced.audience,
                advanced.genre,
                advanced.person
            ).show()
        }
        binding.cardFirst.click { ReportActionHandler(0, this)(it) }
        binding.cardSecond.click { AiWriteBindingHandler(0, this)(it) }
        binding.cardThird.click { AiWriteSpeechHandler(this, 0)(it) }
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val vm = viewModel
        // The config is loaded here, before any dialog can read currentConfig. The application
        // context is passed so the load is not tied to this fragment's lifetime.
        vm.configRepository.load(vm.getApplication<Application>())
    }
}
