package com.callaren.phonelogin.data

/**
 * The login server's answer; message.code 200 is success.
 */
class OneKeyLoginResultBean : Bean {
    var message: Message? = null

    class Message {
        /**
         * Defaults to 0, which is not the success code 200.
         */
        var code: Int = 0
        var messageInfo: String? = null
    }

    override fun toString() = "OneKeyLoginResultBean(code=${message?.code}, messageInfo=${message?.messageInfo})"
}
