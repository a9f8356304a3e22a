/*
 * Handles refreshed user info by always hiding the loading indicator and logging the VIP flag.
 * Only a non-null userInfo with isVip true shows the success toast and the success dialog for the
 * stored Sku.
 */
package app.subscribe.ui2

import android.widget.Toast
import com.base.subscribe.R
import com.base.subscribe.bean.UserInfo
import com.base.subscribe.module.product.SingleProductFragment
import com.tools.pay.entity.Sku

internal class VipStatusLambda(
    private val fragment: SingleProductFragment,
    private val sku: Sku
) : (UserInfo?) -> Unit {
    override fun invoke(userInfo: UserInfo?) {
        fragment.hideLoading()
        Logger2.log("SingleProductFragment", "vip状态:" + userInfo?.isVip)
        if (userInfo?.isVip == true) {
            Toast.makeText(
                fragment.activity,
                R.string.str_vip_pay_suc,
                Toast.LENGTH_SHORT
            ).show()
            fragment.showSuccessDialog(sku)
        }
    }
}
