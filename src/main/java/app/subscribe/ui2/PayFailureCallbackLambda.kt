/*
 * Payment failure callback: shows a toast, refreshes the shown price for the sku, then reports the
 * failure to the fragment's subCallback, if one is set.
 */
package app.subscribe.ui2

import android.widget.Toast
import com.base.subscribe.PaySdkManager
import com.base.subscribe.R
import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.module.product.MultProductFragment
import com.tools.pay.entity.Sku

internal class PayFailureCallbackLambda(
    private val productIndex: Int,
    private val entity: ProductEntity,
    private val fragment: MultProductFragment,
    private val sku: Sku
) : (Sku, Int, String) -> Unit {
    override fun invoke(
        ignored: Sku,
        errorCode: Int,
        errorMsg: String,
    ) {
        var resId: Int = R.string.str_vip_pay_error
        // An errorCode of -2 switches the toast to sub_str_vip_pay_cancel; any other code uses
        // str_vip_pay_error.
        if (errorCode == -2) {
            resId = R.string.sub_str_vip_pay_cancel
        }
        Toast.makeText(fragment.context, resId, Toast.LENGTH_SHORT).show()
        // Uses the constructor's sku; the Sku passed to invoke is ignored.
        PaySdkManager.getShowPrice(sku, NoOpStringCallback)
        fragment.subCallback?.payFailed(
            fragment.mSource,
            entity.createRealPayProductEntity(productIndex),
            errorCode,
            errorMsg
        )
    }
}
