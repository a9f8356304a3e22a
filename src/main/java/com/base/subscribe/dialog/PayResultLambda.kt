/*
 * Invoked on a failed payment, it shows a short toast and then passes the code and message to the
 * dialog's subCallback, if one is set.
 */
package com.base.subscribe.dialog

import android.widget.Toast
import com.base.subscribe.R
import com.base.subscribe.bean.ProductEntity
import com.tools.pay.entity.Sku

internal class PayResultLambda(
    private val payType: Int,
    private val product: ProductEntity,
    private val dialog: BaseSubDialog
) : (Sku, Int, String) -> Unit {
    override fun invoke(sku: Sku, code: Int, errMsg: String) {
        val errCode = code
        // Only code -2 shows the cancel text; any other code shows the generic error.
        val messageResId = if (errCode == -2) {
            R.string.sub_str_vip_pay_cancel
        } else {
            R.string.str_vip_pay_error
        }
        Toast.makeText(
            dialog.context,
            messageResId, Toast.LENGTH_SHORT
        ).show()
        dialog.subCallback?.payFailed(
            product.createRealPayProductEntity(
                payType
            ), code, errMsg
        )
    }
}
