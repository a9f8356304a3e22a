/*
 * A response counts as successful only when its message is present and carries code 200; a missing
 * message means failure.
 */
package com.tools.pay.net

/** The pay server's envelope: {"message":{"code","messageInfo","serverTime"},"result":T}. */
class BaseResponse<T>(val message: Message? = null, val result: T? = null) {
    class Message(val code: Int = 0, val messageInfo: String? = null, val serverTime: Long? = null) {
        fun isSuccess(): Boolean = code == 200
    }

    fun isSuccess(): Boolean = message?.isSuccess() == true
}
