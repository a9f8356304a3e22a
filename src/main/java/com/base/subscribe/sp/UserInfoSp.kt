/*
 * Stores the user profile as Gson JSON under a single key, along with a separate third-party
 * payment user id. An empty stored string means "no user", so saving null and then reading gives
 * null back.
 */
package com.base.subscribe.sp

import com.base.subscribe.bean.UserInfo
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import kotlin.Lazy

import app.subscribe.ui2.Logger2
import app.subscribe.ui2.UserInfoSpFactory

class UserInfoSp : BaseSharePrefs() {

    companion object {
        @JvmField
        val lazyInstance: Lazy<UserInfoSp> = lazy(UserInfoSpFactory.instance)
    }

    override fun getSPName() = "user_sp"

    fun saveUserInfo(userInfo: UserInfo?) {
        // The profile is serialized once for this log line and again for storage. Both calls turn
        // null into "".
        Logger2.log("UserInfoSp", "sp-user:${userInfo?.let { com.google.gson.Gson().toJson(it) } ?: ""}")
        putString(
            "key_user_info",
            userInfo?.let { com.google.gson.Gson().toJson(it) } ?: ""
        )
    }

    fun getUserInfo(): UserInfo? {
        val json = getString("key_user_info", "")
        // An empty string comes from a missing key, a null save or an empty save, and all of these
        // read back as null.
        return if (json.isEmpty()) {
            null
        } else {
            com.google.gson.Gson()
                .fromJson<UserInfo>(json, TypeToken.get(UserInfo::class.java).type)
        }
    }

    fun savePaymentThirdPlatformUserId(id: String) {
        putString("paymentThirdPlatformUserId", id)
    }

    fun getPaymentThirdPlatformUserId(): String {
        return getString("paymentThirdPlatformUserId", "")
    }
}
