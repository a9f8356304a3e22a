/*
 * Gson model of an order's payment status code.
 */
package com.tools.pay.entity

import com.google.gson.annotations.SerializedName as ClearDialogListener

class PayOrderStatus {

    companion object {
        const val PAY_ORDER_SUCCESS = 1 // 支付成功
        const val PAY_ORDER_FAIL = 2 // 支付失败
    }

    @ClearDialogListener("status")
    var status: Int = 0

    /**
     * Only 1 counts as success; the default 0 and the fail value 2 both give false.
     */
    val isPaySuccess: Boolean
        get() = this.status == PAY_ORDER_SUCCESS

}
