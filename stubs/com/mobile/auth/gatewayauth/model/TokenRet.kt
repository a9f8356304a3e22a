/* Stand-in for the Aliyun number-auth SDK's token result (code, msg, token), read from the SDK's JSON. */
package com.mobile.auth.gatewayauth.model

import org.json.JSONObject

class TokenRet {
    var code: String? = null
    var msg: String? = null
    var token: String? = null

    fun toJsonString(): String = JSONObject().put("code", code).put("msg", msg).put("token", token).toString()

    companion object {
        @JvmStatic
        fun fromJson(json: String): TokenRet {
            val o = JSONObject(json)
            return TokenRet().apply {
                code = o.optString("code")
                msg = o.optString("msg")
                token = if (o.has("token")) o.optString("token") else null
            }
        }
    }
}
