/*
 * Completes a suspended request for a FunctionalPlanGroup once OkHttp answers, reading a
 * BaseResponse envelope with Gson and passing on its result. The coroutine resumes normally, never
 * with an exception: with the parsed group on success, or with null after a network error, an HTTP
 * error status, an empty body or a parse failure.
 */
package com.tools.pay

import kotlinx.coroutines.CancellableContinuation
import com.google.gson.reflect.TypeToken
import com.tools.pay.entity.FunctionalPlanGroup
import com.tools.pay.net.BaseResponse
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

internal class FunctionalPlanGroupCallback(private val continuation: CancellableContinuation<FunctionalPlanGroup?>) :
    Callback {

    override fun onFailure(call: Call, e: IOException) {
        e.printStackTrace()
        // Skipped once the coroutine is cancelled, so no resume reaches a continuation that no
        // longer waits.
        if (continuation.isActive) {
            continuation.resumeWith(Result.success(null))
        }
    }

    override fun onResponse(call: Call, response: Response) {
        val contents = if (response.isSuccessful) response.body?.string() ?: "" else ""
        var result: FunctionalPlanGroup? = null
        if (contents.isNotEmpty()) {
            try {
                val res: BaseResponse<FunctionalPlanGroup>? =
                    GsonHolder.gson().fromJson(contents, FunctionalPlanGroupToken().type)
                val r = res?.result
                if (r is FunctionalPlanGroup) {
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
     * Carries BaseResponse<FunctionalPlanGroup> past erasure so the nested result is built as that
     * class.
     */
    class FunctionalPlanGroupToken : TypeToken<BaseResponse<FunctionalPlanGroup>>()
}
