/*
 * On payment success, finishes the host activity if there is one, then reports the source and a
 * real-pay product entity for the selected channel to subCallback.
 */
package app.subscribe.ui2

import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.module.product.MultProductFragment

/**
 * 订单支付成功处理
 */
class MultProductPaySuccessAction(
    private val fragment: MultProductFragment,
    private val productEntity: ProductEntity
) : () -> Unit {
    override fun invoke() {
        fragment.activity?.finish()
        fragment.subCallback?.paySuccess(fragment.mSource, productEntity.createRealPayProductEntity(fragment.getCurrentSelectedPayChanel()))
    }
}
