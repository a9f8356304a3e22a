package com.tools.pay

/** Alipay's pay answer: resultStatus 9000 paid, 8000 confirming, 6001 cancelled, others failed. */
class AliPayResult(map: Map<String, String>?) {
    /**
     * A missing or non-numeric resultStatus reads as 0, which counts as failed.
     */
    val resultStatus: Int = map?.get("resultStatus")?.toIntOrNull() ?: 0
    val payCode: String? = map?.get("payCode")
    val result: String? = map?.get("result")
    val memo: String? = map?.get("memo")

    override fun toString() = "resultStatus=$resultStatus payCode=$payCode memo=$memo result=$result"
}
