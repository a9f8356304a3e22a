package app.subscribe.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import com.common.pay.ui.SubMultiProductsFragment

class CollectProductsLambda(
    private val fragment: SubMultiProductsFragment,
) {
    /**
     * Collection follows the fragment lifecycle, pausing below CREATED.
     */
    suspend operator fun invoke() {
        val viewModel = fragment.viewModel
        a4.g_2.a(
            a4.g_2.d(
                viewModel.state.flowWithLifecycle(
                    fragment.lifecycle,
                    Lifecycle.State.CREATED
                )
            ), 2
        )
            .collect {
                // Both a successful user query and idle redraw the screen; all other actions are
                // ignored.
                when (it) {
                    is SubscribeViewModel.SubscribeAction.QueryUserInfoSuccessAction -> {
                        fragment.refreshUi()
                    }

                    is SubscribeViewModel.SubscribeAction.IdleAction -> {
                        fragment.refreshUi()
                    }

                    else -> Unit
                }
            }
    }
}
