/*
 * Sku callback that ignores its argument and refreshes user info. It gives a PaySuccessHandler the
 * stored position, product, fragment and the Sku captured at construction.
 */
package app.subscribe.ui2

import com.base.subscribe.UserManager
import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.module.product.MultProductFragment
import com.tools.pay.entity.Sku

internal class SkuSelectedFetchLambda(
    private val position: Int,
    private val entity: ProductEntity,
    private val fragment: MultProductFragment,
    private val sku: Sku
) : (Sku) -> Unit {
    override fun invoke(selected: Sku) {
        UserManager.fetchUserInfo(PaySuccessHandler(position, entity, fragment, sku))
    }
}
