/*
 * Finishes the fragment's activity if attached. It then passes the fragment's source and a pay
 * entity built for the selected channel to subCallback's paySuccess.
 */
package app.subscribe.ui2

import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.module.product.MultProductFragment

internal class PaySuccessLambda(
    private val fragment: MultProductFragment,
    private val entity: ProductEntity
) : () -> Unit {
    override fun invoke() {
        fragment.activity?.finish()
        fragment.subCallback?.paySuccess(
            fragment.mSource,
            entity.createRealPayProductEntity(fragment.getCurrentSelectedPayChanel())
        )
    }
}
