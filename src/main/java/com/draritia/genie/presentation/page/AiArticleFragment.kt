package com.draritia.genie.presentation.page

import android.os.Bundle
import android.view.View

import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import com.draritia.genie.databinding.FragmentAiArticleBinding
import app.analytics.Reporter2
import app.config.VipChecker
import app.event.Adapter
import app.event.CustomTextItem
import app.event.ModelItem
import app.event.OptionListAdapter
import app.event.SelectItem
import app.page.handlers.VipLoginCallback
import app.util.click as setClickListener
import app.viewmodel.OptionType
import app.viewmodel.UiState
import com.draritia.genie.data.model.request.AiWriteRequest
import exposure.ExposureTracker
import pages.BasePageFragment
import app.viewmodel.AiArticleViewModel
import app.viewmodel.ModerationViewModel

import com.draritia.genie.App
import com.draritia.genie.R
import com.draritia.genie.presentation.page.AiFunction.AiArticle

class AiArticleFragment : BasePageFragment() {
    lateinit var mAiArticleViewModel: AiArticleViewModel
    private val viewModelLazy = viewModels<ModerationViewModel>()
    val moderationViewModel: ModerationViewModel get() = viewModelLazy.value
    /**
     * The tracker is created on first access in createContentView, where requireContext() needs
     * the fragment attached.
     */
    private val itemTouchHelperLazy = lazy {
        ExposureTracker(lifecycleScope)
    }
    private lateinit var mBinding: FragmentAiArticleBinding
    private var adapter: OptionListAdapter? = null
    lateinit var function: AiArticle
    override fun createView(): View {
        mBinding = FragmentAiArticleBinding.inflate(layoutInflater).apply {
            topBar.run {
                // The view model is assigned in onCreate, so this relies on onCreate having run;
                // the lateinit throws otherwise.
                val titleRes = when (mAiArticleViewModel.function) {
                    is AiArticle.Essay -> R.string.article_title_essay
                    is AiArticle.Novel -> R.string.article_title_novel
                    is AiArticle.Media -> R.string.article_title_media
                    is AiArticle.ShortVideo -> R.string.article_title_short_video
                    is AiArticle.SpeechScript -> R.string.article_title_speech_script
                    is AiArticle.WorkReport -> R.string.article_title_work_report
                    is AiArticle.ShortVideoTopic -> R.string.article_title_short_video_topic
                    is AiArticle.ShortVideoCopyWriting -> R.string.article_title_short_video_copywriting
                    is AiArticle.DouYinGoodsTopic -> R.string.article_title_douyin_goods_topic
                    is AiArticle.ThesisChooseTopic -> R.string.article_title_thesis_choose_topic
                    is AiArticle.ThesisStartTopic -> R.string.article_title_thesis_start_topic
                    is AiArticle.ThesisOutline -> R.string.article_title_thesis_outline
                }
                setTitleString(App.application.getString(titleRes))
                backListener = { requireActivity().finish() }
                rightListener = {
                    // Open the history page of the current article function
                    val bundle = Bundle()
                    bundle.putParcelable("function", function)
                    findNavController().navigate(R.id.action_aiArticleFragment_to_historyFragment, bundle)
                }
            }
            confirmBtn.run {
                paint.isFakeBoldText = true
                setClickListener { submit() }
            }
            val handler: (Adapter) -> Unit = { item -> onOptionChanged(item) }
            adapter = OptionListAdapter(handler)
            editModRecyclerView.run {
                adapter = this@AiArticleFragment.adapter
                itemTouchHelperLazy.value.track(this)
                layoutManager = LinearLayoutManager(context)
                // The list goes to the adapter once here; later changes need another submitList.
                this@AiArticleFragment.adapter?.submitList(mAiArticleViewModel.curOptionModList)
            }
        }
        return mBinding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing or absent "function" argument falls back to Media.instance.
        val function = arguments?.getParcelable<AiArticle>("function")
            ?: AiArticle.Media
        this.function = function
        // A new view model is built on every onCreate from the resolved function.
        mAiArticleViewModel = AiArticleViewModel(function)
    }

    /** 提交文章生成请求: checks the required options, then hands the request to the VIP gate. */
    private fun submit() {
        Reporter2.reportEventWithParam("click", "btn", function.tag)
        val s = mAiArticleViewModel
        // The first required item that is missing decides the error message
        var msg: String? = null
        // Only CustomTextItem options are checked; the loop stops at the first failing item, so
        // later missing items give no message until this one is filled.
        for (option in s.curOptionModList) {
            if (option !is CustomTextItem) {
                continue
            }
            // The article content option is checked against userInput instead of params, because
            // its text is not stored in params.
            if (option.aiArticleOptionType == OptionType.USER_INPUT) {
                if (s.userInput.isEmpty()) {
                    msg = App.application.getString(R.string.optimize_empty_text)
                    break
                }
                continue
            }
            val param = s.params[option.aiArticleOptionType?.paramKey]
            // A param that is null or empty only blocks submission when its option is required.
            if (!param.isNullOrEmpty() || !option.isNecessary) {
                continue
            }
            // The word count option has its own message; any other missing option names its label
            // in a shared template.
            msg = if (option.aiArticleOptionType == OptionType.WORD_COUNT) {
                App.application.getString(R.string.optimize_empty_word_count)
            } else {
                App.application.getString(R.string.article_empty_item, App.application.getString(option.modNameResId))
            }
            break
        }
        // No message means every check passed, so the request is built from the current model,
        // params and input.
        val uiState = msg?.let { UiState.Failure(it) } ?: UiState.Success(
            AiWriteRequest(
                model = s.selectedModel,
                inputParams = s.params,
                content = s.userInput,
                businessCode = when (s.function) {
                    is AiArticle.Essay -> "STUDENT_ESSAY"
                    is AiArticle.Media -> "SOCIAL_MEDIA_WRITING"
                    is AiArticle.Novel -> "NOVEL_WRITING"
                    is AiArticle.ShortVideo -> "VIDEO_SCRIPT_SHORT"
                    is AiArticle.SpeechScript -> "SPEECH_DRAFT"
                    is AiArticle.WorkReport -> "PERIODIC_REPORT"
                    is AiArticle.ShortVideoTopic -> "SHORT_VIDEO_TITLE"
                    is AiArticle.ShortVideoCopyWriting -> "SHORT_VIDEO_COPY"
                    is AiArticle.DouYinGoodsTopic -> "TIKTOK_ECOMMERCE_TITLE"
                    is AiArticle.ThesisChooseTopic -> "THESIS_TOPIC_SELECTION"
                    is AiArticle.ThesisStartTopic -> "THESIS_PROPOSAL"
                    is AiArticle.ThesisOutline -> "THESIS_OUTLINE"
                }
            )
        )
        // A valid request is not sent directly; it waits until the VIP or login check passes
        // through VipLoginCallback. If the fragment has no activity, nothing happens.
        when (uiState) {
            is UiState.Success -> activity?.let { activity ->
                VipChecker.factory.getInstance(activity).checkVipOrLogin(
                    activity, function.tag,
                    VipLoginCallback(activity, uiState.aiWriteRequest, this),
                )
            }

            is UiState.Failure -> Toast.makeText(context, uiState.errorReason, Toast.LENGTH_LONG).show()
        }
    }

    /** Stores an edited option: select and text rows into params (the main text into userInput), the model row into selectedModel. */
    private fun onOptionChanged(item: Adapter) {
        val viewModel = mAiArticleViewModel
        val type = item.holderFactory?.paramKey
        val params = viewModel.params
        when (item) {
            is SelectItem -> {
                val value = item.curConfigOption?.value
                if (value != null && type != null) {
                    params[type] = value
                }
            }

            is CustomTextItem -> {
                val customInput = item.curString
                if (customInput != null) {
                    if (item.holderFactory === OptionType.USER_INPUT) {
                        viewModel.userInput = customInput
                    } else if (type != null) {
                        params[type] = customInput
                    }
                }
            }

            is ModelItem -> {
                item.curConfigOption?.let { model -> viewModel.selectedModel = model.value }
            }
        }
    }
}
