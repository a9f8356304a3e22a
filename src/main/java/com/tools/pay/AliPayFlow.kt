/*
 * Runs an Alipay payment on the IO dispatcher, builds an analytics event name from the SDK's
 * result map, and then reports the outcome to the pending callback on the main thread. pay()
 * carries status between its two phases: the IO block writes it, and the Main block reads it to
 * choose success, cancel or failure.
 */
package com.tools.pay

import android.app.Activity
import com.alipay.sdk.app.PayTask
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.tools.pay.utils.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs one Alipay checkout for a prepared order string, reports an analytics event, then tells
 * PayManager.pendingCallback the outcome exactly once and clears it.
 */
class AliPayFlow(private val activity: Activity, private val orderInfo: String) {
    suspend fun pay() {
        // Stays empty if the SDK call throws before a status is read, because runCatching swallows
        // the error; an empty status then ends in onFail(-1).
        var status = ""
        withContext(Dispatchers.IO) {
            runCatching {
                val alipay = PayTask(activity)
                val result = alipay.payV2(orderInfo, true)
                Logger.d("aliPay result $result")
                val resultStatus = result["resultStatus"] ?: ""
                status = resultStatus
                var params: Map<String, String>? = null
                // "9000" means paid, "6001" means cancelled by the user
                val eventName = when (status) {
                    "9000" -> "pay_ali_suc"
                    "6001" -> "pay_ali_cancel"
                    else -> {
                        // For any other status, the code in the nested response takes priority
                        // over the raw status in the event name. For example, status "4000" with
                        // code "X" gives pay_ali_fail_X, and with no readable code gives
                        // pay_ali_fail_4000.
                        var code = ""
                        var msg = ""
                        try {
                            val json = result["result"]
                            if (json != null) {
                                val r = GsonHolder.gson().fromJson(json, JsonObject::class.java)
                                // A missing or non-object field makes this cast throw; the outer
                                // catch then leaves code empty and params null.
                                val payResp = r.get("alipay_trade_app_pay_response") as JsonObject
                                val codeElement: JsonElement = payResp.get("code")
                                code = try { codeElement.asString } catch (e: Exception) { "" }
                                val msgElement: JsonElement = payResp.get("msg")
                                msg = try { msgElement.asString } catch (e: Exception) { "" }
                                params = mapOf("msg" to msg)
                            }
                        } catch (ignored: Throwable) {
                        }
                        "pay_ali_fail_" + code.ifEmpty { status }
                    }
                }
                Reporter.onEvent(eventName, params)
            }
        }
        withContext(Dispatchers.Main) {
            if (status == "9000") {
                PayManager.pendingCallback?.onSuccess()
            } else if (status == "6001") {
                // -2 means the user cancelled, and -1 covers every other outcome, including an
                // empty status.
                PayManager.pendingCallback?.onFail(-2)
            } else {
                PayManager.pendingCallback?.onFail(-1)
            }
            PayManager.pendingCallback = null
        }
    }
}
