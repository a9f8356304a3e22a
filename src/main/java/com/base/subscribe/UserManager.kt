/*
 * UserManager is a singleton that turns PaySdk user data into UserInfo objects, stores them
 * through Sp.userInfoSp and answers VIP questions. A User comes either from PaySdk.queryUser or
 * from PaySdk.userFlow. It is combined with the PaySdk.isOnSubscribe result in createUserInfo and
 * then persisted by parseUserInfo. The callback variants launch on mainScope with the Main
 * dispatcher, and the suspend variants serve coroutine callers. isVip asks PaySdk directly, but
 * isForeverVip and vipExpireTimeTimestamp read stored keys, so they reflect only the last
 * persisted user.
 */
package com.base.subscribe

import androidx.annotation.Keep
import com.base.subscribe.bean.UserInfo
import com.base.subscribe.sp.UserInfoSp
import com.base.subscribe.utils.mainScope
import com.tools.pay.PaySdk
import com.tools.pay.entity.SubscribeInfo
import com.tools.pay.entity.User
import phonelogin.ui.CoroutineErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import prefs.Sp
import app.subscribe.ui2.Logger2
import app.subscribe.ui2.OnErrorCallbackLambda

@Keep
object UserManager {

    private const val TAG = "UserManager"

    fun isLogin() = PaySdk.isLogin()

    /**
     * 观察用户信息流
     */
    suspend fun observerUserFlow(onEnd: ((UserInfo?) -> Unit)? = null) {
        val userFlow = PaySdk.userFlow
        // Each emission goes to updateUserInfo, which launches its own coroutine, so onEnd runs
        // once per emitted value, including null.
        userFlow.collect {
            updateUserInfo(it, onEnd)
        }
    }

    /**
     * 创建 用户信息
     */
    private fun createUserInfo(user: User, isSub: Boolean): UserInfo {
        return UserInfo().apply {
            this.id = user.id
            this.bizId = user.bizId
            this.name = user.name
            this.nickName = user.nickName
            this.avatar = user.avatar
            this.isVip = user.isVip
            this.isForeverVip = user.isForeverVip
            this.vipExpireTimeTimestamp = user.vipExpireTimeTimestamp
            this.paymentThirdPlatformUserId = user.paymentThirdPlatformUserId
            // isRenewal comes from the subscription check passed in as isSub, not from any field
            // of User.
            this.isRenewal = isSub
            this.openId = user.openId
            this.phoneNum = user.phoneNum
        }
    }

    /**
     * 解析用户信息
     */
    private fun parseUserInfo(result: UserInfo) {
        Sp.userInfoSp.saveUserInfo(result)
        // These separate keys are what isForeverVip and vipExpireTimeTimestamp read later, so they
        // must be written together with the full object.
        Sp.userInfoSp.putBoolean("key_vip_state", result.isVip)
        Sp.userInfoSp.putLong("key_vip_finish_at", result.vipExpireTimeTimestamp)
        Sp.userInfoSp.putBoolean("key_is_forever_vip", result.isForeverVip)
        // A null third-platform id is stored as an empty string.
        Sp.userInfoSp.savePaymentThirdPlatformUserId(result.paymentThirdPlatformUserId ?: "")
    }

    /**
     * 获取用户信息
     */
    suspend fun queryUser(): UserInfo? {
        val userInfo = PaySdk.queryUser()
        val isSub = PaySdk.isOnSubscribe()
        Logger2.d(TAG, "userInfo:$userInfo, isSub:$isSub")
        // A null user from PaySdk returns null and writes nothing, so the previously stored values
        // stay as they were.
        val userInfo2 = if (userInfo == null) null else {
            createUserInfo(userInfo, isSub)
        }
        if (userInfo2 != null) {
            parseUserInfo(userInfo2)
        }
        return userInfo2
    }


    /**
     * 获取用户信息
     */
    fun fetchUserInfo(onSuccess: ((UserInfo?) -> Unit)? = null) {
        // The error handler gets no callback, so if queryUser throws, onSuccess is never invoked.
        mainScope.launch(CoroutineErrorHandler(null as ((Throwable) -> Unit)?) + Dispatchers.Main) {
            val userInfo = queryUser()
            onSuccess?.invoke(userInfo)
        }
    }


    /**
     * 退出登录
     */
    suspend fun logout(): Boolean {
        val success = PaySdk.logout()
        if (success) {
            Logger2.i(TAG, "logout success")
            // Storage is cleared only when PaySdk reports success; after a failed logout the
            // stored user remains.
            Sp.userInfoSp.clear()
        } else {
            Logger2.i(TAG, "logout failed")
        }
        return success
    }

    /**
     * 更新用户信息
     */
    fun updateUserInfo(user: User?, onEnd: ((UserInfo?) -> Unit)? = null) {
        mainScope.launch(CoroutineErrorHandler(null as ((Throwable) -> Unit)?) + Dispatchers.Main) {
            // A null user skips the subscription query and leaves storage untouched, and onEnd
            // still receives null.
            val userInfo = if (user == null) null else {
                val isSub = PaySdk.isOnSubscribe()
                createUserInfo(user, isSub).also {
                    parseUserInfo(it)
                }
            }
            onEnd?.invoke(userInfo)
        }
    }

    /**
     * 获取本地用户信息
     */
    fun getLocalUserInfo(): UserInfo? {
        return Sp.userInfoSp.getUserInfo()
    }

    /**
     * 是否是永久会员
     */
    fun isForeverVip(): Boolean {
        return Sp.userInfoSp.getBoolean("key_is_forever_vip", false)
    }

    /**
     * 是否是vip
     */
    fun isVip(): Boolean {
        return PaySdk.isVip()
    }

    /**
     * vip过期时间戳
     */
    fun vipExpireTimeTimestamp(): Long {
        // This returns 0L when nothing has been stored, for example after a successful logout
        // cleared the keys.
        return Sp.userInfoSp.getLong("key_vip_finish_at", 0L)
    }

    /**
     * 是否续订
     */
    fun queryRenewalStatus(callback: ((Boolean) -> Unit)? = null) {
        mainScope.launch(CoroutineErrorHandler(OnErrorCallbackLambda(callback)) + Dispatchers.Main) {
            val value = queryRenewalStatus()
            // This is true only when renewalStatus equals 1; a null SubscribeInfo or any other
            // status gives false.
            callback?.invoke(value?.renewalStatus == 1)
        }
    }

    /**
     * 是否续订
     */
    suspend fun queryRenewalStatus(): SubscribeInfo? {
        return PaySdk.querySubscribeInfo()
    }
}
