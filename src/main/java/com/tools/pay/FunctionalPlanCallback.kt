/*
 * Adapts an OkHttp Callback to a coroutine awaiting a FunctionalPlan: the JSON body is unwrapped
 * from its BaseResponse envelope and handed to the continuation. Each failure path, from an
 * IOException to malformed JSON, ends in a normal resume with null, so the caller checks for null
 * rather than catching.
 */
package com.tools.pay

import kotlinx.coroutines.CancellableContinuation
import com.google.gson.reflect.TypeToken
import com.tools.pay.entity.FunctionalPlan
import com.tools.pay.net.BaseResponse
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

internal class FunctionalPlanCallback(private val continuation: CancellableContinuation<FunctionalPlan?>) : Callback {

    override fun onFailure(call: Call, e: IOException) {
        e.printStackTrace()
        if (continuation.isActive) {
            continuation.resumeWith(Result.success(null))
        }
    }

    override fun onResponse(call: Call, response: Response) {
        // string() reads the whole body; an unsuccessful status leaves contents empty, which skips
        // parsing and yields null.
        val contents = if (response.isSuccessful) response.body?.string() ?: "" else ""
        var result: FunctionalPlan? = null
        if (contents.isNotEmpty()) {
            try {
                val res: BaseResponse<FunctionalPlan>? =
                    GsonHolder.gson().fromJson(contents, FunctionalPlanToken().type)
                val r = res?.result
                // The type check also drops a missing result field, leaving result null.
                if (r is FunctionalPlan) {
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

    class FunctionalPlanToken : TypeToken<BaseResponse<FunctionalPlan>>()
}
