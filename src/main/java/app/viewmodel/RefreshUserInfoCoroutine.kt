/*
 * Fetches the current user and the subscription info, then writes the outcome straight into
 * SubscribeViewModel's internal _userInfo state flow. That field is internal, so this function
 * must stay in the same module. A missing user or any exception publishes a QueryUserInfoFailure.
 * Otherwise both values go into a success action, and subscribeInfo may still be null.
 */
package app.viewmodel

import app.billing.PayUtils2
import com.tools.pay.PaySdk
import com.tools.pay.entity.SubscribeInfo
import com.tools.pay.entity.User

suspend fun refreshUserInfoCoroutine(isSubscribePage: Boolean, viewModel: SubscribeViewModel) {
    try {
        val user: User? = PayUtils2.fetchUser()
        if (user == null) {
            viewModel._userInfo.value = SubscribeViewModel.QueryUserInfoAction.QueryUserInfoFailure()
            return
        }

        // The subscribe page queries with 5; every other caller queries with 1.
        val subscribeInfo: SubscribeInfo? = if (isSubscribePage) {
            PaySdk.querySubscribeInfo(5)
        } else {
            PaySdk.querySubscribeInfo(1)
        }

        Trace.e("BingronSettingVM", "refresh before:$user${subscribeInfo?.renewalStatus}")
        viewModel._userInfo.value =
            SubscribeViewModel.QueryUserInfoAction.QueryUserInfoSuccessAction(
                user,
                subscribeInfo
            )
        Trace.e("BingronSettingVM", "refresh after:$user${subscribeInfo?.renewalStatus}")

    } catch (e: Exception) {
        viewModel._userInfo.value = SubscribeViewModel.QueryUserInfoAction.QueryUserInfoFailure()
    }

}
