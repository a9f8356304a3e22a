/*
 * Lets a coroutine await an enqueued IP-strategy request. onResponse reads the body, parses the
 * server envelope and resumes with its StrategyResult. Network errors and parse errors are printed
 * and become null.
 */
package com.tools.pay

import com.google.gson.reflect.TypeToken
import com.tools.pay.entity.StrategyResult
import com.tools.pay.net.BaseResponse
import com.tools.pay.net.Request
import java.io.IOException
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/**
 * Bridges an OkHttp callback into a suspended call that yields the IP strategy, or null on network
 * error, empty body or bad JSON.
 */
class IpBlackCallback(private val continuation: CancellableContinuation<StrategyResult?>) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        e.printStackTrace()
        if (continuation.isActive) {
            continuation.resume(null)
        }
    }

    override fun onResponse(call: Call, response: Response) {
        val body = Request.getBody(response)
        // Starting from null means every failing path falls through to resume(null).
        var result: StrategyResult? = null
        if (body.isNotEmpty()) {
            try {
                // The anonymous TypeToken subclass keeps the generic argument, so Gson builds a
                // StrategyResult inside the envelope.
                val type = object : TypeToken<BaseResponse<StrategyResult>>() {}.type
                val parsedResponse: BaseResponse<StrategyResult>? = GsonHolder.gson().fromJson(body, type)
                // The is-check also rejects a null result, so result stays null.
                if (parsedResponse?.result is StrategyResult) {
                    result = parsedResponse.result
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Runs after all branches, so the coroutine is resumed exactly once whatever the parse
        // outcome.
        if (continuation.isActive) {
            continuation.resume(result)
        }
    }
}
