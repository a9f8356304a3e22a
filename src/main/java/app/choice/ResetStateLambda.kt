/*
 * Coroutine block that emits 0 into the view model's aiTransitionState when launched.
 */
package app.choice

import kotlinx.coroutines.CoroutineScope

class ResetStateLambda(private val viewModel: ChatViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.aiTransitionState.emit(0)
    }
}
