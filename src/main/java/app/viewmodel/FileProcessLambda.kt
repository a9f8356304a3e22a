/*
 * Runs one file through the transcription flow and reports the outcome through the view model's UI
 * state. It first sets Loading and checks that the path exists. A FileInfo with a blank name has
 * its audio extracted by the repository, and that audio file replaces the source. The job's
 * cancellation is checked before each long step. The resulting file is then handed to
 * transcribeFile. Any exception is turned into Cancelled, a network code or the unknown code,
 * based only on its message text.
 */
package app.viewmodel

import app.media.AudioFileInfo
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

internal class FileProcessLambda(private val viewModel: TranscribeViewModel, private val fileInfo: TranscribeViewModel.FileInfo, completion: Continuation<Unit>? = null) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        try {
            // Loading is set with .value, so invoke must start on the main thread; every later
            // state write in this class uses postValue.
            viewModel._uiState.value = TranscribeViewModel.UiState.Loading
            var source = File(fileInfo.path)
            if (!source.exists()) {
                viewModel.handleError(TranscribeViewModel.ERROR_STEP_10_FILE_NOT_FOUND)
                return
            }
            // A blank name sends the file through audio extraction first. A non-blank name passes
            // the path to transcription unchanged.
            if (fileInfo.name.isBlank()) {
                // 检查是否已取消
                if (viewModel.transcribeJob?.isCancelled == true) {
                    viewModel._uiState.postValue(TranscribeViewModel.UiState.Cancelled)
                    return
                }
                val audioFileResult = viewModel.videoExtractRepository.extractAudio(source)
                // A failed extraction whose message contains "已取消" becomes Cancelled. Any other
                // failure becomes ERROR_STEP_EXTRACT_AUDIO (3) and carries the exception.
                audioFileResult.exceptionOrNull()?.let {
                    val message = it.message
                    if (message?.contains("已取消") == true) {
                        viewModel._uiState.postValue(TranscribeViewModel.UiState.Cancelled)
                        return
                    }
                    viewModel.handleError(TranscribeViewModel.ERROR_STEP_EXTRACT_AUDIO, error = it)
                    return
                }
                val audioFile = audioFileResult.getOrThrow()
                source = audioFile.file
            }
            // 检查是否已取消
            if (viewModel.transcribeJob?.isCancelled == true) {
                viewModel._uiState.postValue(TranscribeViewModel.UiState.Cancelled)
                return
            }
            // transcribeFile catches its own Exceptions, so the handler below mainly sees failures
            // from the steps above this call.
            viewModel.transcribeFile(audioFileInfo = AudioFileInfo(file = source))
        } catch (e: Exception) {
            // No CancellationException type check is made here. A cancellation whose message lacks
            // these words is reported as code 9 or 11, not Cancelled.
            val message = e.message
            if (message?.contains("已取消") == true) {
                viewModel._uiState.value = TranscribeViewModel.UiState.Cancelled
            } else if (message?.contains("网络") == true || message?.contains("network") == true) {
                viewModel.handleError(TranscribeViewModel.ERROR_STEP_9_NETWORK_ERROR, error = e)
            } else {
                viewModel.handleError(TranscribeViewModel.ERROR_STEP_11_UNKNOWN, error = e)
            }
        }
    }
}
