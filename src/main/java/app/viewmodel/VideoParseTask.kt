/*
 * Turns a source URL into a video URL, downloads the video, extracts its audio, and hands the
 * audio to the view model for transcription. `run` sets `Loading` and calls the parse API. Any
 * failed response or missing video URL reports code 1; otherwise the download starts with a
 * `DownloadCallback`. The callback posts progress and, on success, launches `FileSaveTask`, which
 * extracts the audio and calls `transcribeFile`. At every stage, an error whose message contains
 * "已取消" becomes `Cancelled` instead of an error code.
 */
package app.viewmodel

import androidx.lifecycle.viewModelScope
import app.transfer.FileUploader
import com.draritia.genie.data.model.request.VideoParseRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import java.io.File

/**
 * 视频解析并下载任务
 */
internal class VideoParseTask(
    private val viewModel: TranscribeViewModel,
    private val sourceUrl: String,
    completion: Continuation<Unit>? = null
) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope is ignored. This override lets the task be passed wherever a suspend
     * (CoroutineScope) -> Unit is expected.
     */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        try {
            viewModel._uiState.value = TranscribeViewModel.UiState.Loading

            val parseRequest = VideoParseRequest(sourceUrl)

            val parseResponse = viewModel.videoExtractRepository.videoParseApiService.parseVideo(parseRequest)

            if (!parseResponse.raw().isSuccessful) {
                // Only this HTTP failure passes the status code as the third argument; the later
                // code 1 failures pass null.
                viewModel.handleError(1, null, parseResponse.raw().code)
                return
            }

            val body = parseResponse.body()
            if (body == null) {
                viewModel.handleError(1, null, null)
                return
            }

            // `ret` is the service's own result code and is checked separately from the HTTP
            // status.
            if (body.ret != 200) {
                viewModel.handleError(1, null, null)
                return
            }

            val videoUrl = body.result?.videoUrl
            if (videoUrl.isNullOrEmpty()) {
                viewModel.handleError(1, null, null)
                return
            }

            // The millisecond timestamp gives each download its own name, such as video_ followed
            // by the current epoch millis.
            val fileName = "video_${System.currentTimeMillis()}"
            val downloadResult = viewModel.videoExtractRepository.fetchVideoInfo(
                videoUrl, fileName, DownloadCallback(viewModel)
            )

            // A successful result is not used here. The follow-up work starts from
            // `DownloadCallback.onSuccess`.
            downloadResult.onFailure { error ->
                if (error.message?.contains("已取消") == true) {
                    viewModel._uiState.value = TranscribeViewModel.UiState.Cancelled
                } else {
                    viewModel.handleError(2, error, null)
                }
            }

        } catch (e: Exception) {
            // An error is not reported when the state already shows `Cancelled`, so a cancellation
            // is not replaced by an error.
            if (viewModel._uiState.value !is TranscribeViewModel.UiState.Cancelled) {
                // Messages mentioning the network in Chinese or English get code 9; every other
                // exception gets code 11.
                if (e.message?.contains("网络") == true ||
                    e.message?.contains("network") == true
                ) {
                    viewModel.handleError(9, e, null)
                } else {
                    viewModel.handleError(11, e, null)
                }
            }
        }
    }

    /**
     * 下载回调
     */
    internal class DownloadCallback(
        private val viewModel: TranscribeViewModel
    ) : FileUploader.UploadListener {

        override fun onProgress(progress: Int) {
            // `postValue` is used, so this method works when called from any thread.
            viewModel.progress.postValue(progress)
        }

        override fun onSuccess(file: File) {
            // The callback is not suspending, so the audio work is launched in `viewModelScope`
            // and is tied to that scope's lifetime.
            viewModel.viewModelScope.launch {
                FileSaveTask(viewModel, file).run()
            }
        }

        override fun onError(error: String) {
            if (error.contains("已取消")) {
                viewModel._uiState.postValue(TranscribeViewModel.UiState.Cancelled)
            } else {
                // The error text is wrapped in a `RuntimeException` so `handleError` receives a
                // throwable, as it does for the download result.
                viewModel.handleError(2, RuntimeException(error), null)
            }
        }

        /**
         * 文件下载完成后的处理任务：提取音频并转写
         */
        internal class FileSaveTask(
            private val viewModel: TranscribeViewModel,
            private val file: File
        ) {
            suspend fun run() {
                try {
                    // This check stops before audio extraction if the transcribe job was already
                    // cancelled.
                    if (viewModel.transcribeJob?.isCancelled == true) {
                        viewModel._uiState.postValue(TranscribeViewModel.UiState.Cancelled)
                        return
                    }

                    val audioResult = viewModel.videoExtractRepository.extractAudio(file)

                    // `onFailure` and `onSuccess` are chained on the same `Result`, so exactly one
                    // branch runs.
                    audioResult.onFailure { error ->
                        if (error.message?.contains("已取消") == true) {
                            viewModel._uiState.postValue(TranscribeViewModel.UiState.Cancelled)
                        } else {
                            viewModel.handleError(3, error, null)
                        }
                    }.onSuccess { audioFile ->
                        viewModel.transcribeFile(audioFile)
                    }
                } catch (e: Exception) {
                    // A thrown exception carrying the cancellation marker is treated like a
                    // cancelled result; anything else reports code 11.
                    if (e.message?.contains("已取消") == true) {
                        viewModel._uiState.postValue(TranscribeViewModel.UiState.Cancelled)
                    } else {
                        viewModel.handleError(11, e, null)
                    }
                }
            }
        }
    }
}
