/*
 * Makes sure registration has happened before a request goes out and repeats the request once if
 * the server reports registration lost. Requests without a Register header first trigger
 * Request.register() under a lock; a reply with message code 300 and info H3015 clears the flag,
 * registers again and resends. The body is buffered into a string and rebuilt so callers can still
 * read it.
 */
package com.tools.pay

import com.tools.pay.net.BaseResponse
import com.tools.pay.net.Request
import com.tools.pay.utils.Logger
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

internal class RegisterRetryInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {

        val request = chain.request()
        val requestBuilder = request.headers.newBuilder()

        // Requests carrying a Register header skip both the registration step and the H3015 check
        // below.
        val hasCommonHeader = request.header("Register") != null
        if (!hasCommonHeader && !PayPrefs.hasRegister) {
            synchronized(this) {
                // Rechecked inside the lock so threads that waited behind the first registration
                // do not register again.
                if (!PayPrefs.hasRegister) {
                    PayPrefs.hasRegister = Request.register()
                }
            }
        }

        val newRequest = request.newBuilder()
            .headers(requestBuilder.build())
            .build()

        val response = chain.proceed(newRequest)
        // 派生一个，原流不能重取
        val body = response.body
        val content = body?.string() ?: ""
        try {
            var isH3015Error = false
            if (!hasCommonHeader && content.isNotEmpty()) {
                val errResponse = GsonHolder.gson().fromJson(content, BaseResponse::class.java)
                if (PayPrefs.hasRegister
                    && errResponse.message?.code == 300
                    && errResponse.message?.messageInfo == "H3015"
                ) {
                    isH3015Error = true
                }
            }
            // The resent response is returned unchecked, so one request is retried at most once.
            if (isH3015Error) {
                PayPrefs.hasRegister = false
                synchronized(this) {
                    Logger.d("H3015, register again")
                    PayPrefs.hasRegister = Request.register()
                }
                Logger.d("start original request again")
                val reRequest = request.newBuilder()
                    .headers(requestBuilder.build())
                    .build()
                return chain.proceed(reRequest)
            }
        } catch (_: Exception) {
        }
        return response.newBuilder().body(content.toResponseBody(body?.contentType()))
            .build()
    }
}
