/*
 * Ticks the exit dialog's agreement box and pays for the dialog's exitProduct. productEntity only
 * picks the pay channel, not the product being paid for.
 */
package app.subscribe.ui2

import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.module.product.dialog.VipExitDetainmentDialog

/**
 * 退出对话框支付 Action
 */
class ExitDialogPayAction(
    private val dialog: VipExitDetainmentDialog,
    private val productEntity: ProductEntity
) : () -> Unit {
    override fun invoke() {
        dialog.viewBinding.cbAgreement.isChecked = true
        dialog.clickPay(
            dialog.exitProduct,
            dialog.getPayChannel(productEntity)
        )
    }
}
