/*
 * Reads Alipay's auth result map into its status, its memo and the key=value pairs of its result
 * string. A null map leaves every field null.
 */
package com.tools.pay.entity

/** Alipay's auth answer: resultStatus 9000 with resultCode 200 carries the auth code. */
class AliAuthResult(map: Map<String, String>?, removeBrackets: Boolean) {
    val resultStatus: String? = map?.get("resultStatus")
    val memo: String? = map?.get("memo")
    /**
     * For example, result_code="200"&auth_code="abc" with removeBrackets set gives 200 and abc.
     * Pieces without '=' are dropped, and each value is what follows the first '='.
     */
    private val fields: Map<String, String> = map?.get("result").orEmpty().split('&').filter { '=' in it }
        .associate { it.substringBefore('=') to it.substringAfter('=').let { v -> if (removeBrackets) v.trim('"') else v } }
    val resultCode: String? = fields["result_code"]
    val authCode: String? = fields["auth_code"]

    override fun toString() = "resultStatus=$resultStatus resultCode=$resultCode memo=$memo"
}
