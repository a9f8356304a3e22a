/*
 * Collects the view model's state while the fragment's lifecycle is at least CREATED. It drops
 * consecutive equal values, buffers up to two pending ones, and refreshes the user info on an idle
 * or a user-info-success action. Null and other states are ignored.
 */
package app.subscribe.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.distinctUntilChanged
import com.common.pay.ui.SubMultiProductsFragment

class CollectProductsLambda(
    private val fragment: SubMultiProductsFragment,
) {
    suspend operator fun invoke() {
        val viewModel = fragment.viewModel
        viewModel.state.flowWithLifecycle(
                    fragment.lifecycle,
                    Lifecycle.State.CREATED
                ).distinctUntilChanged().buffer(2)
            .collect {
                when (it) {
                    is SubscribeViewModel.SubscribeAction.QueryUserInfoSuccessAction -> {
                        fragment.refreshUserInfo()
                    }

                    is SubscribeViewModel.SubscribeAction.IdleAction -> {
                        fragment.refreshUserInfo()
                    }

                    else -> Unit
                }
            }
    }
}
