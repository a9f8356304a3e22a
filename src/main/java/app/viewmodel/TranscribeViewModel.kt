/*
 * Drives audio transcription as a chain of remote calls and exposes the result as LiveData UI
 * states. transcribeFile asks for a presigned upload URL and transfers the file to it. It then
 * creates an ASR task from the returned file URL and launches AsrPollTask in viewModelScope to
 * poll the task. Each failed step returns early through handleError, which posts an ErrorState
 * carrying that step's code. The nullable transcribeJob is checked between steps to stop early.
 * cancelAll cancels that job and the repository's work, and onCleared calls it.
 */
package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.media.AudioFileInfo
import app.repository.VideoRepository
import com.draritia.genie.data.model.request.AsrTranscribeRequest
import com.draritia.genie.data.model.request.FileUploadRequest
import config.AiWriteConfig
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class TranscribeViewModel(
    internal val videoExtractRepository: VideoRepository,
    private val aiWriteConfig: AiWriteConfig,
) : ViewModel() {
    /**
     * Internal so FileProcessLambda can write states. Observers outside the module use the
     * read-only stateLiveData.
     */
    internal val _uiState = MutableLiveData<UiState>()
    val progress = MutableLiveData<Int>()
    /**
     * When this is null, every `transcribeJob?.isCancelled == true` check evaluates to false and
     * the flow continues.
     */
    var transcribeJob: Job? = null
    val fileInfo = MutableLiveData<FileInfo>()
    val stateLiveData: LiveData<UiState> = _uiState

    /** What the result page resets before each run. */
    val useCase = ExtractionUseCase()
    class ExtractionUseCase(val progress: Progress = Progress(), var currentResult: UiState? = null)
    /**
     * A fresh Progress is not completed and has no partial text or error message.
     */
    class Progress(var completed: Boolean = false, var partialText: String? = null, var errorMessage: String? = null)
    init {
        // Setting Idle here gives observers a value as soon as they subscribe.
        _uiState.value = UiState.Idle
    }
    sealed class UiState {
        object Idle : UiState()
        object Loading : UiState()
        data class Success(val content: String) : UiState()
        data class ErrorState(
            val code: Int,
        ) : UiState()

        object Cancelled : UiState()
    }

    /**
     * 转录文件
     */
    suspend fun transcribeFile(
        audioFileInfo: AudioFileInfo,
    ) {
        try {
            // 检查是否已取消
            if (transcribeJob?.isCancelled == true) {
                _uiState.postValue(UiState.Cancelled)
                return
            }
            // ========== 步骤 1：获取上传 URL ==========
            val uploadResponse = videoExtractRepository.mainApiService.uploadFile(FileUploadRequest(audioFileInfo.file.name))
            // Step 1 fails with code 4 in four cases: an HTTP error, a null body, a message code
            // other than 200, or a null or empty presignedUrl. Only the HTTP-error case passes
            // httpCode.
            if (!uploadResponse.isSuccessful) {
                handleError(ERROR_STEP_1_UPLOAD, httpCode = uploadResponse.code())
                return
            }
            val uploadBody =
                uploadResponse.body() ?: run {
                    handleError(ERROR_STEP_1_UPLOAD)
                    return
                }
            if (uploadBody.message.code != 200) {
                handleError(
                    ERROR_STEP_1_UPLOAD,
                )
                return
            }
            val uploadUrl = uploadBody.result?.presignedUrl
            if (uploadUrl.isNullOrEmpty()) {
                handleError(ERROR_STEP_1_UPLOAD)
                return
            }
            // 检查是否已取消
            if (transcribeJob?.isCancelled == true) {
                _uiState.postValue(UiState.Cancelled)
                return
            }
            // ========== 步骤 2：上传音频到云存储 ==========
            val uploadResult =
                videoExtractRepository.transferFile(
                    audioFileInfo.file,
                    uploadUrl,
                )
            // A transfer failure whose message contains the cancellation text becomes Cancelled.
            // Any other failure becomes code 5.
            uploadResult.exceptionOrNull()?.let {
                val message = it.message
                if (message?.contains("已取消") == true) {
                    _uiState.postValue(UiState.Cancelled)
                    return
                }
                handleError(ERROR_STEP_2_UPLOAD_AUDIO, error = it)
                return
            }
            // This cannot throw, because the failure case returned above.
            val fileUrl = uploadResult.getOrThrow()
            // 检查是否已取消
            if (transcribeJob?.isCancelled == true) {
                _uiState.postValue(UiState.Cancelled)
                return
            }
            // ========== 步骤 3：创建 ASR 转录任务 ==========
            val sharedPref = aiWriteConfig.prefs()
            // "long-form" is used both when the key is missing and when it is stored as null.
            val recognizeMode =
                sharedPref.getString(
                    "k_a_s_r_m",
                    "long-form",
                ) ?: "long-form"
            // channels is fixed at 1. The format, sample rate and bit depth come from the
            // AudioFileInfo.
            val Transcription = AsrTranscribeRequest(
                provider = "xunfei",
                audioUrl = fileUrl,
                model = recognizeMode,
                audioFormat = audioFileInfo.audioFormat,
                sampleRate = audioFileInfo.sampleRate,
                bitDepth = audioFileInfo.bitDepth,
                channels = 1
            )
            val transcribeResponse =
                videoExtractRepository.mainApiService.transcribeAudio(
                    Transcription,
                )
            if (!transcribeResponse.isSuccessful) {
                handleError(ERROR_STEP_3_CREATE_TASK, httpCode = transcribeResponse.code())
                return
            }
            val transcribeBody =
                transcribeResponse.body() ?: run {
                    handleError(ERROR_STEP_3_CREATE_TASK)
                    return
                }
            if (transcribeBody.message.code != 200) {
                handleError(
                    ERROR_STEP_3_CREATE_TASK,
                )
                return
            }
            // A response that succeeds but has no result or id is treated as a step-3 failure
            // (code 6).
            val taskId = transcribeBody.result?.id
            if (taskId == null) {
                handleError(ERROR_STEP_3_CREATE_TASK)
                return
            }
            // ========== 步骤 4：轮询任务结果 ==========
            val job =
                viewModelScope.launch {
                    AsrPollTask(this@TranscribeViewModel, taskId).run()
                }
            // The polling Job is kept on the repository as cachedResult, not in transcribeJob.
            videoExtractRepository.cachedResult = job
        } catch (e: Exception) {
            // A coroutine cancellation means cancelled; other exceptions are classified by message
            // text: "已取消" means cancelled, "网络" or "network" gives code 9, and anything else gives code 11.
            val message = e.message
            if (e is CancellationException || message?.contains("已取消") == true) {
                _uiState.postValue(UiState.Cancelled)
            } else if (message?.contains("网络") == true || message?.contains("network") == true) {
                handleError(ERROR_STEP_9_NETWORK_ERROR, error = e)
            } else {
                handleError(ERROR_STEP_11_UNKNOWN, error = e)
            }
        }
    }

    /**
     * 统一的错误处理
     */
    internal fun handleError(
        stepCode: Int,
        error: Throwable? = null,
        httpCode: Int? = null,

    ) {
        // postValue makes this callable from any thread. Only stepCode reaches the posted state;
        // error and httpCode do not appear in it.
        _uiState.postValue(
            UiState.ErrorState(
                code = stepCode,
            ),
        )
    }

    /**
     * 文件信息数据类
     */
    data class FileInfo(
        val path: String,
        val name: String = "",
        val size: Long = 0,
        val displayName: String = name,
    )

    /**
     * 取消所有操作
     */
    fun cancelAll() {
        // 取消 Coroutine Job
        transcribeJob?.cancel()
        /**
         * After this, the step checks read null and treat it as not cancelled.
         */
        transcribeJob = null

        // 调用 Repository 的 cancel() 中止文件传输及已缓存的任务
        videoExtractRepository.cancel()

        // 更新 UI 状态（仅当状态为加载中时）
        if (_uiState.value == UiState.Loading) {
            // This uses .value, so cancelAll must run on the main thread. Idle, Success and
            // ErrorState are left unchanged; for example, a finished Success stays on screen.
            _uiState.value = UiState.Cancelled
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Destroying the ViewModel stops the job and the repository's transfers through the same
        // path as a user cancel.
        cancelAll()
    }

    /**
     * Codes used in the shown code: 3 for audio extraction, 4–6 for transcribeFile steps 1–3, 9
     * for network messages, 10 for a missing file and 11 for anything else.
     */
    companion object {
        // 错误步骤代码
        internal const val ERROR_STEP_EXTRACT_AUDIO = 3
        private const val ERROR_STEP_1_UPLOAD = 4
        private const val ERROR_STEP_2_UPLOAD_AUDIO = 5
        private const val ERROR_STEP_3_CREATE_TASK = 6
        internal const val ERROR_STEP_9_NETWORK_ERROR = 9
        internal const val ERROR_STEP_10_FILE_NOT_FOUND = 10
        internal const val ERROR_STEP_11_UNKNOWN = 11
    }
}
