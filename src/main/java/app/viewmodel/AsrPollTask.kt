/*
 * Polls the speech-recognition query endpoint for one task until it reports a final status, then
 * posts the outcome through the view model. Each round checks `transcribeJob` for cancellation,
 * waits, checks again, and then queries. A "SUCCESS" status posts `Success` with the transcript.
 * "ERROR" or "FAILED" reports code 7. After 30 rounds without a final status, code 8 is reported.
 * The task depends on the view model's `_uiState`, `transcribeJob`, repository and `handleError`.
 */
package app.viewmodel

import kotlinx.coroutines.delay

/**
 * ASR轮询查询任务
 */
internal class AsrPollTask(
    private val viewModel: TranscribeViewModel,
    private val taskId: Long
) {

    suspend fun run() {
        // The waits alone add up to 3×5 s + 27×3 s = 96 s before the task gives up.
        val maxPolls = 30
        var pollCount = 0

        while (pollCount < maxPolls) {
            try {
                // This check runs before the delay, so an already-cancelled job does not spend
                // another wait.
                if (viewModel.transcribeJob?.isCancelled == true) {
                    viewModel._uiState.postValue(TranscribeViewModel.UiState.Cancelled)
                    return
                }

                // The first three polls wait 5000 ms and later polls wait 3000 ms. For example,
                // pollCount 2 waits 5 s and pollCount 3 waits 3 s.
                val delayTime = if (pollCount < 3) 5000L else 3000L
                delay(delayTime)

                // This check repeats because cancellation can happen while the task is suspended
                // in `delay`.
                if (viewModel.transcribeJob?.isCancelled == true) {
                    viewModel._uiState.postValue(TranscribeViewModel.UiState.Cancelled)
                    return
                }

                val queryResponse = viewModel.videoExtractRepository.mainApiService.queryAsr(taskId)

                // A failed HTTP response, a null body, or a message code other than 200 all fall
                // through and use up one poll.
                if (queryResponse.raw().isSuccessful) {
                    val body = queryResponse.body()
                    if (body != null && body.message.code == 200) {
                        val status = body.result

                        // Any other status, or a null result, leaves the `when` so the loop polls
                        // again.
                        when (status?.status) {
                            "SUCCESS" -> {
                                viewModel._uiState.postValue(
                                    TranscribeViewModel.UiState.Success(status.transcriptText)
                                )
                                return
                            }

                            "ERROR", "FAILED" -> {
                                viewModel.handleError(7, null, null)
                                return
                            }
                        }
                    }
                }

                pollCount++

            } catch (e: Exception) {
                // An exception also uses up a poll. Code 8 carries the exception only when it
                // happens on the 30th attempt.
                if (viewModel.transcribeJob?.isCancelled == true) {
                    viewModel._uiState.postValue(TranscribeViewModel.UiState.Cancelled)
                    return
                }

                pollCount++

                if (pollCount >= maxPolls) {
                    viewModel.handleError(8, e, null)
                    return
                }
            }
        }

        // This line is reached when the 30th poll ends normally without a final status.
        viewModel.handleError(8, null, null)
    }
}
