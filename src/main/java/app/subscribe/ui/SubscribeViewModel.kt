/*
 * Holds the subscription screen's state as a nullable StateFlow of SubscribeAction that starts at
 * null. The flow is exposed read-only, and mutableState stays internal for writers in this module.
 * The companion starts a status refresh in the view model's scope and passes whether Huawei pay is
 * supported.
 */
package app.subscribe.ui

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.base.subscribe.PaySdkManager
import com.tools.pay.entity.SubscribeInfo
import com.tools.pay.entity.User

class SubscribeViewModel : ViewModel() {

    sealed class SubscribeAction {

        class IdleAction : SubscribeAction() {
            /**
             * IdleAction is a plain class, so equality is by identity. Each new instance therefore
             * counts as a new value for the flow.
             */
            private val time = System.currentTimeMillis()
        }


        data class QueryUserInfoSuccessAction(
            val userInfo: User?,
            private val subscribeInfo: SubscribeInfo?,
            private val time: Int = System.currentTimeMillis().toInt()
        ) : SubscribeAction()
    }

    internal val mutableState = MutableStateFlow<SubscribeAction?>(null)
    val state = mutableState.asStateFlow()

    companion object {
        /**
         * 查询订阅状态
         */
        fun launchHuaweiCheck(fragment: SubscribeViewModel) {
            val isHuaweiPay = PaySdkManager.isSupportHuaweiPay()
            // The refresher runs until it finishes or the view model is cleared.
            fragment.viewModelScope.launch { SubscribeStatusRefresher(isHuaweiPay, fragment)() }
        }
    }
}
