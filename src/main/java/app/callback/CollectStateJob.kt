/*
 * Keeps the home fragment's view in step with its view model's AI write state: run collects
 * uiState and hands each state to a nested collector, which scrolls, shows the keyboard, resets
 * the selected mode or toggles the welcome layout on the shared owner fragment.
 */
package app.callback

import android.view.View
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import app.chat2.ChatViewModel.AiWriteState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class CollectStateJob(private val owner: SingleHomeFragment)
{

    suspend fun run(scope: CoroutineScope)
    {
        // With no view model nothing is collected and the call returns at once; it is not retried.
        val viewModel = owner.viewModel ?: return
        // collect suspends this coroutine for as long as the flow keeps emitting, so run only
        // returns when collection ends or is cancelled.
        viewModel.uiState.collect(StateFlowCollector(owner))
    }

    class StateFlowCollector(private val owner: SingleHomeFragment) : FlowCollector<AiWriteState>
    {
        override suspend fun emit(value: AiWriteState)
        {
            handleState(value)
        }

        suspend fun handleState(state: AiWriteState)
        {
            when (state)
            {
                is AiWriteState.Content ->
                {
                    owner.scrollToLastMessage(state.chatContent)
                    if (state.showKeyboard)
                    {
                        // If keyboard should be shown
                        owner.fragment.activity?.let { activity ->
                            val controller = WindowCompat.getInsetsController(activity.window, activity.window.decorView)
                            // Skipped silently when the fragment has no activity, since the insets
                            // controller needs its window.
                            controller.show(WindowInsetsCompat.Type.ime())
                        }
                    }
                }

                is AiWriteState.Idle ->
                {
                    owner.activityViewModel?.selectedMode?.value = 0
                }

                is AiWriteState.Hidden ->
                {
                    owner.binding.welcomeLayout.visibility = View.GONE
                    owner.activityViewModel?.selectedMode?.value = 0
                }

                is AiWriteState.Refresh ->
                {
                    owner.updateWelcomeVisibility()
                }
            }
        }
    }
}
