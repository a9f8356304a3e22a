/*
 * Lists the states of a loading lifecycle; only Error carries data, a message string.
 */
package app.ai.model

sealed class LoadState {
    data object Initial : LoadState()
    data object Loading : LoadState()
    class Error(val error: String) : LoadState()
    data object Canceled : LoadState()
    data object Success : LoadState()
}
