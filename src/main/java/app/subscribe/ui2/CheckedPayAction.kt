package app.subscribe.ui2

import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.module.product.MultProductFragment

/**
 * 选中并支付 Action
 */
class CheckedPayAction(
    private val fragment: MultProductFragment,
    private val productEntity: ProductEntity
) : () -> Unit {
    override fun invoke() {
        // Ticks the protocol box before paying, so handlePay sees the agreement as accepted.
        fragment.viewBinding.cbProtocol.isChecked = true
        fragment.handlePay(
            productEntity,
            fragment.getCurrentSelectedPayChanel()
        )
    }
}
