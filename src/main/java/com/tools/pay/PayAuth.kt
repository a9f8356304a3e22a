/*
 * Logs in by posting a JSON body to the user login endpoint and suspending until the network
 * callback resumes the coroutine with the parsed response. On success it notifies PaySdk, fetches
 * the user info and reports it to the listener. Otherwise it picks a localized message and passes
 * it to onError.
 */
package com.tools.pay

import android.net.Uri
import com.tools.pay.net.BaseResponse
import com.tools.pay.net.Request
import kotlinx.coroutines.suspendCancellableCoroutine

object PayAuth {
    const val LOGIN_TYPE_HONOR = 9
    const val LOGIN_TYPE_XIAOMI = 10

    suspend fun login(
        type: Int,
        code: String?,
        body: Map<String, Any>? = null,
        listener: LoginListener?
    ) {
        val url =
            "${Request.getBaseUrl()}/api/v1/user/login?type=$type&thirdPlatformCode=${Uri.encode(code)}"

        // A null body is sent as an empty JSON map.
        val response = suspendCancellableCoroutine<BaseResponse<Any>?> { cancellableContinuation ->
            val request = okhttp3.Request.Builder()
                .url(url)
                .post((body?:mapOf<String, Any>()).toJsonBody())
                .build()

            val call = Request.getClient().newCall(request)
            call.enqueue(CancelCallback(cancellableContinuation))
        }

        if (response != null && response.message?.isSuccess() == true) {
            PaySdk.onLoginSuccess()
            val user = PayCore.instance.fetchUserInfo()
            // If fetchUserInfo returns null, neither onSuccess nor onError is called.
            user?.let { listener?.onSuccess(it) }
        } else {
            // Two specific messageInfo values under code 300 get dedicated messages; anything
            // else, including a null response, gets the generic failure text.
            val msg = if (response?.message?.code == 300 && response.message?.messageInfo == "H3016") {
                PaySdk.context.getString(R.string.pay_sdk_login_conflict)
            } else if (response?.message?.code == 300 && response.message?.messageInfo == "H3017") {
                PaySdk.context.getString(R.string.pay_sdk_login_both_vip)
            }
            else {
                PaySdk.context.getString(R.string.pay_sdk_login_fail)
            }
            // A null response is reported with code -1 and an empty messageInfo.
            listener?.onError(response?.message?.code ?: -1,response?.message?.messageInfo ?: "", msg)
        }
    }
}
