/*
 * Feeds a PkgConfig fetched over OkHttp back into a suspended coroutine, parsing the body as
 * BaseResponse<PkgConfig> and resuming with its result. An IOException, non-2xx status, empty body
 * or parse exception all resume with null rather than failing the coroutine.
 */
package com.tools.pay

import kotlinx.coroutines.CancellableContinuation
import com.google.gson.reflect.TypeToken
import com.tools.pay.entity.PkgConfig
import com.tools.pay.net.BaseResponse
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

internal class PkgConfigCallback(private val continuation: CancellableContinuation<PkgConfig?>) : Callback {

    override fun onFailure(call: Call, e: IOException) {
        e.printStackTrace()
        // The isActive guard keeps a late failure from resuming a cancelled continuation.
        if (continuation.isActive) {
            continuation.resumeWith(Result.success(null))
        }
    }

    override fun onResponse(call: Call, response: Response) {
        val contents = if (response.isSuccessful) response.body?.string() ?: "" else ""
        var result: PkgConfig? = null
        if (contents.isNotEmpty()) {
            try {
                val res: BaseResponse<PkgConfig>? =
                    GsonHolder.gson().fromJson(contents, PkgConfigToken().type)
                val r = res?.result
                if (r is PkgConfig) {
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
     * Keeps the full generic type so Gson deserializes the result as PkgConfig.
     */
    class PkgConfigToken : TypeToken<BaseResponse<PkgConfig>>()
}
