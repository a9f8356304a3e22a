/*
 * Refreshes subscription state into the view model. It fetches the user, then queries subscription
 * info with code 5 for retention or 1 otherwise, and publishes a QueryUserInfoSuccessAction. A
 * missing user or any exception publishes IdleAction instead.
 */
package app.subscribe.ui

import app.billing.PayUtils2
import app.subscribe.ui2.Logger2.log
import com.tools.pay.PaySdk

internal class SubscribeStatusRefresher(
    private val isRetention: Boolean,
    private val viewModel: SubscribeViewModel
) {
    suspend operator fun invoke() {
        try {
            val user = PayUtils2.fetchUser()
            // With no user there is nothing to query, so the state resets to idle and no query
            // runs.
            if (user == null) {
                viewModel.mutableState.value = SubscribeViewModel.SubscribeAction.IdleAction()
                return
            }
            val info = if (isRetention) {
                PaySdk.querySubscribeInfo(5)
            } else {
                PaySdk.querySubscribeInfo(1)
            }
            // If the query returns null, the renewal status in these logs prints as null.
            log("BingronSettingVM", "refresh before:$user${info?.renewalStatus}")
            viewModel.mutableState.value =
                SubscribeViewModel.SubscribeAction.QueryUserInfoSuccessAction(
                    user,
                    info
                )
            log("BingronSettingVM", "refresh after:$user${info?.renewalStatus}")
        } catch (ex: Exception) {
            viewModel.mutableState.value = SubscribeViewModel.SubscribeAction.IdleAction()
        }
    }
}
