/*
 * Payment failure callback that shows a short toast: the cancel message for result code -2 and the
 * generic pay error for every other code. product and errorDetail are unused.
 */
package app.subscribe.ui2

import android.widget.Toast
import com.base.subscribe.R
import com.base.subscribe.module.product.SingleProductFragment
import com.tools.pay.entity.Sku

/**
 * 支付结果Toast
 */
class PayResultToast(
    private val fragment: SingleProductFragment
) : (Sku, Int, String) -> Unit {
    override fun invoke(product: Sku, resultCode: Int, errorDetail: String) {
        // -2 表示用户取消支付
        val resId = if (resultCode == -2) {
            R.string.sub_str_vip_pay_cancel
        } else {
            R.string.str_vip_pay_error
        }
        Toast.makeText(fragment.context, resId, Toast.LENGTH_SHORT).show()
    }
}
