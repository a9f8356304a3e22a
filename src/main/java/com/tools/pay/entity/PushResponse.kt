/*
 * Generic response envelope carrying a ret code, the server time and a nullable result of type T.
 */
package com.tools.pay.entity

import com.google.gson.annotations.SerializedName as ClearDialogListener

class PushResponse<T> {

    @ClearDialogListener("ret")
    var ret: Int = 0

    @ClearDialogListener("serverTime")
    var serverTime: Long = 0

    @ClearDialogListener("result")
    var result: T? = null

}
