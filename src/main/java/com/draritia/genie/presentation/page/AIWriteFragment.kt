package com.draritia.genie.presentation.page

import android.app.Application
import android.graphics.Color
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View

import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer

import com.draritia.genie.R

import app.callback.ButtonClickAction
import app.callback.WordCountClickAction
import callbacks.ConfigStateCallback
import app.dialog.FragmentLambdaDispatcher
import clicks.ClickUtils
import writing.data.ClickLambda
import app.databinding.SettingsPanelBinding
import app.message.MessageActionHandler
import app.ui2.SwitchClickListener
import app.chat.ActionFunction
import screens.ActionHandler
import app.page.handlers.AiWriteBindingHandler
import app.page.handlers.AiWriteEditTextHandler
import app.page.handlers.AiWriteNovelHandler
import app.page.handlers.AiWriteSpeechHandler
import app.page.handlers.BaseFragment2
import app.page.handlers.ContentClickListener
import app.page.handlers.DispatchingClickListener
import app.page.handlers.HomeFunctionClickHandler
import app.page.handlers.ReportActionHandler
import app.page.handlers.TouchInterceptListener
import app.media.HintTextBuilder
import app.media.TextInputUtils
import utils.DimensionUtil
import utils.LayoutListener
import utils.setOnThrottledClick
import app.viewmodel.ArticleConfigViewModel
import app.viewmodel.ModerationViewModel
import kotlin.jvm.internal.Ref

/**
 * AIWrite页面
 */
class AIWriteFragment : BaseFragment2() {
    lateinit var binding: SettingsPanelBinding

    private val aiWriteViewModel: ArticleConfigViewModel by viewModels()
    private val promptViewModel: ModerationViewModel by viewModels()
    val functionType: AiFunction.AiWrite = AiFunction.AiWrite
    val maxInputLength: Int = 2000
    /**
     * Mutable unlike maxInputLength, so the output limit can change after creation.
     */
    var maxOutputLength: Int = 4000

    val viewModel: ArticleConfigViewModel
        get() = aiWriteViewModel

    override fun onCreateView(): View {
        binding = SettingsPanelBinding.inflate(layoutInflater)
        binding.topBar.setTitleString(getString(R.string.write_page_title))
        binding.topBar.setBackListener(HomeFunctionClickHandler(this, 0))
        binding.topBar.setRightListener(AiWriteNovelHandler(0, this))
        binding.layoutWordCount.setTitleName(R.string.ai_setting_count)
        binding.layoutStyle.setTitleName(R.string.ai_setting_style)
        binding.layoutAdvanced.setTitleName(R.string.ai_setting_advanced)

        // Observing with the fragment as owner keeps the callback active past onDestroyView, while
        // binding is replaced on the next inflate.
        viewModel.configState.observe(this, Observer(ConfigStateCallback(1, this)))
        binding.etInput.setHint(getString(R.string.input_hint_article_requirement))
        binding.tvAiPromptHint.text = HintTextBuilder(requireContext()).apply {
            appendText(getString(R.string.input_hint_article_requirement), Color.parseColor("#939495"), 16f)
            // A space separates the grey hint text from the tag.
            appendText("\u0020", null, null)  // 空格
            appendTag(
                getString(R.string.ai_prompt_hint),
                Color.parseColor("#F1F5FF"),
                Color.parseColor("#4465F0"),
                DimensionUtil.dpToPx(requireContext(), 6f),
                13.33f,
                ActionFunction(1, this@AIWriteFragment),
                R.drawable.ic_ai_hint_star
            )
        }.builder

        // The hint text holds a clickable tag span; a transparent highlight stops the span from
        // flashing a selection color when tapped.
        binding.tvAiPromptHint.highlightColor = Color.TRANSPARENT
        // LinkMovementMethod is needed for the tag's click span to receive touches; without it the
        // span's action never runs.
        binding.tvAiPromptHint.movementMethod = LinkMovementMethod.getInstance()
        binding.tvAiPromptHint.setOnClickListener(
            SwitchClickListener(
                this,
                1
            )
        )

        // The counter caps input at maxInputLength (2000) characters and shows the count in
        // tvCharCount.
        TextInputUtils.bindCounter(
            binding.etInput,
            binding.tvCharCount,
            maxInputLength,
            AiWriteEditTextHandler(this)
        )
        binding.etInput.setOnTouchListener(TouchInterceptListener())
        // 监听布局变化，回调可见性变化
        binding.root.apply {
            val observer = viewTreeObserver
            val lambdaDispatcher = FragmentLambdaDispatcher(1, this@AIWriteFragment)
            // A fresh BooleanRef holds the listener's last seen state, so each created view starts
            // its own tracking.
            val layoutBehaviour = LayoutListener(binding.root, Ref.BooleanRef(), lambdaDispatcher)
            // The listener stays registered on the root's ViewTreeObserver for as long as that
            // view lives.
            observer.addOnGlobalLayoutListener(layoutBehaviour)
        }
        // The hint only shows while the input is empty, so it starts hidden when text was restored
        // into the field.
        binding.tvAiPromptHint.visibility =
            if (binding.etInput.getText().isNullOrEmpty()) View.VISIBLE else View.GONE
        binding.tvClear.setOnClickListener(ContentClickListener(this, 0))
        binding.tvPaste.setOnClickListener(
            DispatchingClickListener(
                this,
                0
            )
        )
        // The generate button goes through ClickUtils.onClick rather than setOnThrottledClick like
        // the other controls.
        ClickUtils.onClick(
            binding.btnGenerate,
            ButtonClickAction(
                1,
                this
            )
        )
        binding.btModelSelect.setOnThrottledClick(
            ClickLambda(
                2,
                this
            ))
        binding.layoutWordCount.setOnThrottledClick(
            WordCountClickAction(
                1,
                this
            ))
        binding.layoutStyle.setOnThrottledClick(
            MessageActionHandler(
                2,
                this
            ))
        binding.layoutAdvanced.setOnThrottledClick(ActionHandler(0, this))
        binding.cardExampleFirst.setOnThrottledClick(ReportActionHandler(0, this))
        binding.cardExampleSecond.setOnThrottledClick(AiWriteBindingHandler(0, this))
        binding.cardExampleThird.setOnThrottledClick(AiWriteSpeechHandler(this, 0))
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val vm = viewModel
        // Config is loaded in onCreate, before onCreateView adds its observer, so the first value
        // seen already reflects stored settings.
        vm.configRepository.load(vm.getApplication<Application>())
    }
}
