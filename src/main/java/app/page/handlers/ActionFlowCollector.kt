package app.page.handlers

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import app.viewmodel.SubscribeViewModel

internal class ActionFlowCollector(
    private val fragment: AccountFragment
) {

    /**
     * Collects user-info results while the fragment is at least CREATED, refreshing profile and
     * VIP views after each.
     */
    suspend fun run() {
        val shared = fragment.viewModel.userInfo
        val lifecycle = fragment.getLifecycle()
        val flow = shared.flowWithLifecycle(lifecycle, Lifecycle.State.CREATED)
        val distinct = a4.g_2.d(flow)
        val sampled = a4.g_2.a(distinct, 2)
        sampled.collect { action ->
            when (action) {
                is SubscribeViewModel.QueryUserInfoAction.QueryUserInfoSuccessAction -> {
                    fragment.refreshUserProfile()
                    fragment.refreshVipState()
                    // Subscribe state is reloaded only after a successful query.
                    fragment.viewModel.loadSubscribeState()
                }
                is SubscribeViewModel.QueryUserInfoAction.QueryUserInfoFailure -> {
                    fragment.refreshUserProfile()
                    fragment.refreshVipState()
                }
            }
        }
    }
}
