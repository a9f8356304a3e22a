/*
 * Handles a failed payment by showing a cancel or error toast, then passes the product with its
 * position, the code and the message on to the helper's callback.
 */
package com.base.subscribe.helper

import android.app.Activity
import android.widget.Toast
import com.base.subscribe.R
import com.base.subscribe.bean.ProductEntity
import com.tools.pay.entity.Sku

//支付失败回调
class PayFailureCallback(
    val position: Int,
    val activity: Activity,
    val product: ProductEntity,
    val subBaseHelper: SubBaseHelper
) : (Sku, Int, String) -> Unit{

    override fun invoke(p1: Sku, p2: Int, p3: String) {
        // Code -2 picks the cancel message; every other code shows the generic payment error.
        Toast.makeText(activity,
            if (p2 == -2) R.string.sub_str_vip_pay_cancel else R.string.str_vip_pay_error
            , Toast.LENGTH_SHORT).show()
        subBaseHelper.subCallback?.payFailed(product.createRealPayProductEntity(position), p2, p3)
    }
}
