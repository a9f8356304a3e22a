/*
 * Streams an AI writing request and exposes the result as two state flows: the accumulated answer
 * text and a LoadState. startWriting replaces any running job and collects the repository's chat
 * events. Data events append text, the closed event marks success, and failure events either
 * report an error or set up a resumed request. On an "abort" failure, the finally block relaunches
 * startWriting in retry mode after two seconds. lastEventId is the shared resume point: null means
 * the next run starts with empty text, and non-null means it continues the existing text.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ai.model.LoadState
import app.event.ChatEvent
import app.repository.ChatRepository
import app.domain.WritingUseCase
import app.util.HeaderUtils
import com.draritia.genie.data.model.request.AiWriteRequest
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * AI写作 ViewModel
 */
class AiWriteViewModel constructor(
    val saveWritingUsecase: WritingUseCase,
    private val aiRepository: ChatRepository,
) : ViewModel() {
    
    private var currentJob: Job? = null
    /**
     * Id of the last data event applied; it is cleared on close, on a non-abort failure, on a flow
     * error and by cancelWriting.
     */
    private var lastEventId: Int? = null
    /**
     * Session id (first) and message id (second) from the latest data event, copied into the retry
     * request.
     */
    private var sessionMessageIds: Pair<String, String>? = null

    private val resultText = MutableStateFlow("")

    val resultTextFlow: StateFlow<String> = resultText.asStateFlow()

    // UI状态
    private val uiState = MutableStateFlow<LoadState>(LoadState.Initial)
    val uiStateFlow: StateFlow<LoadState> = uiState.asStateFlow()

    /**
     * The LiveData is created the first time .value is read, as the record-loading extension does.
     */
    val recordsLiveData = lazy { MutableLiveData<List<*>?>() }

    /**
     * 开始写作
     */
    fun startWriting(aiWriteRequest: AiWriteRequest, isRetry: Boolean = false) {
        val newRequest = "Request: ${HeaderUtils.format(aiWriteRequest)}"
        // Captured before currentJob is replaced, so the new coroutine can still wait for the
        // previous one.
        val oldJob = currentJob
        var isAbort = false
        var retryRequest: AiWriteRequest? = null
        currentJob = viewModelScope.launch {
            try {
                if (!isRetry) {
                    // A fresh request waits for the previous job, including its finally block,
                    // before resetting the resume point; a retry keeps lastEventId so the stream
                    // can resume.
                    oldJob?.cancelAndJoin()
                    lastEventId = null
                }
                uiState.value = LoadState.Loading
                // Text is cleared only when there is no resume point, so a retry appends to the
                // partial answer.
                if (lastEventId == null) {
                    resultText.value = ""
                }
                val streamFlow = aiRepository.streamChatResponse(aiWriteRequest, isRetry)
                // Errors thrown by the stream end collection here with an Error state instead of
                // reaching the outer catch.
                val chatFlow = streamFlow.catch { e ->
                    lastEventId = null
                    uiState.value = LoadState.Error("AI写作失败: ${e.message}")
                }
                chatFlow.collect { event ->
                    when (event) {
                        is ChatEvent.ChatStreamOpenEvent -> {
                            val openInfo = "SSEEvent is Open, Job:$currentJob, lastEventId:$lastEventId"
                        }

                        is ChatEvent.ChatStreamDataEvent -> {
                            val messageInfo = "SSEEvent is Message, Job:$currentJob，l:$lastEventId"
                            val currentEventId = event.apiRes.result.eventId
                            // Only a repeat of the immediately preceding id is skipped, so ids 5,
                            // 5, 6 apply events 5 and 6.
                            if (lastEventId == null || currentEventId != lastEventId) {
                                lastEventId = event.apiRes.result.eventId
                                sessionMessageIds = Pair(event.apiRes.result.sessionId, event.apiRes.result.messageId)
                                // Reasoning chunks still update the ids but add no text.
                                if (!event.apiRes.result.isReasoning)
                                    // Only the first chunk is trimmed: " Hello" then " world"
                                    // gives "Hello world".
                                    if (resultText.value.isBlank()) {
                                        resultText.value += event.apiRes.result.data.trim()
                                    } else {
                                        resultText.value += event.apiRes.result.data
                                    }
                            }
                        }

                        is ChatEvent.ChatStreamClosedEvent -> {
                            val closedInfo = "SSEEvent is Closed, Job:$currentJob"
                            uiState.value = LoadState.Success
                            lastEventId = null
                        }

                        is ChatEvent.ChatStreamFailureEvent -> {
                            // A missing cause or message counts as not aborted.
                            isAbort = event.cause?.message?.contains("abort") == true
                            val failureInfo = "SSEEvent is Failure, Job:$currentJob, isAbort:$isAbort"
                            if (isAbort) {
                                // The retry request is only built here and is launched from the
                                // finally block once collection ends.
                                retryRequest = aiWriteRequest.copy(
                                    retryEventId = lastEventId,
                                    sessionId = sessionMessageIds?.first,
                                    messageId = sessionMessageIds?.second
                                )
                                val retryInfo = "SSE isAbort，Retry the request, lastEventID：$lastEventId, request: $retryRequest"
                            } else {
                                lastEventId = null
                                uiState.value = LoadState.Error(event.response?.message ?: "请求错误")
                            }
                        }
                    }
                }

            } catch (e: Exception) {
                // Cancellation is not reported as an error; the finally block picks the state.
                if (e !is CancellationException) {
                    uiState.value = LoadState.Error("操作失败: ${e.message}")
                    e.printStackTrace()
                }
            } finally {
                // Loading with no resume point means the run ended without reaching a final state.
                // With a resume point left by an abort, the state stays Loading through the retry.
                if (uiState.value is LoadState.Loading && lastEventId == null) {
                    uiState.value = LoadState.Canceled
                }
                if (isAbort && retryRequest != null) {
                    // Launched as a separate coroutine because this job is finishing; it waits
                    // 2000 ms, then resumes with isRetry set.
                    viewModelScope.launch {
                        delay(2000)
                        val invokeInfo = "Job:$currentJob's Finally Retry Request is TRUE"
                        startWriting(retryRequest!!, true)
                    }
                }
            }
        }
        // The old job is also cancelled right away. A fresh request's coroutine still waits for it
        // to finish through cancelAndJoin.
        oldJob?.cancel()
        val oldJobInfo = "oldJob:$oldJob is Cancel"
    }

    /**
     * 取消写作: stops the running stream (its job then ends as Canceled) and forgets the event id, so
     * the next request starts a new text.
     */
    fun cancelWriting() {
        currentJob?.cancel()
        currentJob = null
        lastEventId = null
    }
}
