/*
 * Turns an OkHttp async reply into the value a suspended coroutine waits for: the body is parsed
 * as BaseResponse<AlipayAuthInfo> and its result resumes the continuation. A network failure,
 * non-2xx status, empty body or parse error resumes it with null instead of an exception.
 */
package com.tools.pay

import kotlinx.coroutines.CancellableContinuation
import com.google.gson.reflect.TypeToken
import com.tools.pay.entity.AlipayAuthInfo
import com.tools.pay.net.BaseResponse
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

internal class AlipayAuthCallback(private val continuation: CancellableContinuation<AlipayAuthInfo?>) : Callback {

    override fun onFailure(call: Call, e: IOException) {
        e.printStackTrace()
        // Resuming only while active leaves an already cancelled continuation alone when the call
        // finishes late.
        if (continuation.isActive) {
            continuation.resumeWith(Result.success(null))
        }
    }

    override fun onResponse(call: Call, response: Response) {
        val contents = if (response.isSuccessful) response.body?.string() ?: "" else ""
        var result: AlipayAuthInfo? = null
        if (contents.isNotEmpty()) {
            try {
                val res: BaseResponse<AlipayAuthInfo>? =
                    GsonHolder.gson().fromJson(contents, AlipayAuthInfoToken().type)
                val r = res?.result
                if (r is AlipayAuthInfo) {
                    result = r
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        if (continuation.isActive) {
            continuation.resumeWith(Result.success(result))
        }
    }

    /**
     * The subclass keeps the generic argument at runtime, so Gson builds AlipayAuthInfo rather
     * than a map.
     */
    class AlipayAuthInfoToken : TypeToken<BaseResponse<AlipayAuthInfo>>()
}
