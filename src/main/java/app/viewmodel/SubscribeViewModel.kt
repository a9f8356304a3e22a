/*
 * Holds subscription state for the UI. userInfo is a read-only view of _userInfo, which
 * refreshUserInfoCoroutine writes. subscribed mirrors PaySdk.isOnSubscribe once loadSubscribeState
 * runs. They start as null and false until a load finishes.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tools.pay.PaySdk
import com.tools.pay.entity.SubscribeInfo
import com.tools.pay.entity.User
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class SubscribeViewModel : ViewModel() {
    internal val _userInfo: MutableStateFlow<QueryUserInfoAction?> = MutableStateFlow<QueryUserInfoAction?>(null)
    val userInfo: StateFlow<QueryUserInfoAction?> = _userInfo.asStateFlow()

    /**
     * setValue runs inside viewModelScope, whose main dispatcher satisfies the LiveData
     * main-thread rule.
     */
    val subscribed: MutableLiveData<Boolean> = MutableLiveData(false)

    fun loadSubscribeState() {
        viewModelScope.launch {
            subscribed.setValue(PaySdk.isOnSubscribe())
        }
    }

    sealed class QueryUserInfoAction() {
        /**
         * Equality of this data class includes time, so a repeated refresh with the same user
         * normally counts as a new value for the StateFlow, which drops equal values. The failure
         * class uses identity equality, so each instance is new.
         */
        data class QueryUserInfoSuccessAction(
            val userInfo: User?, // 用户
            val subscribeInfo: SubscribeInfo?, // 订阅
            val time: Int = System.currentTimeMillis().toInt()
        ) : QueryUserInfoAction()

        class QueryUserInfoFailure(val time: Int = System.currentTimeMillis().toInt()) : QueryUserInfoAction()
    }
}
