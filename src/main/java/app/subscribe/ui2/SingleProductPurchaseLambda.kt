/*
 * Purchase success callback: reports the constructor sku's payChannel, shows loading, then fetches
 * user info and hands the result to VipStatusLambda.
 */
package app.subscribe.ui2

import com.base.subscribe.UserManager
import com.base.subscribe.module.product.SingleProductFragment
import com.tools.pay.entity.Sku
import phonelogin.ui.KeyboardUtils

internal class SingleProductPurchaseLambda(
    private val fragment: SingleProductFragment,
    private val sku: Sku
) : (Sku) -> Unit {
    override fun invoke(purchasedSku: Sku) {
        KeyboardUtils.reportPaySuccess(sku.payChannel)
        fragment.showLoading()
        UserManager.fetchUserInfo(VipStatusLambda(fragment, sku))
    }
}
