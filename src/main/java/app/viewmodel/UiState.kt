/*
 * Holds either an `AiWriteRequest` on success or a failure reason string.
 */
package app.viewmodel

import com.draritia.genie.data.model.request.AiWriteRequest

sealed class UiState {
    data class Success(val aiWriteRequest: AiWriteRequest) : UiState()
    data class Failure(val errorReason: String) : UiState()
}
