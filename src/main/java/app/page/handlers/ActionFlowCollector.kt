/*
 * Collects the view model's user info actions while the fragment is at least created, and
 * refreshes the fragment's user and VIP views on a success or failure result. Only a success also
 * reloads subscribe state, and other action types are ignored.
 */
package app.page.handlers

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import app.viewmodel.SubscribeViewModel
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.distinctUntilChanged

internal class ActionFlowCollector(
    private val fragment: AccountFragment
) {

    suspend fun run() {
        val shared = fragment.getViewModel().userInfo
        val lifecycle = fragment.lifecycle
        // Upstream collection is cancelled when the lifecycle falls below CREATED and restarted
        // when it reaches CREATED again.
        val flow = shared.flowWithLifecycle(lifecycle, Lifecycle.State.CREATED)
        // Consecutive equal actions are dropped, so a repeated result does not refresh the views
        // twice.
        val distinct = flow.distinctUntilChanged()
        // Up to two actions are held while the collector is busy, so upstream can run ahead
        // without suspending.
        val sampled = distinct.buffer(2)
        sampled.collect { action ->
            when (action) {
                is SubscribeViewModel.QueryUserInfoAction.QueryUserInfoSuccessAction -> {
                    AccountFragment.refreshUserInfo(fragment)
                    AccountFragment.refreshVipState(fragment)
                    // Subscribe state is reloaded only after a successful query.
                    fragment.getViewModel().loadSubscribeState()
                }
                is SubscribeViewModel.QueryUserInfoAction.QueryUserInfoFailure -> {
                    AccountFragment.refreshUserInfo(fragment)
                    AccountFragment.refreshVipState(fragment)
                }
                else -> {}
            }
        }
    }
}
