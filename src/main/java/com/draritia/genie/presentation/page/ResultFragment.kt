/*
 * Shows one text result that comes from one of three sources chosen by the "enterType" argument:
 * an AI writing run in writeViewModel, a finished text passed in the arguments, or a video-link or
 * local-file extraction run in extractorViewModel. initView reads the arguments, registers back
 * handling and button listeners, starts collectors for the writing flow and an observer for the
 * extraction state, and then branches on enterType. Extraction results live in the editable
 * inputEdit and the other results live in resultText, so getInputText also branches on enterType.
 * handleBackAction checks whether the matching view model is still loading and asks for
 * confirmation before leaving. initView uses binding, so inflateView must run first.
 */
package com.draritia.genie.presentation.page

import app.page.handlers.ActionClickListener
import app.page.handlers.AiArticleEventHandler
import android.view.LayoutInflater
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import com.draritia.genie.R
import com.draritia.genie.data.model.ExtractionRequest
import com.draritia.genie.data.model.request.AiWriteRequest
import app.analytics.Reporter2
import app.ai.model.LoadState
import app.databinding.ScrollEditorBinding
import app.login.ui.FragmentClickListener
import app.dialog.ClearContentDialog
import handlers.BackActionHandler
import app.page.handlers.PageActionHandler
import app.page.handlers.ResultClickCallback
import app.page.handlers.ResultFragmentBase
import app.page.handlers.ResultRetryCallback
import app.message.DismissAction
import subscribe.vip.adapter.ExtractorConfirmListener
import util.clear
import app.page.handlers.ResultStateCollector
import app.page.handlers.collectResultText
import app.page.handlers.BackPressedCallback
import app.viewmodel.AiWriteViewModel
import app.viewmodel.FileProcessLambda
import app.viewmodel.TranscribeViewModel
import app.viewmodel.VideoParseTask
import app.util.click
import app.retain.ReportClickListener
import kotlinx.coroutines.launch

/**
 * 结果展示页面Fragment
 * 功能：1. 从AI写作Fragment进入，显示AI写作结果
 *       2. 从历史记录页面进入，显示历史记录结果
 *       3. 从提取器页面进入，显示视频/文件解析结果
 */
class ResultFragment : ResultFragmentBase() {
    /**
     * Assigned only in inflateView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ScrollEditorBinding

    // 接收传递的AI写作数据
    var aiWriteRequest: AiWriteRequest? = null

    // 接收传递的提取请求数据
    var extractionRequest: ExtractionRequest? = null

    // 进入类型：function(AI功能写作)、history(历史记录)、extractor(提取器)
    var enterType: String = "function"
    /**
     * Filled in initView, with R.string.result_title as the fallback when the argument is missing.
     */
    var title: String = ""
    /**
     * Its tag is sent with the page-show event in initView.
     */
    var function: AiFunction = AiFunction.AiWrite

    // 处理返回键
    var backPressedCallback: OnBackPressedCallback? = null

    // 判断是否正在生成内容,获取提炼器的Viewmodel
    val extractorViewModel: TranscribeViewModel by viewModels()

    // 获取写作 ViewModel (此 Fragment 专用)
    val writeViewModel: AiWriteViewModel by viewModels()


    override fun inflateView(): View {
        // Inflated with a null parent, so the layout_ attributes on the layout's root element are
        // not applied.
        val view = LayoutInflater.from(context).inflate(R.layout.fragment_result, null, false)
        binding = ScrollEditorBinding.bind(view)
        return view
    }

    override fun initView() {

        // A missing argument means "function", so by default the page starts AI writing. Any other
        // unknown value matches no branch of the when below, so nothing is started.
        enterType = arguments?.getString("enterType") ?: "function"
        title = arguments?.getString("title") ?: getString(R.string.result_title)
        function = arguments?.getParcelable("function") ?: AiFunction.AiWrite
        // Read for every enter type, but only the "extractor" branch uses it.
        extractionRequest = arguments?.getParcelable<ExtractionRequest>("extractionRequest")

        Reporter2.reportEventWithParam("page_result_show", enterType, function.tag)

        // 注册返回键回调
        backPressedCallback = BackPressedCallback(this)
        // Because the fragment is passed as lifecycle owner, the dispatcher drops the callback on
        // destroy; onDestroy also removes it explicitly.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback!!)

        binding.topbar.setTitleString(title)
        binding.topbar.setBackListener(BackActionHandler(2, this))

        binding.saveLabel.paint.isFakeBoldText = true
        binding.saveLabel.setOnClickListener(ActionClickListener(this, 1))

        binding.copyLabel.paint.isFakeBoldText = true
        binding.copyLabel.setOnClickListener(FragmentClickListener(this, 1))

        // The click areas over the labels: while generating the labels are disabled and a tap
        // only says so.
        binding.saveButton.click { ResultClickCallback(1, this)(it) }
        binding.copyButton.click { AiArticleEventHandler(2, this)(it) }
        binding.reportButton.click(ReportClickListener(4, this))
        binding.retryButton.click { ResultRetryCallback(1, this)(it) }

        // 监听写作结果
        lifecycleScope.launch { collectResultText() }
        // Both collectors run in the fragment's own lifecycleScope, so they keep running until
        // onDestroy, not just while the view exists.
        lifecycleScope.launch { ResultStateCollector(this@ResultFragment).collect() }

        // 监听提取结果
        extractorViewModel.stateLiveData.observe(this, Observer(PageActionHandler(2, this)))

        // 根据类型控制UI
        when (enterType) {
            "function" -> {
                // 调用AI写作接口
                startAiWrite()
            }
            "history" -> {
                handleHistory()
            }
            "extractor" -> {
                // The placeholder is shown before checking for a request, so the fallback path
                // below must turn the editor and buttons back on itself.
                showGenerating()
                // Without an extraction request, the page shows the "historyResult" argument in
                // the editable field instead.
                extractionRequest?.let { startExtraction(it) } ?: run {
                    // 如果传来历史记录，直接展示
                    val historyResult = arguments?.getString("historyResult")
                    binding.inputEdit.setText(historyResult)
                    binding.inputEdit.isEnabled = true
                    setButtonsEnabled(true)
                    // 字数不计换行符
                    binding.wordCountText.text = getString(
                        R.string.result_word_count,
                        historyResult?.count { it != '\n' && it != '\r' }
                    )
                }
            }
        }
    }

    /** 设置按钮是否可用 */
    fun setButtonsEnabled(enabled: Boolean) {
        // Only the labels and the report button are toggled; the save, copy and retry click areas
        // stay enabled.
        binding.saveLabel.isEnabled = enabled
        binding.copyLabel.isEnabled = enabled
        binding.reportButton.isEnabled = enabled
    }

    /** 重置页面状态*/
    fun showGenerating() {
        // The editor and the scroll view swap visibility, so the placeholder text is the only
        // thing shown while work runs.
        binding.inputEdit.isVisible = true
        binding.scrollView.isGone = true
        binding.inputEdit.setText("请稍后...")
        binding.inputEdit.isEnabled = false
        setButtonsEnabled(false)
    }

    /** 处理历史记录*/
    private fun handleHistory(){
        val historyResult = arguments?.getString("historyResult")
        // History mode hides both save views and the copy click area but keeps copyLabel.
        binding.saveButton.isGone = true
        binding.saveLabel.isGone = true
        binding.copyButton.isGone = true
        val set = ConstraintSet()
        // The constraints are cloned from the live layout, copyLabel's start is re-anchored to the
        // container's start, and the result is applied back, so the label is not placed relative
        // to the hidden save views.
        set.clone(binding.bottomButtons)
        set.clear(binding.copyLabel.id, ConstraintSet.START)
        set.connect(binding.copyLabel.id, ConstraintSet.START, binding.bottomButtons.id, ConstraintSet.START)
        set.applyTo(binding.bottomButtons)
        // History text goes to resultText, which getInputText reads for this type.
        binding.resultText.text = historyResult
        // 字数不计换行符
        binding.wordCountText.text = getString(
            R.string.result_word_count,
            historyResult?.count { it != '\n' && it != '\r' }
        )
    }

    /** 显示失败页面
     * @param show true显示失败页面，false隐藏
     */
    fun showFailView(show: Boolean) {
        binding.failView.isVisible = show
        binding.retryButton.isVisible = show
    }

    /** 获取文本内容（根据类型区分） */
    fun getInputText(): String {
        // For extraction the editable field is read, so any edits the user made are included.
        return if (enterType == "extractor") {
            binding.inputEdit.text.toString()
        } else {
            binding.resultText.text.toString()
        }
    }


    /** 处理返回操作
     * 业务逻辑：
     * - AI写作：如果正在写作，弹框提示；否则返回
     * - 历史记录：直接返回
     * - 提炼器：如果正在提炼，弹框提示；否则返回
     */
    fun handleBackAction() {
        when (enterType) {
            "function" -> {
                // AI写作：检查是否正在写作
                val isGenerating = writeViewModel.uiStateFlow.value is LoadState.Loading
                if (isGenerating) {
                    // 正在生成，弹框提示
                    ClearContentDialog(
                        context = requireContext(),
                        onConfirm = {
                            // 取消写作
                            writeViewModel.cancelWriting()
                            findNavController().popBackStack()
                        },
                        onCancel = null
                    ).apply {
                        setTitleText(requireContext().getString(R.string.dialog_title_hint))
                        setMessage(requireContext().getString(R.string.dialog_clear_generating_text))
                        setConfirmText(requireContext().getString(R.string.str_done))
                        setCancelText(requireContext().getString(R.string.str_cancel))
                        show()
                    }
                } else {
                    // 没有生成，直接返回
                    findNavController().popBackStack()
                }
            }
            "history" -> {
                // 历史记录：直接返回
                findNavController().popBackStack()
            }
            "extractor" -> {
                // 提炼器：检查是否正在提炼
                val isExtracting = extractorViewModel.stateLiveData.value == TranscribeViewModel.UiState.Loading
                if (isExtracting) {
                    // 正在提炼，弹框提示
                    ClearContentDialog(
                        context = requireContext(),
                        onConfirm = ExtractorConfirmListener(1, this),
                        onCancel = DismissAction(1)
                    ).apply {
                        val context = requireContext()
                        setTitleText(context.getString(R.string.dialog_title_hint))
                        setMessage(getString(R.string.dialog_intercept_extractor_job))
                        setConfirmText(context.getString(R.string.str_done))
                        setCancelText(context.getString(R.string.str_cancel))
                        show()
                    }
                } else {
                    // 没有提炼，直接返回
                    findNavController().popBackStack()
                }
            }
            else -> findNavController().popBackStack()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        activity?.clear()
        // Removes the back callback registered in initView.
        backPressedCallback?.remove()
    }

    // -----------------------------------------------------------------------------------------
    //  AI写作 (调用接口)
    // -----------------------------------------------------------------------------------------
    fun startAiWrite() {
        // The request is read here, not in initView, and is kept in the field.
        aiWriteRequest = arguments?.getParcelable("aiWriteRequest")
        aiWriteRequest?.let { request ->
            val updatedRequest = request.copy(supportRetry = true)
            // The first start is marked as not a retry.
            writeViewModel.startWriting(updatedRequest, isRetry = false)
        } ?: run {
            // 如果没有传递请求对象，显示错误提示
            binding.resultText.text = "没有收到写作请求"
            // Without a request, this error text replaces the count and no writing starts.
            binding.wordCountText.text = "错误"
        }
    }

    // -----------------------------------------------------------------------------------------
    //  提炼器 (链接/文件)
    // -----------------------------------------------------------------------------------------
    fun startExtraction(request: ExtractionRequest) {
        // If the matching link or path is null, nothing starts and the placeholder stays up with
        // the buttons disabled.
        when (request.type) {
            ExtractionRequest.ExtractionType.VIDEO_LINK -> {
                request.videoLink?.let { url ->
                    val viewModel = extractorViewModel
                    // Earlier work is cancelled first. The progress fields and currentResult are
                    // then reset, so the new run does not begin from the previous run's state.
                    viewModel.cancelAll()
                    // 清空上一次的解析状态
                    val useCase = viewModel.useCase
                    val progress = useCase.progress
                    progress.completed = false
                    progress.partialText = null
                    progress.errorMessage = null
                    useCase.currentResult = null
                    // The job is launched in the view model's scope and stored in transcribeJob,
                    // so it is not tied to the fragment's lifecycleScope.
                    viewModel.transcribeJob = viewModel.viewModelScope.launch(block = VideoParseTask(viewModel, url, null))
                }
            }
            ExtractionRequest.ExtractionType.LOCAL_FILE -> {
                request.filePath?.let { path ->
                    // 1. 将路径封装为 FileInfo
                    val fileName = path.substringAfterLast("/").ifEmpty { "未知文件" }
                    val fileInfo = TranscribeViewModel.FileInfo(
                        path = path,
                        displayName = fileName
                    )
                    // The file info is stored on the view model first and then read back below, so
                    // the run uses the stored value.
                    extractorViewModel.fileInfo.value = fileInfo
                    // 2. 触发 ViewModel 逻辑开始提炼
                    val viewModel = extractorViewModel
                    viewModel.fileInfo.value?.let { info ->
                        viewModel.cancelAll()
                        // 清空上一次的解析状态
                        val useCase = viewModel.useCase
                        val progress = useCase.progress
                        progress.completed = false
                        progress.partialText = null
                        progress.errorMessage = null
                        useCase.currentResult = null
                        // Same reset sequence as the video branch, then file processing is
                        // launched and its job is stored in transcribeJob.
                        viewModel.transcribeJob = viewModel.viewModelScope.launch(block = FileProcessLambda(viewModel, info, null))
                    }
                }
            }
        }
    }
}
