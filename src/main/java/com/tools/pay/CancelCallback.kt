/*
 * Turns an enqueued OkHttp call into the result of a suspended coroutine. The coroutine is resumed
 * once, either from onFailure or from onResponse.
 */
package com.tools.pay

import com.google.gson.reflect.TypeToken
import com.tools.pay.net.BaseResponse
import com.tools.pay.net.Request
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException
import kotlin.coroutines.resume

/** Resumes with the server's envelope, or null on network error, empty body or bad JSON. */
class CancelCallback<T>(private val continuation: CancellableContinuation<BaseResponse<T>?>) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        // The isActive check skips the resume when the coroutine was already cancelled or resumed.
        if (continuation.isActive) continuation.resume(null)
    }

    override fun onResponse(call: Call, response: Response) {
        val body = Request.getBody(response)
        val result: BaseResponse<T>? = try {
            // An empty body yields null without calling Gson, and any parse exception is caught
            // below and also becomes null.
            if (body.isEmpty()) null else GsonHolder.gson.fromJson(body, object : TypeToken<BaseResponse<Any>>() {}.type)
        } catch (e: Exception) {
            null
        }
        if (continuation.isActive) continuation.resume(result)
    }
}
